/*
 * When a clip ends, frees the player and returns the view to its start: the seek bar goes to zero,
 * the clock text is reset, the clock timer stops and the play button comes back. Setting
 * playCompleted and nulling player makes the next play press restart from the beginning.
 */
package com.sellelor.uc.activity.appcenter;

import android.media.MediaPlayer;
import android.view.View;

import com.sellelor.uc.R;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioRecordActivity activity;

    PlayerCompletionListener(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        activity.player = null;
        activity.seekBar.setProgress(0);
        activity.playTimeText.setText(activity.getString(R.string.media_init_timevalue_text));
        activity.stopTimeUpdateTimer();
        activity.playCompleted = true;
        activity.pauseButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
