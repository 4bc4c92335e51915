/*
 * Reacts to a click on the read-status text by passing the message to
 * MessageActionCallback.onCollect, but only in the read modes that show a count.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ReadStatusClickListener implements View.OnClickListener {

    final ChatMsgHolder holder;
    final Message message;
    final MessageActionCallback callback;

    ReadStatusClickListener(ChatMsgHolder holder, Message message, MessageActionCallback callback) {
        this.holder = holder;
        this.message = message;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (message.isAckFlagSet()) {
            // With the ack flag set, 3 unread and mode 2 or 3, onCollect is called. Mode 0 or 1,
            // zero unread or no ack flag does nothing but the analytics record.
            if (message.unReadCount > 0 && holder.mode >= 2) {
                callback.onCollect(message);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
