/*
 * Click listener bound to one message. A click hands the message to the callback's onForward and
 * then records the click with the analytics tracker.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatItemResendClickListener implements View.OnClickListener {
    final ImageMsgHolder host;
    final MessageActionCallback listener;
    final Message message;

    ChatItemResendClickListener(ImageMsgHolder holder, MessageActionCallback callback, Message message) {
        host = holder;
        listener = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View source) {
        // Forwarding runs before tracking, so an exception thrown in onForward skips the tracking
        // call.
        listener.onForward(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(source);
    }
}
