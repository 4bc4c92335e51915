/*
 * Passes a tap on a link-share message area to the callback's onMessageClick with the tapped view
 * and the bound message, then records the click for analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MessageClickListener4 implements View.OnClickListener {
    final LinkShareMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    MessageClickListener4(LinkShareMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        callback.onMessageClick(v, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
