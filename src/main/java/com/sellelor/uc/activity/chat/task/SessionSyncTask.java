package com.sellelor.uc.activity.chat.task;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * Sets on the server whether a group shows in the user's address book (its display scope: 1 shown,
 * 0 not); the callback gets the server's answer.
 */
public class SessionSyncTask extends AsyncTask<Void, Void, ReturnMessage> {
    private final int groupId;
    private final int scope;
    private final ItemCallback<ReturnMessage> callback;

    public SessionSyncTask(int groupId, int scope, ItemCallback<ReturnMessage> callback) {
        this.groupId = groupId;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        return UcApi.getInstance().updateGroupScope(groupId, scope);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
