/*
 * Runs on a Timer thread and sends message code 1 to the feedback activity's handler, so the
 * handling runs on that handler's thread.
 */
package com.sellelor.uc.activity.login;

import android.os.Message;

import java.util.TimerTask;

class FeedbackTimerTask extends TimerTask {
    final ForgotPwdFeedbackActivity activity;

    FeedbackTimerTask(ForgotPwdFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = activity.handler.obtainMessage(1);
        activity.handler.sendMessage(message);
    }
}
