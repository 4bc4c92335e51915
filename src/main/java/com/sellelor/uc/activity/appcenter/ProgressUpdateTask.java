/*
 * Runs every 100 ms on the progress timer thread and posts message 2 for a seek bar update, but
 * only while a player exists and is playing. Exceptions from the player are caught and logged so
 * they do not escape the timer task.
 */
package com.sellelor.uc.activity.appcenter;

import com.sellelor.uc.base.log.LogUtil;

import java.util.TimerTask;

class ProgressUpdateTask extends TimerTask {
    final AudioRecordActivity activity;

    ProgressUpdateTask(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.player != null && activity.player.isPlaying()) {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            LogUtil.error(AudioRecordActivity.TAG, "progress update exception: " + e);
        }
    }
}
