/*
 * Handles a click on the avatar text view wired by ChatMsgHolder.setListeners: it sends the
 * sender's userID to MessageActionCallback.onStatusChanged, then records the click for analytics.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NameClickListener implements View.OnClickListener {

    final ChatMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    NameClickListener(ChatMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // message.from must be set, because its userID is read on each click.
        callback.onStatusChanged(message.from.userID);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
