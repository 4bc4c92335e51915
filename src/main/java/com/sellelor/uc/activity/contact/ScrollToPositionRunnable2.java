/*
 * Smoothly scrolls the activity's slide scroll view to a horizontal offset of one screen width,
 * measured at the moment the runnable runs.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.util.DeviceInfoUtil;

class ScrollToPositionRunnable2 implements Runnable {
    final PhoneBookActivity activity;

    ScrollToPositionRunnable2(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final int width = DeviceInfoUtil.getScreenWidth(activity);
        activity.slideScrollView.smoothScrollTo(width, 0);
    }
}
