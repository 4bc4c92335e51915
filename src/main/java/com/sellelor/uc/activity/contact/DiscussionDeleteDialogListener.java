/*
 * Handles the confirm button of the discussion delete dialog. It starts a SessionSyncTask for the
 * chosen discussion on the shared executor and hands it a DeleteCallback built from this listener.
 * That callback reads the activity and discussion stored here to update the list once the task
 * reports back.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.activity.chat.task.SessionSyncTask;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Discussion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DiscussionDeleteDialogListener implements DialogInterface.OnClickListener
{

    final DiscussionListActivity activity;
    final Discussion             discussion;

    DiscussionDeleteDialogListener(DiscussionListActivity discussionListActivity, Discussion discussion)
    {
        this.activity = discussionListActivity;
        this.discussion = discussion;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        // The work runs on ExecutorUtil.DEFAULT_EXECUTOR, and its ReturnMessage reaches
        // DeleteCallback, which reads this listener's activity and discussion.
        new SessionSyncTask(this.discussion.discussionId, 0, new
                DeleteCallback(this)).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new
                Void[0]);
        // Tracking runs after the task has been started.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
