/*
 * Watches the delete key in the chat input: key-down asks the bar to check for blanks, and key-up
 * removes any pending range.
 */
package com.sellelor.uc.activity.chat;

import android.view.KeyEvent;

import com.sellelor.emoji.view.EmojiIconEditText;

class ChatActionBarKeyListener implements EmojiIconEditText.OnDelKeyCodeListener {
    final ChatActionBar bar;

    ChatActionBarKeyListener(ChatActionBar actionBar) {
        bar = actionBar;
    }

    @Override
    public void onDelKeyDown(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            bar.checkBlank();
        }
    }

    @Override
    public void onDelKeyUp(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // A non-negative toDelKeyUpIndex marks a pending range. With index 3 and the cursor at
            // 8, characters 3 to 7 are removed and the cursor moves to 3. The index is then reset
            // to -1.
            if (bar.toDelKeyUpIndex >= 0) {
                int pos = bar.chatMsgEt.getSelectionStart();
                bar.chatMsgEt.getText().delete(bar.toDelKeyUpIndex, pos);
                bar.chatMsgEt.setSelection(bar.toDelKeyUpIndex);
            }

            bar.toDelKeyUpIndex = -1;
        }
    }
}
