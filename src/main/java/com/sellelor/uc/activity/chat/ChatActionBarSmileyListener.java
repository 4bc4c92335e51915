/*
 * Once the input panel toggle has finished, logs the click and shows the smiley panel, so the
 * panel appears only after the toggle completes.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.InputPanelUtil;

class ChatActionBarSmileyListener implements InputPanelUtil.ToggleDoneListener {
    final ChatActionBar actionBar;

    ChatActionBarSmileyListener(ChatActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onDone() {
        LogUtil.debug("ChatActionBar", "after smileBtn click");
        actionBar.smileyPanel.show();
    }
}
