package com.sellelor.uc.activity.chat;

import android.content.DialogInterface;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The resend confirmation's OK: sends the message again, as the menu's Resend does, then records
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
        operation.transceiver.sendMsg(message);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

}
