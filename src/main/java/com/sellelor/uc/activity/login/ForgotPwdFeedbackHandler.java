/*
 * Ticks the forgot-password resend countdown: each message with what == 1 lowers the shared
 * counter by one and refreshes the resend button.
 */
package com.sellelor.uc.activity.login;

import android.os.Handler;
import android.os.Message;

class ForgotPwdFeedbackHandler extends Handler {
    final ForgotPwdFeedbackActivity activity;

    ForgotPwdFeedbackHandler(ForgotPwdFeedbackActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (activity.countdown > 0) {
                activity.countdown--;
                activity.durationTimeText.setEnabled(false);
            } else {
                activity.durationTimeText.setEnabled(true);
                activity.cancelCountdown();
            }
            activity.updateResendButton();
        }
    }
}
