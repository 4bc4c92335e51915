/*
 * Runnable that dismisses the activity's progress dialog if it is showing. It then shows the
 * common network error message, passing 33 and no listener to showErrorMsg.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class DisGrpNetworkErrorRunnable implements Runnable {
	final AvatarUploadCallback callback;

	DisGrpNetworkErrorRunnable(AvatarUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// The field is nulled after dismiss, so a later call skips it.
		if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
			callback.activity.progressDialog.dismiss();
			callback.activity.progressDialog = null;
		}

		DialogUtil2.showErrorMsg(callback.activity.context,
				callback.activity.context.getString(R.string.common_network_error_msg),
				33, null);
	}
}
