/*
 * Timer task for playback progress; TimerTask runs on a timer thread, so each tick posts a new
 * VideoProgressRunnable to the UI thread.
 */
package com.sellelor.uc.activity.chat;

import java.util.TimerTask;

class VideoProgressTimerTask extends TimerTask {
    final VideoPlayActivity activity;

    VideoProgressTimerTask(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VideoProgressRunnable(this));
    }
}
