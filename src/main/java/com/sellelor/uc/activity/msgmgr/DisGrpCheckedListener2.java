/*
 * Sends the new state of the display-scope switch for the activity's groupId through a
 * SessionSyncTask, as 1 for checked and 0 for unchecked. It hands the task a DisGrpCheckCallback
 * that undoes the switch if the sync fails.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.activity.chat.task.SessionSyncTask;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DisGrpCheckedListener2 implements CompoundButton.OnCheckedChangeListener
{
    final DisGrpChatOptionsActivity activity;

    DisGrpCheckedListener2(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
       // The callback gets this listener and isChecked so it can reach the activity's switch and
       // knows which state to restore.
       new SessionSyncTask(this.activity.groupId, isChecked ? 1 : 0 , new DisGrpCheckCallback(this, isChecked)).executeOnExecutor(ExecutorUtil.THREAD_POOL);
       SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
