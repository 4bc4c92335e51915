/*
 * Long-press handler for a multi-message item. It hands the message to the callback's onDelete.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class MessageLongClickListener implements View.OnLongClickListener {

    final MultiMessageHolder holder;
    final MessageActionCallback listener;
    final Message message;

    MessageLongClickListener(MultiMessageHolder holder, MessageActionCallback listener, Message message) {
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        listener.onDelete(message);
        // Returning true consumes the event, so the content area's click listener does not also
        // fire.
        return true;
    }
}
