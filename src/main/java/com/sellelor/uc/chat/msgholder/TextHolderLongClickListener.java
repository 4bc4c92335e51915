/*
 * Long-press handler for a text row's content area and layout that asks the callback to delete the
 * captured message.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class TextHolderLongClickListener implements View.OnLongClickListener
{
    final TextMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    TextHolderLongClickListener(TextMsgHolder holder, MessageActionCallback callback, Message message)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v)
    {
        this.callback.onDelete(message);
        // Returning true consumes the press, so no click handler fires on release.
        return true;
    }
}
