/*
 * Calls the phone-confirmation activity's showNextActivity whenever the dialog is dismissed,
 * whatever caused the dismissal.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;

class NextActivityListener implements DialogInterface.OnDismissListener {

    final ConfirmPhoneNumberActivity activity;

    NextActivityListener(ConfirmPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.showNextActivity();
    }
}
