/*
 * Runs when an upload ends with any failure other than the network break. It closes and clears the
 * activity's progress dialog if it is showing, then shows the generic failure message through
 * DialogUtil2.showError with code -1.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class UploadFailureRunnable implements Runnable {
    final AvatarUploadCallBack callback;

    UploadFailureRunnable(AvatarUploadCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
            callback.activity.progressDialog = null;
        }
        DialogUtil2.showError(callback.activity.context, callback.activity
                .getString(R.string.common_failure), -1, null);
    }
}
