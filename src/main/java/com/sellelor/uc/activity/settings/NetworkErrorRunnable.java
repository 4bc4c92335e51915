/*
 * Runs after an upload reports a network break. It closes and clears the activity's progress
 * dialog if it is showing, then shows the network error message through DialogUtil2.showError with
 * the same 0x21 code the upload callback matched.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class NetworkErrorRunnable implements Runnable {
    final AvatarUploadCallBack callback;

    NetworkErrorRunnable(AvatarUploadCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
            callback.activity.progressDialog = null;
        }
        DialogUtil2.showError(callback.activity.context, callback.activity.context
                .getString(R.string.common_network_error_msg), 0x21, null);
    }
}
