/*
 * Acts as a dialog button listener for the phone book screen that closes the dialog and then
 * reports the click to SensorsDataAutoTrackHelper.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookDismissClickListener implements DialogInterface.OnClickListener {
    final PhoneBookActivity activity;

    PhoneBookDismissClickListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed explicitly here, whichever button was pressed.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
