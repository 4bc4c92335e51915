/*
 * First step in opening a meeting session. execute must receive the context, the iCalendar
 * identifier and the SessionInfo, in that order. doInBackground queries the conference by the low
 * part of the session id and, on success, updates the session state. onPostExecute works out
 * whether the conference is invalid for the current user and starts ConfChatTask on the thread
 * pool. The context is held only weakly, so if it has been collected, nothing opens.
 */
package com.sellelor.uc.biz.msgmgr;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;

import java.lang.ref.WeakReference;

public class LoadConfInfoTask extends AsyncTask<Object, Void, ReturnMessage>
{
    private WeakReference<Context> contextRef;

    private String identify;
    private SessionInfo session;
    
    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        // A null result, returned when no session was given, is handled as a failure and only
        // logged.
        if (null != result && result.isSuccess())
        {
            Conference conf = (Conference)result.body;
            SessionManager3 sessionManager = SessionManager3.getInstance();
            int userId = sessionManager.getUserId();
            // The invalid-for-user check becomes ConfChatTask's isSingle argument. The list-shown
            // flag starts as false.
            boolean isSingle = ConferenceManager2.getInstance().isConfInvalidFor(userId, conf);
            Context context = contextRef.get();
            if (context != null)
            {
                new ConfChatTask(context, conf, isSingle, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        else
        {
            LogUtil.warn("LoadConfInfoTask", "getConf failed");
        }
    }
    
    @Override
    protected ReturnMessage doInBackground(Object... params)
    {
        // These fields are set on the worker thread and read later in onPostExecute, which runs
        // after doInBackground returns.
        contextRef = new WeakReference<Context>((Context)params[0]);
        identify = (String)params[1];
        session = (SessionInfo)params[2];
        if (null == session)
        {
            return null;
        }
        LogUtil.info("LoadConfInfoTask", "getIdentify:  " + session.getChatSessionIdLow());
        ReturnMessage result = ConferenceManager2.getInstance().queryConf(session.getChatSessionIdLow(), 0L, identify);
        if (null != result && result.isSuccess())
        {
            // A failed state update is only logged, and the successful conference result is still
            // returned.
            ReturnMessage tempRet = SessionManager2.getInstance().updateState(session.getChatSessionId(), Constants2.confChatCodes, 4);
            if (!tempRet.isSuccess())
            {
                LogUtil.error("LoadConfInfoTask", "showConferenceMsg updateState error");
            }
        }
        return result;
    }
    
}
