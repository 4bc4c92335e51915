/*
 * Closes the dialog on any button press, then reports that click and the pressed button id to the
 * Sensors Data auto-track helper.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DialogClickListener implements DialogInterface.OnClickListener {

    DialogClickListener(final PhoneBookDialogListener owner) {
        this.owner = owner;
    }

    final PhoneBookDialogListener owner;

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Tracking runs only after dismiss, so a click is recorded whichever button was pressed.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
