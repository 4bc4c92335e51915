/*
 * Tab handler that jumps to the page right after all base and dynamic emoji pages. It reloads
 * custom emoji and scrolls the tab strip to its right end.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

class SmileyDynamicTabClickListener implements View.OnClickListener {
  final SmileyPanel panel;

  SmileyDynamicTabClickListener(SmileyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    int index = panel.basePageNum + panel.dynamicPageNum;
    panel.viewPager.setCurrentItem(index);
    panel.reloadCustomEmoji(true);
    panel.hsv.fullScroll(View.FOCUS_RIGHT);
  }
}
