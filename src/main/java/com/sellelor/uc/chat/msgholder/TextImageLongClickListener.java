package com.sellelor.uc.chat.msgholder;

import android.view.View;

import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * A long press on an image inside a text message asks the callback to delete the message.
 */
class TextImageLongClickListener implements View.OnLongClickListener
{
    final TextMsgHolder holder;
    final MessageActionCallback callback;
    final Message message;

    TextImageLongClickListener(TextMsgHolder holder, MessageActionCallback callback, Message message)
    {
        this.holder = holder;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v)
    {
        this.callback.onDelete(message);
        // Returning true consumes the press, so the image's click listener, which opens
        // the viewer, does not fire on release.
        return true;
    }
}
