/*
 * Closes any confirm dialog, then opens the contact picker set up for a group transfer of the
 * current discussion. The picker's result comes back under request code 243.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromTransferGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MultiChatSelectContacterClickListener implements View.OnClickListener {
	final MultiChatOptionsActivity activity;

	MultiChatSelectContacterClickListener(MultiChatOptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// The field is nulled so it no longer points at a closed dialog.
		if (activity.confirmDialog != null) {
			activity.confirmDialog.dismiss();
			activity.confirmDialog = null;
		}

		Intent intent = new Intent(activity, SelectContacterActivity.class);
		// The picker gets the whole discussion inside SelectFromTransferGroup, and also gets the
		// discussion id on its own as extra_group_id.
		SelectFromTransferGroup mEnterFrom = new SelectFromTransferGroup(activity.discussion, 1, null);
		intent.putExtra("extra_select_from", mEnterFrom);
		intent.putExtra("extra_group_id", activity.discussion.discussionId);
		activity.startActivityForResult(intent, 243);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
