/*
 * When the recorder reports that recording finished, marks the recorder as not recording and the
 * limit as reached, then stops the recording.
 */
package com.sellelor.uc.activity.chat;

class VideoCaptureRecordStartListener implements VideoRecorderView.RecordFinishListener {

    final VideoCaptureActivity activity;

    VideoCaptureRecordStartListener(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordFinish() {
        // Both flags are updated before stopRecord runs.
        activity.recordView.isRecording = false;
        activity.limitReached = true;
        activity.stopRecord();
    }
}
