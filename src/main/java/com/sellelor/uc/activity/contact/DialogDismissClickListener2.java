/*
 * Acts as a dialog button listener that only reports the click to SensorsDataAutoTrackHelper; it
 * does not dismiss the dialog or touch the activity it holds.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogDismissClickListener2 implements DialogInterface.OnClickListener {
    final ContacterCardActivity activity;

    DialogDismissClickListener2(ContacterCardActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
