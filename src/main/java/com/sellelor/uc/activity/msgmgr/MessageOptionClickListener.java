/*
 * For a NoticeItem row, hands each click to the MessageActionCallback's onMessageClick along with
 * the clicked view and the Message captured when the listener was created.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class MessageOptionClickListener implements View.OnClickListener {
    final MsgItemUtil.NoticeItem adapter;
    final MessageActionCallback handler;
    final Message message;

    MessageOptionClickListener(MsgItemUtil.NoticeItem _adapter, MessageActionCallback _handler, Message _message) {
        adapter = _adapter;
        handler = _handler;
        message = _message;
    }

    @Override
    public void onClick(View view) {
        handler.onMessageClick(view, message);
    }
}
