package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

/** "Leave" in the leave-custom-repeat dialog: closes the screen without handing a rule back. */
class BackPressCancelListener implements DialogInterface.OnClickListener {
    final CustomerSettingCycleRoleActivity activity;

    BackPressCancelListener(CustomerSettingCycleRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
