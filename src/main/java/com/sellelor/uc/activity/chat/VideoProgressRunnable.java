/*
 * Updates the player's control view with the current playback position, posted to the UI thread
 * once per timer tick.
 */
package com.sellelor.uc.activity.chat;

class VideoProgressRunnable implements Runnable {

    final VideoProgressTimerTask progressTask;

    VideoProgressRunnable(VideoProgressTimerTask progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void run() {
        // Skips the tick when mediaPlayer is null, so no position is read from a missing player.
        if (progressTask.activity.mediaPlayer == null) {
            return;
        }
        int position = progressTask.activity.mediaPlayer.getCurrentPosition();
        progressTask.activity.controlView.setProgress(position);
    }
}
