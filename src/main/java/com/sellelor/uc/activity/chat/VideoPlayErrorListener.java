package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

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
        // listener for it.
        return true;
    }
}
