/*
 * Routes ViewPager events for a DefaultSmileyPanel. Scroll callbacks are only logged under a fixed
 * tag, and a selected page is handed to the panel's showPage.
 */
package com.sellelor.uc.base.widget;

import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.base.log.LogUtil;

class SmileyPageChangeListener implements ViewPager.OnPageChangeListener {
    SmileyPageChangeListener(DefaultSmileyPanel obj) {
        panel = obj;
    }

    @Override
    public void onPageScrollStateChanged(final int page) {
        // The value received here is the ViewPager scroll state, not a page number.
        LogUtil.debug("SmileyPanel", "onPageScrollStateChanged->currentPage = %d", page);
    }

    @Override
    public void onPageScrolled(final int page, final float offset, final int offsetPixels) {
        LogUtil.debug("SmileyPanel", "onPageScrolled->currentPage = %d", page);
    }

    @Override
    public void onPageSelected(final int page) {
        LogUtil.debug("SmileyPanel", "onPageSelected->page = %d", page);
        panel.showPage(page);
    }

    final DefaultSmileyPanel panel;
}
