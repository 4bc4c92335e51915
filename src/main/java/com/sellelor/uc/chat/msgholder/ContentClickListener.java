/*
 * Passes a click on a TeamDyEmojiMsgHolder row's content to MessageActionCallback.onMessageClick
 * with the clicked view, then records the click with the Sensors Data auto-track helper.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ContentClickListener implements View.OnClickListener {

    final TeamDyEmojiMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    /**
     * Each instance captures one message, so a rebound row needs a new listener.
     */
    ContentClickListener(TeamDyEmojiMsgHolder holder, MessageActionCallback callback, Message message) {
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
