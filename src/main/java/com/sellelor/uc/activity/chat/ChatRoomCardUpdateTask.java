/*
 * Updates a card through the session manager on a background thread and, on success, redraws the
 * chat list so the new card data shows.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

class ChatRoomCardUpdateTask extends AsyncTask<Integer, Void, ReturnMessage> {

    final ChatRoomActivity.ChatRoomCardHolder holder;

    ChatRoomCardUpdateTask(ChatRoomActivity.ChatRoomCardHolder holder) {
        this.holder = holder;
    }

    @Override
    protected ReturnMessage doInBackground(Integer... params) {
        // Needs two Integer parameters; with fewer, indexing params throws in the background.
        return SessionManager2.getInstance().updateCard(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (result.isSuccess()) {
            // The adapter may no longer exist when this runs; that case is only logged.
            if (null != holder.activity.adapter) {
                holder.activity.adapter.notifyDataSetChanged();
            } else {
                LogUtil.e("ChatRoomActivity", "cardUpdateNotify->adapter is null");
            }
        }
        super.onPostExecute(result);
    }
}
