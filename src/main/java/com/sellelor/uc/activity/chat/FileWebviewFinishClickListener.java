/*
 * Closes the file preview activity for whichever dialog button is pressed, then reports the click
 * to the tracker.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FileWebviewFinishClickListener implements DialogInterface.OnClickListener {

    final FileWebviewActivity activity;

    FileWebviewFinishClickListener(FileWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // finish does not destroy the activity at once, so the tracking call that follows still
        // runs normally.
        activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
