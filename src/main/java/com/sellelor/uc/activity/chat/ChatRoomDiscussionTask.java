/*
 * Refreshes the current discussion's archived flag through DiscussionManager in the background and
 * stores it in the session manager. It then redraws the chat watermark on the UI thread.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

class ChatRoomDiscussionTask extends AsyncTask<Void, Void, ReturnMessage> {

    final ChatRoomActivity activity;

    ChatRoomDiscussionTask(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        ReturnMessage result = DiscussionManager.getInstance().fetchDiscussion(activity.chatDiscussion.discussionId, 0);
        if (result.isSuccess()) {
            Discussion discussion = (Discussion) result.body;
            if (discussion != null) {
                // The shared discussion object is written on the worker thread, before the UI is
                // told to redraw.
                activity.chatDiscussion.archived = discussion.archived;
                SessionManager2.getInstance().updateArchived(discussion.discussionId, discussion.archived);
                // publishProgress passes control to onProgressUpdate on the UI thread, so the
                // watermark is redrawn only when a discussion was returned.
                publishProgress();
            }
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        activity.updateWatermark();
    }
}
