/*
 * Before each draw, sets the side index bar's top to the measured height of calculateView, and
 * returning true lets drawing continue.
 */
package com.sellelor.uc.activity.select;

import android.view.ViewTreeObserver;

class DiscussionTopAligner implements ViewTreeObserver.OnPreDrawListener {
    final SelectDiscussionActivity activity;

    DiscussionTopAligner(SelectDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.sideBar.setTop(activity.calculateView.getMeasuredHeight());
        return true;
    }
}
