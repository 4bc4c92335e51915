/*
 * Starts playback and the one-second clock timer once prepareAsync finishes, because the player
 * cannot start before it is prepared.
 */
package com.sellelor.uc.activity.appcenter;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioRecordActivity activity;

    PlayerPreparedListener(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.player.start();
        activity.startTimeUpdateTimer();
    }
}
