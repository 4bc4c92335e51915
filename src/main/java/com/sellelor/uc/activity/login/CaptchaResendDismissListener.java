/*
 * Restarts the forgot-password screen's 60-tick resend countdown whenever the attached dialog is
 * dismissed, by resetting the shared counter before calling startCountdown.
 */
package com.sellelor.uc.activity.login;

import android.content.DialogInterface;

class CaptchaResendDismissListener implements DialogInterface.OnDismissListener {
    final ForgotPwdFeedbackActivity activity;

    CaptchaResendDismissListener(ForgotPwdFeedbackActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.countdown = 60;
        activity.startCountdown();
    }
}
