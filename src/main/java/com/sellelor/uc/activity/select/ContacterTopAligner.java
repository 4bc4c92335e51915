/*
 * Before each draw, moves the side index bar's top to the measured height of calculateViewHeight,
 * and returning true lets drawing continue.
 */
package com.sellelor.uc.activity.select;

import android.view.ViewTreeObserver;

class ContacterTopAligner implements ViewTreeObserver.OnPreDrawListener {
    final SelectContacterActivity activity;

    ContacterTopAligner(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.sideBar.setTop(activity.calculateViewHeight.getMeasuredHeight());
        return true;
    }
}
