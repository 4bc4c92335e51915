/*
 * Inserts the chosen emoji's string into the chat input at the cursor, or appends it to the end.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;

class SmileySelectListener implements SmileyPanel.OnItemSelectListener {
  final SmileyPanel panel;

  SmileySelectListener(SmileyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onSelect(String emojiCodePoint) {
    LogUtil.debug("SmileyPanel", "onSelect->select smiley emojiCodePoint = %s", emojiCodePoint);
    int start = panel.chatMsgTV.getSelectionStart();
    // A selection start of -1 means the field has no cursor, so the emoji is appended to the end
    // instead.
    if (start >= 0) {
      panel.chatMsgTV.getEditableText().insert(start, panel.getEmojiStrValue(emojiCodePoint));
    } else {
      panel.chatMsgTV.append(panel.getEmojiStrValue(emojiCodePoint));
    }
  }
}
