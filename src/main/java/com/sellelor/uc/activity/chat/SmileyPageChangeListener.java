/*
 * Page listener for the smiley pager. It shows the selected page through the panel. While the user
 * scrolls over pages at or past the base page count, it dismisses any open popup of a dynamic
 * emoji grid.
 */
package com.sellelor.uc.activity.chat;

import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.biz.emojis.DyGridView;

class SmileyPageChangeListener implements ViewPager.OnPageChangeListener {
  final SmileyPanel panel;

  SmileyPageChangeListener(SmileyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // hide the popup of a dynamic emoji page
    if (position >= panel.basePageNum) {
      // Pager positions must index the grid list in the same order.
      GridView gridView = panel.gridViewList.get(position);
      if (gridView instanceof DyGridView) {
        DyGridView dyGridView = (DyGridView) gridView;
        if (dyGridView.getPopView() != null) {
          dyGridView.getPopView().dismissPopup();
        }
      }
    }
  }

  @Override
  public void onPageSelected(int position) {
    panel.showPage(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
