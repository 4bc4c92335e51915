/*
 * Tab handler that returns the smiley pager to its first page and scrolls the tab strip to its
 * left end.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

class SmileyTabClickListener implements View.OnClickListener {
  final SmileyPanel panel;

  SmileyTabClickListener(SmileyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    panel.viewPager.setCurrentItem(0);
    panel.hsv.fullScroll(View.FOCUS_LEFT);
  }
}
