/*
 * Before each draw, moves the side bar's top edge to calculateView's measured height; returning
 * true lets that draw go ahead.
 */
package com.sellelor.uc.activity.select;

import android.view.ViewTreeObserver;

class StarContacterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SelectStarContacterActivity activity;

    StarContacterPreDrawListener(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.sideBar.setTop(activity.calculateView.getMeasuredHeight());
        return true;
    }
}
