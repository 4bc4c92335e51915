/*
 * Pager listener that logs each page change and passes the new position to the image viewer so the
 * viewer updates its page index.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;

import external.touchgallery.GalleryWidget.GalleryPagerAdapter;

class GalleryItemChangeListener implements GalleryPagerAdapter.OnItemChangeListener {
    final ViewImageActivity activity;

    GalleryItemChangeListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override
    public void onItemChange(int currentPosition) {
        LogUtil.debug(ViewImageActivity.TAG, "itemChange: " + currentPosition);
        activity.updatePageIndex(currentPosition);
    }
}
