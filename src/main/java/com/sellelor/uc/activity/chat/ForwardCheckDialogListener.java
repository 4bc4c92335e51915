/*
 * Button listener for the prompt that MessageCheckTask shows when its result code matches. It
 * holds the task reference and only reports the pressed button to analytics.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ForwardCheckDialogListener implements DialogInterface.OnClickListener {

    final MessageCheckTask task;

    ForwardCheckDialogListener(MessageCheckTask task) {
        this.task = task;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
