/*
 * Long-press listener that passes its bound message to the callback's onDelete. It returns true to
 * consume the press, so no ordinary click follows.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class ChatItemLongClickListener implements View.OnLongClickListener {
    final ImageMsgHolder host;
    final MessageActionCallback listener;
    final Message message;

    ChatItemLongClickListener(ImageMsgHolder holder, MessageActionCallback callback, Message message) {
        host = holder;
        listener = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View source) {
        listener.onDelete(message);
        return true;
    }
}
