/*
 * Dialog button handler that calls OrganizationActivity.confirmSelection and then reports the
 * click to Sensors Data.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ReloadDialogListener implements DialogInterface.OnClickListener {
    final OrganizationActivity activity;

    ReloadDialogListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Runs for whichever button this listener is attached to; which goes only to tracking.
        activity.confirmSelection();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
