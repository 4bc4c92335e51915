/*
 * Keeps the chat message input's focus in step with an input panel toggle: focus is cleared while
 * the toggled state is on and requested back when it turns off.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.util.InputPanelUtil;

class ChatActionBarFocusListener implements InputPanelUtil.ToggleStateListener {
    final ChatActionBar actionBar;

    ChatActionBarFocusListener(ChatActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onStateChanged(boolean turnOn) {
        if (turnOn) {
            actionBar.chatMsgEt.clearFocus();
        } else {
            actionBar.chatMsgEt.requestFocus();
        }
    }
}
