/*
 * Moves the initial-password screen on to its next activity as soon as the attached dialog is
 * dismissed.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;

class InitialPwdDismissListener implements DialogInterface.OnDismissListener {
    final InitialPwdModifyActivity activity;

    InitialPwdDismissListener(InitialPwdModifyActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.showNextActivity();
    }
}
