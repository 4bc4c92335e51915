/*
 * Click listener bound to one message. A click passes both the clicked view and the message to the
 * callback's onMessageClick, then reports the click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ChatItemViewClickListener implements View.OnClickListener {
    final ImageMsgHolder host;
    final MessageActionCallback listener;
    final Message message;

    ChatItemViewClickListener(ImageMsgHolder holder, MessageActionCallback callback, Message message) {
        host = holder;
        listener = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View source) {
        // Passing the source view lets the callback act on the exact item view that was tapped.
        listener.onMessageClick(source, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(source);
    }
}
