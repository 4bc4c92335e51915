/*
 * Button listener for the video preview's Wi-Fi prompt. It records the choice in wifiAlertShown
 * and decides whether uploadMedia runs.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VideoPreviewWifiDialogListener implements DialogInterface.OnClickListener {

    final VideoPreviewActivity activity;

    VideoPreviewWifiDialogListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                // Positive clears the flag and always uploads.
                activity.wifiAlertShown = false;
                activity.uploadMedia();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.wifiAlertShown = true;
                // Negative sets the flag but uploads only when showNoWifiAlert is set. Other
                // buttons are only tracked.
                if (activity.showNoWifiAlert) {
                    activity.uploadMedia();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
