/*
 * Handles a tap on the link-share fail icon by passing the bound message to the callback's
 * onForward and then recording the click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MessageActionClickListener implements View.OnClickListener {
    final LinkShareMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    MessageActionClickListener(LinkShareMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        callback.onForward(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
