/*
 * Long-press handler for an image row that asks the callback to delete the captured message.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class ImageLongClickListener implements View.OnLongClickListener
{
    final TeamImageMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    ImageLongClickListener(TeamImageMsgHolder holder, MessageActionCallback callback, Message message)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v)
    {
        this.callback.onDelete(message);
        // Returning true consumes the long press, so the row's click listener does not also fire
        // on release.
        return true;
    }
}
