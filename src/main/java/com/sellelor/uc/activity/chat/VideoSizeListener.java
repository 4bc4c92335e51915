/*
 * Resizes the player's surface when the video size becomes known, keeping the screen width and
 * setting the height from the video's aspect ratio.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final VideoPlayActivity activity;

    VideoSizeListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LogUtil.debug("VideoPlayActivity", "media width: " + width + ", height: " + height);
        // A zero dimension would make the ratio zero or infinite, so the layout is left as it was.
        if (width == 0 || height == 0) {
            LogUtil.error("VideoPlayActivity", "invalid video stream");
            return;
        }
        // For 1280 by 720 the ratio is about 1.778; on a 1080-pixel-wide screen calHeight is
        // 607.5, truncated to 607.
        float ratio = (float) width / height;
        // Requires activity.context to be an Activity, otherwise the cast throws.
        int screenWidth = DeviceInfoUtil.getScreenWidth((Activity) activity.context);
        float calHeight = screenWidth / ratio;
        ViewGroup.LayoutParams layoutParams = activity.surfaceView.getLayoutParams();
        layoutParams.height = (int) calHeight;
        LogUtil.info("VideoPlayActivity", "resize height: " + layoutParams.height);
        activity.surfaceView.setLayoutParams(layoutParams);
    }
}
