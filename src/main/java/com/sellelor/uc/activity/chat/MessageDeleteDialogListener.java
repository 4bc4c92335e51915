package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Deletes the message for any button in the dialog, because which is never checked, then records
 * the click.
 */
class MessageDeleteDialogListener implements DialogInterface.OnClickListener {

    final ChatController operation;
    final Message message;

    MessageDeleteDialogListener(ChatController operation, Message message) {
        this.operation = operation;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int which) {
        operation.deleteMessage(message);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

}
