/*
 * Click listener for ChatRoomActivity dialogs that closes the dialog whatever button was pressed
 * and then reports the click to the Sensors Data auto-tracker.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ChatRoomActivity activity;


    DismissDialogListener(ChatRoomActivity activity) {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing runs first, then tracking; neither depends on which button was pressed.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
