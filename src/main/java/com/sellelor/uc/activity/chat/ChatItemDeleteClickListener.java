/*
 * Click listener bound to one message in a chat list holder. A click passes that message to the
 * callback's onResend and then reports the click to the analytics tracker.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatItemDeleteClickListener implements View.OnClickListener {
    final ImageMsgHolder host;
    final MessageActionCallback listener;
    final Message message;

    ChatItemDeleteClickListener(ImageMsgHolder holder, MessageActionCallback callback, Message message) {
        host = holder;
        listener = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View source) {
        // The message is fixed at construction, so each item view needs its own listener instance.
        listener.onResend(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(source);
    }
}
