/*
 * Long-press listener for a CodeMsgHolder's view that asks the message callback to delete the
 * message it was bound to.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class ChatMessageLongClickListener implements View.OnLongClickListener {

    final CodeMsgHolder optHolder;
    final com.sellelor.uc.activity.chat.MessageActionCallback messageCallback;
    final Message message;

    ChatMessageLongClickListener(CodeMsgHolder optHolder, com.sellelor.uc.activity.chat.MessageActionCallback messageCallback, Message message) {
        this.optHolder = optHolder;
        this.messageCallback = messageCallback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        messageCallback.onDelete(message);
        // Returning true consumes the long press, so the view does not also fire its normal click.
        return true;
    }
}
