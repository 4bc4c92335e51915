/*
 * Switch listener that starts a not-disturb task for the current discussion on the default
 * executor each time the switch flips, then records the change for analytics tracking.
 */
package com.sellelor.uc.activity.msgmgr;

import android.widget.CompoundButton;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DisGrpChatCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final DisGrpChatOptionsActivity activity;

	DisGrpChatCheckedChangeListener(DisGrpChatOptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked passes 3 and unchecked passes 0, together with the discussion's id.
		activity.new NotDisturbTask(activity.context, isChecked ? 3 : 0, activity
				.discussion.discussionId).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
	}
}
