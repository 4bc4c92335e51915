/*
 * Connects a GridViewGallery to its ViewPager's page events. Scroll callbacks are only logged
 * under the gallery's tag. Selecting a page calls the gallery's showPage, which refreshes that
 * page's grid and dots.
 */
package com.sellelor.uc.base.widget;

import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.base.log.LogUtil;

class GridPageChangeListener implements ViewPager.OnPageChangeListener {
    GridPageChangeListener(GridViewGallery obj) {
        gallery = obj;
    }

    @Override
    public void onPageScrollStateChanged(final int page) {
        // The int given here is the ViewPager scroll state (idle, dragging or settling), not a
        // page index.
        LogUtil.debug(gallery.TAG, "onPageScrollStateChanged->currentPage = %d", page);
    }

    @Override
    public void onPageScrolled(final int page, final float offset, final int offsetPixels) {
        LogUtil.debug(gallery.TAG, "onPageScrolled->currentPage = %d", page);
    }

    @Override
    public void onPageSelected(final int page) {
        LogUtil.debug(gallery.TAG, "onPageSelected->page = %d", page);
        gallery.showPage(page);
    }

    final GridViewGallery gallery;
}
