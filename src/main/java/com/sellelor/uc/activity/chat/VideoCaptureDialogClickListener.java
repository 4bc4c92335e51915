/*
 * Opens the video preview for any button of the capture dialog, then reports the click to the
 * tracker.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoCaptureDialogClickListener implements DialogInterface.OnClickListener {

    final VideoCaptureActivity activity;

    VideoCaptureDialogClickListener(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The button id is not checked, so every button leads to the preview.
        activity.openPreview();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
