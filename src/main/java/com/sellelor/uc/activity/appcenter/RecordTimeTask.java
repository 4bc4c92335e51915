/*
 * Counts recording seconds once a second and posts each count to the handler as message 3, with
 * the count in arg1.
 */
package com.sellelor.uc.activity.appcenter;

import android.os.Message;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.VoiceUtils;

import java.util.TimerTask;

class RecordTimeTask extends TimerTask {
    final AudioRecordActivity activity;

    RecordTimeTask(AudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 3;
        // The post-increment sends the count before adding this tick, so ticks send 0, 1, 2 and so
        // on. The tick that sends 300 takes the counter to 301, stops the recorder here and sends
        // message 4 instead.
        msg.arg1 = AudioRecordActivity.recordSeconds++;
        if (AudioRecordActivity.recordSeconds > 300) {
            msg.what = 4;
            VoiceUtils.stopRecording(activity.recorder, activity.audioPath);
        }
        activity.handler.sendMessage(msg);
        LogUtil.info(AudioRecordActivity.TAG, "current record time: " + msg.arg1);
    }
}
