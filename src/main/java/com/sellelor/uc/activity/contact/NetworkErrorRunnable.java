/*
 * Network-error path for AvatarUploadCallback: closes the activity's wait dialog if it is showing,
 * then shows the network error message.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

class NetworkErrorRunnable implements Runnable {
    final  AvatarUploadCallback  owner;

    NetworkErrorRunnable(AvatarUploadCallback owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        if (owner.activity.waitDialog != null && owner.activity.waitDialog.isShowing()) {
            owner.activity.waitDialog.dismiss();
            // Clearing the reference lets later checks see that no dialog is open.
            owner.activity.waitDialog = null;
        }
        DialogUtil2.showMessage(owner.activity.context, owner.activity.context.getString(R.string.common_network_error_msg),
                33, null);
    }
}
