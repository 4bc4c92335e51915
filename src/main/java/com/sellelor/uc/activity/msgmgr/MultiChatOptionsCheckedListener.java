/*
 * Each toggle of the button starts a SessionSyncTask for the activity's groupId on the shared
 * executor, with a SaveToAddressCallback that also receives the new checked state. The click is
 * then reported to analytics.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.activity.chat.task.SessionSyncTask;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MultiChatOptionsCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final MultiChatOptionsActivity activity;
	
	MultiChatOptionsCheckedListener(MultiChatOptionsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onCheckedChanged(CompoundButton v, boolean isChecked)
	{
		// The checked state is sent as 1 and the unchecked state as 0.
		SessionSyncTask avoid = new SessionSyncTask(activity.groupId, isChecked ? 1 : 0,
				new SaveToAddressCallback(this, isChecked));
		avoid.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
