/*
 * Timer tick that posts code 1 with the record view's time count minus one, for example 4 for a
 * count of 5. The activity handler then updates the clock on its own thread instead of the timer
 * thread.
 */
package com.sellelor.uc.activity.chat;

import android.os.Message;

import java.util.TimerTask;

class VideoCaptureTimerTask extends TimerTask {
    final VideoCaptureActivity activity;

    VideoCaptureTimerTask(VideoCaptureActivity captureActivity) {
        activity = captureActivity;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = activity.recordView.getTimeCount() - 1;
        activity.handler.sendMessage(msg);
    }
}
