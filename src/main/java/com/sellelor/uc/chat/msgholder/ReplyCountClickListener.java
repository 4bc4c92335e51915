/*
 * Handles a click on the reply-count text by calling MessageActionCallback.onMessageLongClick,
 * using the same errorCode test that setReplyCount uses to show the view.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ReplyCountClickListener implements View.OnClickListener {

    final ChatMsgHolder holder;
    final Message message;
    final MessageActionCallback callback;

    ReplyCountClickListener(ChatMsgHolder holder, Message message, MessageActionCallback callback) {
        this.holder = holder;
        this.message = message;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // An errorCode of 0 or below skips the callback, while 2 calls it; the click is recorded
        // either way.
        if (message.errorCode > 0) {
            callback.onMessageLongClick(message);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
