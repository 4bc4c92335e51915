/*
 * Turns a check change on a compound button into a GroupSetNotDisturbTask for the activity's
 * discussion, run on the shared default executor.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.base.util.ExecutorUtil;

class CloudChatOptionsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CloudChatOptionsActivity activity;

    CloudChatOptionsCheckedListener(CloudChatOptionsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked passes 3 and unchecked passes 0 as the task's second argument, and the
        // discussion id is read at click time.
        activity.new GroupSetNotDisturbTask(activity.activity, isChecked ? 3 : 0,
                activity.discussion.discussionId).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Void[0]);
    }
}
