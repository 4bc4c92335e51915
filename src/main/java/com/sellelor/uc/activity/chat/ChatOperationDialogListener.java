/*
 * Dialog click listener that keeps a ChatController reference but only reports each button press
 * to the Sensors analytics helper. It changes no chat state.
 */
package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatOperationDialogListener implements DialogInterface.OnClickListener {

    final ChatController operation;

    ChatOperationDialogListener(ChatController operation) {
        this.operation = operation;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        // Records which button was pressed, passing the dialog and button index through unchanged.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
