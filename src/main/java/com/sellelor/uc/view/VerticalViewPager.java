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
}
