/*
 * Closes the waiting dialog if it is showing and clears its field. It then shows the common
 * failure message with -1 and no listener. This covers upload results that are neither success nor
 * the network-error case.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class UploadFailureRunnable implements Runnable {
	final MultiChatUploadCallback callback;

	UploadFailureRunnable(MultiChatUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.activity.waitingDialog != null && callback.activity.waitingDialog.isShowing()) {
			callback.activity.waitingDialog.dismiss();
			callback.activity.waitingDialog = null;
		}

		DialogUtil2.showErrorMsg(callback.activity.context,
				callback.activity.getString(R.string.common_failure),
				-1, null);
	}
}
