/*
 * Touch listener for the video preview screen: any touch calls show(0) on the activity's
 * controller and returns true, so the event is consumed.
 */
package com.sellelor.uc.activity.chat;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final VideoPreviewActivity activity;
    VideoTouchListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.controller.show(0);
        return true;
    }
}
