/*
 * Turns each toggle of a do-not-disturb switch into a SetNotDisturbTask run on the shared
 * executor. Checked sends flag 3 and unchecked sends 0, together with the discussion id of the
 * owning activity's discussion. The task is created as an inner class of that activity.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NotDisturbCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MultiChatOptionsActivity activity;

    NotDisturbCheckListener(MultiChatOptionsActivity context) {
        activity=context;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The owning activity's discussion must already be set when the switch fires, because its
        // id is read here.
        activity.new SetNotDisturbTask(activity.context,
                isChecked ? 3 : 0, activity.discussion.discussionId)
                        .executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Void[0]);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
