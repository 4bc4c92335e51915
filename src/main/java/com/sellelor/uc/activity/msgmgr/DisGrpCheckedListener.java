/*
 * Turns a toggle on the discussion options screen into a RemindTask on the shared thread pool,
 * then reports the click to the analytics helper. The task gets 3 when checked, 0 when not, and
 * the discussion id.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DisGrpCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final DisGrpChatOptionsActivity activity;

    DisGrpCheckedListener(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // RemindTask is an inner class of the activity, hence the this.activity.new form.
        // activity.discussion has to be non-null here because its discussionId is read.
        this.activity.new RemindTask(this.activity.context, isChecked ? 3 : 0, this.activity.discussion.discussionId).executeOnExecutor(ExecutorUtil.THREAD_POOL);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
