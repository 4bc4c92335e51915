/*
 * Runs a server call for a chat peer off the UI thread. When that call succeeds, it also deletes
 * the locally stored session messages for that chat type and peer. The result goes to an optional
 * callback on the UI thread.
 */
package com.sellelor.uc.activity.chat.task;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;

public class MessageDeleteTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private ItemCallback<ReturnMessage> listener;
    private int chatType;
    private int peerId;
    private int deleteMode;

    public MessageDeleteTask(int chatType, int peerId, int deleteMode, ItemCallback<ReturnMessage> listener)
    {
        this.chatType = chatType;
        this.peerId = peerId;
        this.deleteMode = deleteMode;
        this.listener = listener;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        // The delete mode is passed straight to the server call. Local data is changed only on
        // success, so a failed call leaves stored messages as they were.
        ReturnMessage ret = UcApi.getInstance().transferGroup(chatType, peerId, deleteMode);
        if (ret.isSuccess())
        {
            SessionManager2.getInstance().deleteSessionMessages(chatType, peerId);
            // Mode 1 also calls updateSessionHidden with the chat type and false.
            if (deleteMode == 1)
            {
                SessionManager2.getInstance().updateSessionHidden(chatType, false);
            }
        }
        return ret;
    }

    @Override
    protected void onPostExecute(ReturnMessage ret)
    {
        // With no listener the result is dropped.
        if (listener != null)
        {
            listener.onItem(ret);
        }
    }
}
