/*
 * Closes the waiting dialog if it is showing and clears the field. It then shows the common
 * network error message, passing 33 and no listener to showErrorMsg.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class NetworkErrorRunnable implements Runnable {
	final MultiChatUploadCallback callback;

	NetworkErrorRunnable(MultiChatUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.activity.waitingDialog != null && callback.activity.waitingDialog.isShowing()) {
			callback.activity.waitingDialog.dismiss();
			callback.activity.waitingDialog = null;
		}

		DialogUtil2.showErrorMsg(callback.activity.context,
				callback.activity.context.getString(R.string.common_network_error_msg),
				33, null);
	}
}
