/*
 * Before each draw, aligns the side bar's top with calculateViewHeight's measured height;
 * returning true lets the frame proceed.
 */
package com.sellelor.uc.activity.contact;

import android.view.ViewTreeObserver;

class HeaderOffsetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final AddressBookActivity activity;

    HeaderOffsetPreDrawListener(AddressBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.sideBar.setTop(activity.calculateViewHeight.getMeasuredHeight());
        return true;
    }
}
