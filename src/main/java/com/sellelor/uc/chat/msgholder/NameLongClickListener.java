/*
 * Sends the sender's userID to MessageActionCallback.onMenuSelected when the avatar text is long
 * pressed.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class NameLongClickListener implements View.OnLongClickListener {

    final ChatMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    NameLongClickListener(ChatMsgHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        callback.onMenuSelected(message.from.userID);
        // Returning true consumes the press, so the click listener on the same view does not also
        // fire.
        return true;
    }
}
