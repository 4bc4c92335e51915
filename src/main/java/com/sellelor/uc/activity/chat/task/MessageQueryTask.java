/*
 * Saves session info off the UI thread from three positional arguments: a String peer id, a Long
 * peer type and a String group name.
 */
package com.sellelor.uc.activity.chat.task;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

public class MessageQueryTask extends AsyncTask<Object, Void, ReturnMessage>
{
    @Override
    protected ReturnMessage doInBackground(Object... arg0)
    {
        // A missing argument or a wrong type throws on the background thread, so callers must keep
        // this order.
        String tempPeerId = (String) arg0[0];
        long tempPeerType = (Long) arg0[1];
        String groupName = (String) arg0[2];
        return SessionMgr.getInstance().saveSessionInfo(tempPeerType, tempPeerId, groupName);
    }
}
