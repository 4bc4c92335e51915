/*
 * Handles a long press on a link-share message by passing the bound message to the callback's
 * onDelete.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class MessageLongClickListener4 implements View.OnLongClickListener {
    final LinkShareMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    MessageLongClickListener4(LinkShareMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        callback.onDelete(message);
        // Returning true consumes the long press, so no click is performed after it.
        return true;
    }
}
