package com.sellelor.uc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The conference calendar's pager: its months follow one another from top to bottom, as in the task calendar's pager.
 */
public class VerticalViewPager extends com.sellelor.tudousdk.ui.common.calendar.VerticalViewPager {

    /** Page changes of the calendar's pager. */
    public interface OnPageChangeListener extends com.sellelor.tudousdk.ui.common.calendar.VerticalViewPager.OnPageChangeListener {
    }

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height of the calendar's month page (six week rows): the laid-out height, or before layout the height the
     * pager measures to at the screen's width.
     */
    public int getSpeciaHeight() {
        if (getHeight() > 0) {
            return getHeight();
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }
}
