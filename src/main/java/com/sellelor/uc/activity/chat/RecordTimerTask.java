/*
 * Timer task that adds one to the recorder view's tick count on each run and calls the finish
 * listener when the count reaches the maximum record time.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask{

    final VideoRecorderView recorderView;

    RecordTimerTask(VideoRecorderView recorderView) {
        this.recorderView = recorderView;
    }

    @Override
    public void run() {
        recorderView.mTimeCount++;
        LogUtil.debug(VideoRecorderView.TAG, "mTimecount = " + recorderView.mTimeCount);
        // Equality, not at-least, so the listener fires only on the exact tick where the count
        // hits the maximum.
        if (recorderView.mTimeCount == recorderView.mRecordMaxTime && recorderView.mOnRecordFinishListener != null) {
            recorderView.mOnRecordFinishListener.onRecordFinish();
        }
    }
}
