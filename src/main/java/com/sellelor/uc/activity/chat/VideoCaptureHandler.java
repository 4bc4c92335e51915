/*
 * Applies timer ticks and recording-stop events from the capture screen to its views, on the
 * handler's thread.
 */
package com.sellelor.uc.activity.chat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sellelor.uc.base.util.DateTimeUtil;

class VideoCaptureHandler extends Handler {
    final VideoCaptureActivity activity;

    VideoCaptureHandler(VideoCaptureActivity captureActivity) {
        activity = captureActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                // Code 1 shows arg1 as clock text. The timer posts the record view's count minus
                // one.
                String time = DateTimeUtil.formatClock(msg.arg1, true);
                activity.recordingTime.setText(time);
                break;
            case 2:
                activity.shootButton.setVisibility(View.VISIBLE);
                activity.stopButton.setVisibility(View.GONE);
                // Code 2 swaps the stop button back to the shoot button, and finishes the
                // recording only if stopping was set. Other codes are ignored.
                if (activity.stopping) {
                    activity.finishRecord();
                }
                break;
        }
    }
}
