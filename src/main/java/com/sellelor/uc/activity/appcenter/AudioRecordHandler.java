/*
 * Applies timer ticks to the audio screen's views on the handler's thread, choosing by message
 * code: 1 sets the playback clock from the seconds in arg1, 2 moves the seek bar to the player's
 * position, 3 sets the recording clock, and 4 switches to the review layout when recording reaches
 * its limit.
 */
package com.sellelor.uc.activity.appcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DateTimeUtil;

class AudioRecordHandler extends Handler {
    final AudioRecordActivity activity;

    AudioRecordHandler(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 更新播放界面上的时间
                activity.playTimeText.setText(DateTimeUtil.formatClock(msg.arg1, false));
                break;
            case 2:
                if (activity.player != null) {
                    int currentPosition = activity.player.getCurrentPosition();
                    int duration = activity.player.getDuration();
                    int max = activity.seekBar.getMax();
                    // Scales the position to the bar's range: at 3,000 of 12,000 ms with a max of
                    // 100, the bar shows 25.
                    activity.seekBar.setProgress(currentPosition * max / duration);
                }
                break;
            case 3:
                activity.durationText.setText(DateTimeUtil.formatClock(msg.arg1, false));
                break;
            case 4:
                activity.stopButton.setVisibility(View.GONE); // hide
                activity.playButton.setVisibility(View.VISIBLE); // show
                activity.tipText.setText(activity.getString(R.string.media_play_audio_label));
                activity.controlCompleteLayout.setVisibility(View.VISIBLE);
                activity.maxTimeTipText.setVisibility(View.VISIBLE);
                // By the time message 4 arrives, RecordTimeTask has already stopped the recorder;
                // this only stops the tick.
                activity.recordTimer.cancel();
                break;
        }

        super.handleMessage(msg);
    }
}
