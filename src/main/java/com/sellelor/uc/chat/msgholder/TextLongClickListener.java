/*
 * Long-press handler for individual text segments that asks the callback to delete the captured
 * message.
 */
package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

class TextLongClickListener implements View.OnLongClickListener
{
    final TextMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    TextLongClickListener(TextMsgHolder holder, MessageActionCallback callback, Message message)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v)
    {
        this.callback.onDelete(message);
        // Returning false leaves the press unconsumed, so the text view's click listener also runs
        // on release.
        return false;
    }
}
