package com.sellelor.uc.activity.conf;

import android.content.DialogInterface;

/** "Save" in the leave-custom-repeat dialog: hands the chosen rule back and closes the screen. */
class BackPressConfirmListener implements DialogInterface.OnClickListener {
    final CustomerSettingCycleRoleActivity activity;

    BackPressConfirmListener(CustomerSettingCycleRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.saveResult();
    }
}
