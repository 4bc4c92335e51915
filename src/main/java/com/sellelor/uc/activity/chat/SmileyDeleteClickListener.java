/*
 * Forwards the smiley panel's delete-button click to the panel's own delete handler.
 */
package com.sellelor.uc.activity.chat;

/**
 * 删除按钮点击监听
 */

class SmileyDeleteClickListener implements SmileyPanel.OnDelBtnClickListener {
  final SmileyPanel panel;

  SmileyDeleteClickListener(SmileyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick() {
    panel.onDelBtnClick();
  }
}
