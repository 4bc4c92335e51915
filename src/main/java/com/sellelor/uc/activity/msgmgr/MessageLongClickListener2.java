/*
 * Long-press handler bound to one Message. It forwards that message to the callback's onDelete and
 * consumes the event.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class MessageLongClickListener2 implements View.OnLongClickListener {
    final MsgItemUtil.SummaryReceiveItem chatOptions;
    final MessageActionCallback chatView;
    final Message message;

    MessageLongClickListener2(MsgItemUtil.SummaryReceiveItem item, MessageActionCallback callback, Message message) {
        this.chatOptions = item;
        this.chatView = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        this.chatView.onDelete(this.message);
        // Returning true marks the long press as handled, so no click is delivered after it.
        return true;
    }
}
