/*
 * Background task that asks the at-message manager to delete a batch of message ids for one
 * session, then hands the result to an optional callback on the main thread. The session identity
 * and callback are fixed at construction, while the id list arrives as the first execute argument.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.msgmgr.AtMessageManager;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

public class BatchStatusTask extends AsyncTask<Object, Void, ReturnMessage>{
    private int chatType;
    private int sessionType;
    private long sessionId;
    private ItemCallback<ReturnMessage> callback;

    public BatchStatusTask(int chatType, long sessionId, int sessionType, ItemCallback<ReturnMessage> callback) {
        this.chatType = chatType;
        this.sessionType = sessionType;
        this.callback = callback;
        this.sessionId = sessionId;
    }


    @Override
    protected void onPostExecute(ReturnMessage returnMessage) {
        // With no callback the result is simply dropped.
        if (callback != null) {
            callback.onItem(returnMessage);
        }
    }

    @Override
    protected ReturnMessage doInBackground(Object... params) {
        // The first parameter must be the list of message ids to delete. A null or empty list
        // returns a default result without any request.
        List<Long> deletedMsgList = (List<Long>)params[0];
        if (CollectionUtil.isEmpty(deletedMsgList)) {
            return new ReturnMessage();
        }

        // The request takes session id, chat type, session type, an order unlike the constructor's
        // chat type, session id, session type.
        return AtMessageManager.getInstance().requestDelAtMessages(
                sessionId, chatType, sessionType, deletedMsgList);
    }
}
