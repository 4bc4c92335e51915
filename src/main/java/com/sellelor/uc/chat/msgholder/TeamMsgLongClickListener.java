/*
 * Long-press handler for a voice message row that asks the chat callback to delete the bound
 * message.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class TeamMsgLongClickListener implements View.OnLongClickListener {

    final TeamVoiceHolder owner;

    final MessageActionCallback callback;

    final Message message;

    TeamMsgLongClickListener(TeamVoiceHolder holder, MessageActionCallback callback, Message message) {
        this.owner = holder;

        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        callback.onDelete(message);
        // Returning true consumes the long press, so no click is also delivered for this gesture.
        return true;
    }
}
