/*
 * Relays a click on an AppMsgItem row to the MessageActionCallback as onMessageClick, with the
 * clicked view and the Message fixed when the listener was built.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class MessageClickListener implements View.OnClickListener {
    final MsgItemUtil.AppMsgItem adapter;
    final MessageActionCallback handler;
    final Message message;

    MessageClickListener(MsgItemUtil.AppMsgItem _adapter, MessageActionCallback _handler, Message _message) {
        adapter = _adapter;
        handler = _handler;
        message = _message;
    }

    @Override
    public void onClick(View view) {
        handler.onMessageClick(view, message);
    }
}
