/*
 * When the preview pager moves to a page, syncs the select checkbox with whether that item is in
 * selectedMedia and updates the title counter.
 */
package com.sellelor.uc.activity.chat;

import external.touchgallery.GalleryWidget.GalleryPagerAdapter;

class ChooseImagePageListener implements GalleryPagerAdapter.OnItemChangeListener {
    final ChooseImagePreviewActivity activity;

    ChooseImagePageListener(ChooseImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChange(int position) {
        if (position < activity.allMedia.size()) {
            MediaInfo pic = activity.allMedia.get(position);
            if (pic != null) {
                // indexOf compares with equals, so a match depends on how MediaInfo defines
                // equality.
                if (activity.selectedMedia.indexOf(pic) >= 0) {
                    activity.selectBox.setChecked(true);
                } else {
                    activity.selectBox.setChecked(false);
                }
            } else {
                activity.selectBox.setChecked(false);
            }
            // The counter is one-based: position 0 of 5 items reads "1/5".
            activity.titleTv.setText(String.format("%d/%d", position + 1, activity.allMedia.size()));
        }
    }
}
