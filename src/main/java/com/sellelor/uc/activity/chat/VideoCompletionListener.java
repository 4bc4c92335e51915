package com.sellelor.uc.activity.chat;

import android.media.MediaPlayer;

import com.sellelor.uc.R;

/**
 * When the video has played to its end: the progress timer stops, the button shows "play" again
 * and the progress bar goes back to the start.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;

    VideoCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.cancelProgressTimer();
        activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_video_play_btn));
        activity.controlView.post(new LinkShareResetRunnable(this));
    }
}
