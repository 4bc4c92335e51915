/*
 * Sets a session as top through the message service off the UI thread. The call passes the chat
 * type, the session type and the service id of the session's last message. On the UI thread the
 * result and the same session object go to an optional listener. The listener comes either from
 * the five-argument constructor or from setListener, and must be set before the task finishes.
 */
package com.sellelor.uc.activity.chat.task;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.api.message.MessageService2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

public class SessionFirstPageTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private ResultPairCallback<ReturnMessage> listener;
    private Context context;
    private int chatType;
    private int sessionType;
    private SessionInfo session;

    public SessionFirstPageTask(Context context, int chatType, int sessionType, SessionInfo session)
    {
        this.context = context;
        this.chatType = chatType;
        this.sessionType = sessionType;
        this.session = session;
    }

    @Override
    protected void onPreExecute()
    {}

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        // Without a session or a last message, 0 is sent as the message id.
        long msgId = 0L;
        if (session != null && session.lastMsg != null)
        {
            msgId = session.lastMsg.serviceId;
        }
        return MessageService2.getInstance().setTopSession(chatType, sessionType, msgId);
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        if (listener != null)
        {
            listener.onResult(result, session);
        }
    }

    public void setListener(ResultPairCallback<ReturnMessage> listener)
    {
        this.listener = listener;
    }

    /**
     * Does the same as the four-argument constructor and also registers the listener through
     * setListener.
     */
    public SessionFirstPageTask(Context context, int chatType, int sessionType, SessionInfo session, ResultPairCallback<ReturnMessage> listener)
    {
        this.context = context;
        this.chatType = chatType;
        this.sessionType = sessionType;
        this.session = session;
        this.setListener(listener);
    }
}
