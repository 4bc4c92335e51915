/*
 * Drives paged loading for FellowListActivity: onScroll records whether the list bottom is
 * visible, and onScrollStateChanged uses that flag to start the footer animation and, once
 * scrolling stops, a new FellowLoadTask.
 */
package com.sellelor.uc.activity.contact;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.sellelor.uc.base.util.ExecutorUtil;

class FellowScrollListener implements OnScrollListener {
    final FellowListActivity activity;

    FellowScrollListener(FellowListActivity fellowList) {
        activity = fellowList;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.finished && !activity.reachedEnd) {
            AnimationDrawable animationDrawable = (AnimationDrawable) activity.footerProgressBar
                .getBackground();
            animationDrawable.start();
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // No load is started here while activity.loadTask is non-null, so repeated idle
                // events start at most one task from this check.
                if (activity.loadTask == null) {
                    Log.i(FellowListActivity.TAG, "开始加载..");
                    activity.new FellowLoadTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                }
            }
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Example: first item 10, 5 visible, 15 total gives true; an empty list with 0 total never
        // counts as the end.
        activity.finished = firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0;
    }

}
