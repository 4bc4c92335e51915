/*
 * Click listener that closes any open confirm dialog and clears the activity's reference to it. It
 * then exits the group, passing the discussion's creator id to exitGroup.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DisGrpChatClickListener implements View.OnClickListener {
	final DisGrpChatOptionsActivity activity;

	DisGrpChatClickListener(DisGrpChatOptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Nulling the field after dismiss tells later code that no dialog is showing.
		if (activity.confirmDialog != null) {
			activity.confirmDialog.dismiss();
			activity.confirmDialog = null;
		}

		activity.exitGroup(activity.discussion.creatorId);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
