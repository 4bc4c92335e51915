/*
 * Long-press listener bound to one message row that hands its message to the callback's onDelete.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 消息列表项目的长按事件监听器
 * 
 */
class MessageLongClickListener2 implements View.OnLongClickListener {
    final ReportMsgHolder2 holder;
    final MessageActionCallback callback;
    final Message message;

    MessageLongClickListener2(ReportMsgHolder2 holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        callback.onDelete(message);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
