/*
 * Posted work that smooth-scrolls OrganizationActivity's slidePickBar horizontally to an x offset
 * equal to the screen width.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.util.DeviceInfoUtil;

class ScrollToPositionRunnable implements Runnable {
    final OrganizationActivity activity;

    ScrollToPositionRunnable(OrganizationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        int width = DeviceInfoUtil.getScreenWidth(activity);
        activity.slidePickBar.smoothScrollTo(width, 0);
    }
}
