/*
 * Starts video playback as soon as the player has finished preparing, with no further checks.
 */
package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

class VideoPlayPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayActivity activity;

    VideoPlayPreparedListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
