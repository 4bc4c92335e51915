/*
 * Routes a long press on an AppMsgItem row to the MessageActionCallback's onDelete, with the
 * Message bound when the listener was created.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class MessageLongClickListener implements View.OnLongClickListener {
    final MsgItemUtil.AppMsgItem adapter;
    final MessageActionCallback handler;
    final Message message;

    MessageLongClickListener(MsgItemUtil.AppMsgItem _adapter, MessageActionCallback _handler, Message _message) {
        adapter = _adapter;
        handler = _handler;
        message = _message;
    }

    @Override
    public boolean onLongClick(View view) {
        handler.onDelete(message);
        // True marks the long press as consumed, so the view does not also treat it as a click.
        return true;
    }
}
