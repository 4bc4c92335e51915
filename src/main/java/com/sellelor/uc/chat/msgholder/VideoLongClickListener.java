/*
 * Long-press handler on a video row's content area that asks the chat callback to delete the bound
 * message.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class VideoLongClickListener implements View.OnLongClickListener {

    final TeamVideoReceiveHolder holder;

    final MessageActionCallback callback;

    final Message message;

    VideoLongClickListener(TeamVideoReceiveHolder holder, MessageActionCallback callback, Message message) {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        callback.onDelete(message);
        // Returning true consumes the press, so the content area's click listener does not also
        // run.
        return true;
    }
}
