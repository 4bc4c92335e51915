/*
 * Dialog click handler for the room manager screen that closes the dialog on any button and then
 * reports the click to the Sensors analytics helper, with no other action.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RoomManagerDialogClickListener implements DialogInterface.OnClickListener {
    final RoomManagerActivity activity;

    RoomManagerDialogClickListener(RoomManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
