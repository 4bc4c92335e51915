/*
 * Shows the generic failure dialog for an avatar upload. It first dismisses and clears the
 * screen's progress dialog if that dialog is still showing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class UploadFailRunnable implements Runnable {
    final AvatarUploadCallback owner;

    UploadFailRunnable(AvatarUploadCallback owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        if (owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
            // Clearing the field makes later checks see no dialog, matching what
            // AvatarUploadCallback does when the upload completes.
            owner.activity.progressDialog=null;
        }

        DialogUtil2
                .showErrorDialog(owner.activity.context, owner.activity.getString(R.string.common_failure), -1, null);
    }
}
