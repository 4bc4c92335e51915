/*
 * Asks the message service, off the UI thread, to revoke one message, identified by the value of
 * getToPrivateUserId, the given position and the message's seq. On the UI thread it then dismisses
 * an optional popup if that popup is still showing. It then passes the result, paired with the
 * original message, to an optional listener. The popup and the listener are read only in
 * onPostExecute, so the setters must be called before the task finishes.
 */
package com.sellelor.uc.activity.chat.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.api.message.MessageService2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.Message;

public class MessageFetchTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private Context context;
    private int msgType;
    private int position;
    private long msgId;
    private Message message;
    private PopupWindow popupWindow;
    private ResultPairCallback<ReturnMessage> listener;

    public MessageFetchTask(Context context, Message msg, int position)
    {
        this.context = context;
        // The value from getToPrivateUserId becomes the first argument of revokeMessage.
        this.msgType = msg.getToPrivateUserId();
        this.position = position;
        this.msgId = msg.seq;
        this.message = msg;
    }

    @Override
    protected void onPreExecute()
    {}

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        return MessageService2.getInstance().revokeMessage(msgType, position, msgId);
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        // The popup is dismissed only while it is still showing, so one already closed is left
        // alone.
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }

        if (listener != null)
        {
            listener.onResult(result, message);
        }
    }

    public void setPopupWindow(final PopupWindow popupWindow)
    {
        this.popupWindow = popupWindow;
    }

    public void setListener(ResultPairCallback<ReturnMessage> cb)
    {
        this.listener = cb;
    }
}
