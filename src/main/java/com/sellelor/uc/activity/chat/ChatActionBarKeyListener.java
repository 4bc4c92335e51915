package com.sellelor.uc.activity.chat;

import android.view.KeyEvent;

import com.sellelor.uc.base.widget.EmojiIconEditText;

class ChatActionBarKeyListener implements EmojiIconEditText.KeyEventListener {
    final ChatActionBar bar;

    ChatActionBarKeyListener(ChatActionBar actionBar) {
        bar = actionBar;
    }

    @Override
    public void onDeleteKeyDown(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            bar.checkBlank();
        }
    }

    @Override
    public void onDeleteKeyUp(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // A non-negative toDelKeyUpIndex marks the text from that index up to the cursor for
            // removal on key up. It is reset to -1 after every delete key up.
            if (bar.toDelKeyUpIndex >= 0) {
                int pos = bar.chatMsgEt.getSelectionStart();
                bar.chatMsgEt.getText().delete(bar.toDelKeyUpIndex, pos);
                bar.chatMsgEt.setSelection(bar.toDelKeyUpIndex);
            }

            bar.toDelKeyUpIndex = -1;
        }
    }
}
