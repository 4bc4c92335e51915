/*
 * Click listener for a MeetingRecordHolder's view: it hands the clicked view and its bound message
 * to the message callback, then reports the click to the analytics helper.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatMessageHolderClickListener implements View.OnClickListener {

    final MeetingRecordHolder optHolder;
    final com.sellelor.uc.activity.chat.MessageActionCallback messageCallback;
    final Message message;

    ChatMessageHolderClickListener(MeetingRecordHolder optHolder, com.sellelor.uc.activity.chat.MessageActionCallback messageCallback, Message message) {
        this.optHolder = optHolder;
        this.messageCallback = messageCallback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The callback runs first; the analytics call only follows if the callback returns
        // normally.
        messageCallback.onMessageClick(v, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
