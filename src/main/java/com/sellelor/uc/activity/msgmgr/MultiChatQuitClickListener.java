/*
 * Click handler that first closes any confirm dialog the activity holds. Depending on the flag set
 * at construction, it then either asks for confirmation with a transfer-end message or updates the
 * member role straight away. The new dialog's OK listener and dismiss listener are both built
 * around this instance.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MultiChatQuitClickListener implements View.OnClickListener {
	final MultiChatOptionsActivity activity;
	final boolean transferEnd;

	MultiChatQuitClickListener(MultiChatOptionsActivity activity, boolean transferEnd) {
		this.activity = activity;
		this.transferEnd = transferEnd;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Clearing the reference after dismiss stops the old dialog from being dismissed a second
		// time.
		if (activity.confirmDialog != null) {
			activity.confirmDialog.dismiss();
			activity.confirmDialog = null;
		}
		// With transferEnd set, the user must confirm before anything happens. Otherwise the
		// member role is updated at once, using the discussion's creator.
		if (transferEnd) {
			String content = activity.getString(R.string.uc_chat_transfer_group_end_msg);
			String btnOk = activity.getString(R.string.common_confirm_btn_title);
			String btnCancel = activity.getString(R.string.common_cancel_btn_title);
			DialogUtil2.showConfirmDialog(null, content, btnOk, btnCancel, activity,
					new MultiChatKickDialogListener(this),
					new DialogDismissListener(this), true);
		} else {
			activity.updateMemberRole(activity.discussion.creatorId);
		}
		// Analytics tracking runs on both paths.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
