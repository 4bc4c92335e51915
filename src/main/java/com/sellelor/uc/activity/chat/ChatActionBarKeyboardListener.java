/*
 * Logs keyboard show and hide events for the chat action bar under its own log tag; no state or
 * view is changed.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.KeyboardUtil;

class ChatActionBarKeyboardListener implements KeyboardUtil.KeyboardShowingListener {
    final ChatActionBar actionBar;

    ChatActionBarKeyboardListener(ChatActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onKeyboardShowing(boolean on) {
        LogUtil.debug("ChatActionBar", String.format("Keyboard is %s", on ? "showing" : "hiding"));
    }
}
