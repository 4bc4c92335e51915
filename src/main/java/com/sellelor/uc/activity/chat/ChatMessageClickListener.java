/*
 * Click listener for a CodeMsgHolder's view that forwards the click, with the message it was bound
 * to, to the message callback and then records it for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatMessageClickListener implements View.OnClickListener {

    final CodeMsgHolder optHolder;
    final com.sellelor.uc.activity.chat.MessageActionCallback messageCallback;
    final Message message;

    ChatMessageClickListener(CodeMsgHolder optHolder, com.sellelor.uc.activity.chat.MessageActionCallback messageCallback, Message message) {
        this.optHolder = optHolder;
        this.messageCallback = messageCallback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking comes after the callback, so an exception thrown by the callback skips it.
        messageCallback.onMessageClick(v, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
