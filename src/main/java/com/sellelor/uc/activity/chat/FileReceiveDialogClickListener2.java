/*
 * A dialog button handler that takes no action of its own. It only reports the click to the
 * Sensors Data tracker, so apart from tracking the button behaves as the dialog's default.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FileReceiveDialogClickListener2 implements DialogInterface.OnClickListener {

    final FileReceiveActivity activity;

    FileReceiveDialogClickListener2(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
