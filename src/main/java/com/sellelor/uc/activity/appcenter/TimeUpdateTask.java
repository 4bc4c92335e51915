/*
 * Once a second during playback, posts message 1 carrying the player's position in whole seconds
 * so the handler updates the playback clock.
 */
package com.sellelor.uc.activity.appcenter;

import android.os.Message;

import com.sellelor.uc.base.log.LogUtil;

import java.util.TimerTask;

class TimeUpdateTask extends TimerTask {
    final AudioRecordActivity activity;

    TimeUpdateTask(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 1;
        if (activity.player != null) {
            try {
                // Integer division truncates, so 2,750 ms shows as 2. With no player, or if
                // reading fails, arg1 stays 0 and the message is still sent.
                msg.arg1 = activity.player.getCurrentPosition() / 1000;
                LogUtil.info(AudioRecordActivity.TAG, "position: " + activity.player.getCurrentPosition());
            } catch (Exception e) {
                LogUtil.error(AudioRecordActivity.TAG, "update time exception: " + e.getMessage());
            }
        }
        activity.handler.sendMessage(msg);
    }
}
