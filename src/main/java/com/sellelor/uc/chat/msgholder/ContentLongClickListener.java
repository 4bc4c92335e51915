/*
 * Turns a long press on a TeamDyEmojiMsgHolder row into MessageActionCallback.onDelete for the
 * captured message.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class ContentLongClickListener implements View.OnLongClickListener {

    final TeamDyEmojiMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    ContentLongClickListener(TeamDyEmojiMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        callback.onDelete(message);
        // Returning true marks the long press as handled, so no click follows.
        return true;
    }
}
