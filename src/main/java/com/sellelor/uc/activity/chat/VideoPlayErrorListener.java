package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;

/**
 * Error listener for video playback.
 */
class VideoPlayErrorListener implements MediaPlayer.OnErrorListener {

    final VideoPlayActivity activity;

    VideoPlayErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener for it. The progress stops and the error dialog, whose dismissal closes the
        // screen, tells the user.
        LogUtil.error("VideoPlayActivity", "onError->what = %d, extra = %d", what, extra);
        activity.cancelProgressTimer();
        activity.showErrorMsg(activity.getString(R.string.chat_mediaview_playerror_msg));
        return true;
    }
}
