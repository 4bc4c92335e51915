/*
 * Dialog button handler for OrganizationActivity that closes the dialog and records the button
 * click through the Sensors Data auto-track helper.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
    final OrganizationActivity activity;

    DismissDialogOnClickListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is already dismissed here, and which is passed on to identify the button.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
