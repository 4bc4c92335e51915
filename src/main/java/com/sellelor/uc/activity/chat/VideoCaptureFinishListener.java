/*
 * When the recorder reports an exception, ends the capture activity with result code 2.
 */
package com.sellelor.uc.activity.chat;

class VideoCaptureFinishListener implements VideoRecorderView.RecordExceptionListener {

    final VideoCaptureActivity activity;

    VideoCaptureFinishListener(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordException() {
        // The result is set before finish, so the calling screen receives it.
        activity.setResult(2);
        activity.finish();
    }
}
