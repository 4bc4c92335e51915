package com.sellelor.uc.view;

/**
 * Told when a TimeLineScrollView scrolls: its new and its old scroll position.
 */
public interface OnScrollChangedListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
