/*
 * Turns a long press on a CommentReceiveItem row into a delete request for the Message captured at
 * construction, sent through the MessageActionCallback.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class MessageItemLongClickListener implements View.OnLongClickListener {
    final MsgItemUtil.CommentReceiveItem adapter;
    final MessageActionCallback handler;
    final Message message;

    MessageItemLongClickListener(MsgItemUtil.CommentReceiveItem _adapter, MessageActionCallback _handler, Message _message) {
        adapter = _adapter;
        handler = _handler;
        message = _message;
    }

    @Override
    public boolean onLongClick(View view) {
        handler.onDelete(message);
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }
}
