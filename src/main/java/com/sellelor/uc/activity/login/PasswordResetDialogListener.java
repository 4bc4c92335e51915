/*
 * Maps the reset dialog choice on the main login screen to a forgotten-password page: phone opens
 * mode 2, email opens mode 1, and other ids open nothing.
 */
package com.sellelor.uc.activity.login;

import android.app.Dialog;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;

/**
 * Password Reset Dialog Listener
 *
 */
class PasswordResetDialogListener implements DialogClickCallback {
    final LoginActivity activity;

    PasswordResetDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, int msgId) {
        if (msgId == R.string.password_reset_by_phone) {
            activity.openForgotPasswordPage(2);
        } else if (msgId == R.string.password_reset_by_email) {
            activity.openForgotPasswordPage(1);
        }

        // The dialog is dismissed whether or not an option matched; a null dialog is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
