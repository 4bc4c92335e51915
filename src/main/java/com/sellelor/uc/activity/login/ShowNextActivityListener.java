/*
 * Forwards a dialog's dismissal to the given CompleteUserInfoActivity by calling its
 * showNextActivity once the dialog closes.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;

class ShowNextActivityListener implements DialogInterface.OnDismissListener {
    final CompleteUserInfoActivity activity;

    ShowNextActivityListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.showNextActivity();
    }
}
