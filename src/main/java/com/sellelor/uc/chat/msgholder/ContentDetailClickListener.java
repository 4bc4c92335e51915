/*
 * Turns a click on a TeamDyEmojiMsgHolder row into a forward request:
 * MessageActionCallback.onForward receives the captured message, then the Sensors Data helper
 * records the click.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ContentDetailClickListener implements View.OnClickListener {

    final TeamDyEmojiMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    ContentDetailClickListener(TeamDyEmojiMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The clicked view is used only for the analytics record and is not passed to the
        // callback.
        callback.onForward(message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
