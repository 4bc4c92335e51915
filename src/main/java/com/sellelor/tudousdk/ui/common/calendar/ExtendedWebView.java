/*
 * A WebView that adds canScrollVertical, which reports whether the content can move further up or
 * down from the WebView's own scroll offset, range and visible extent.
 */
package com.sellelor.tudousdk.ui.common.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 展开式视图
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            return offset > 0;
        } else {
            // The last pixel counts as the bottom: with a range of 1000, an offset of 999 already
            // returns false.
            return offset < range - 1;
        }
    }

}
