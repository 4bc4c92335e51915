package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells a listener when it is pulled past its top (the header) or past its end (the footer).
 */
public class OverScrollView extends ScrollView {

    /** Told of a pull past the top or past the end. */
    public interface OnOverScrollListener {
        void onHeaderScroll();

        void onFooterScroll();
    }

    private OnOverScrollListener listener;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY && listener != null) {
            if (scrollY <= 0) {
                listener.onHeaderScroll();
            } else {
                listener.onFooterScroll();
            }
        }
    }
}
