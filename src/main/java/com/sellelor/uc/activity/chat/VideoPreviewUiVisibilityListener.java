/*
 * Shows the preview's controller again whenever the system navigation bar becomes visible.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

class VideoPreviewUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final VideoPreviewActivity activity;

    VideoPreviewUiVisibilityListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSystemUiVisibilityChange(int i) {
        // A cleared HIDE_NAVIGATION bit means the navigation bar is visible again.
        if((i & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            activity.controller.show(0);
        }
    }
}
