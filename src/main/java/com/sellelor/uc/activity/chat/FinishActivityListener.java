/*
 * Click listener used by FileReceiveCallback: any button finishes that callback's
 * FileReceiveActivity, then the click is reported to the Sensors Data auto-tracker.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final FileReceiveCallback owner;

    FinishActivityListener(FileReceiveCallback owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
