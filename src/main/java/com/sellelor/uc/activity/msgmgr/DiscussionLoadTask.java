/*
 * Background task that fetches the discussion for the activity's groupId. On success it stores the
 * discussion's member list on the activity. It returns nothing and does no work on the main
 * thread.
 */
package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

class DiscussionLoadTask extends AsyncTask<Void, Void, Void> {
    final MultiChatOptionsActivity activity;

    DiscussionLoadTask(MultiChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs in doInBackground, so this fetch blocks only the worker thread.
        ReturnMessage result = DiscussionManager.getInstance().fetchDiscussion(this.activity.groupId, 0);
        if (result.isSuccess()) {
            Discussion discussion = (Discussion) result.body;
            // On failure, memberInfos keeps whatever value it had before.
            this.activity.memberInfos = discussion.members;
        }

        return null;
    }
}
