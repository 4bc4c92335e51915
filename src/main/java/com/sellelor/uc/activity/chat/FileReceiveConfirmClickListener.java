/*
 * On confirm, marks the file receive as in progress and not stopped by the user, then starts
 * receiving.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FileReceiveConfirmClickListener implements DialogInterface.OnClickListener {

    final FileReceiveActivity activity;

    FileReceiveConfirmClickListener(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The flags are set before startRecv, so any code that reads them once the receive starts
        // sees it as running.
        activity.isDownloading = true;
        activity.isUserStopped = false;
        activity.fileRecv.startRecv();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
