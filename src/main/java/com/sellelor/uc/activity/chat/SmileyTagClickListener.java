/*
 * Click handler that shows the pager page whose index is stored in the clicked view's tag; that
 * tag must be an Integer.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

/**
 * tagClick监听器
 */

class SmileyTagClickListener implements View.OnClickListener {
  final SmileyPanel panel;

  SmileyTagClickListener(SmileyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    int index = (Integer) v.getTag();
    panel.viewPager.setCurrentItem(index);
  }
}
