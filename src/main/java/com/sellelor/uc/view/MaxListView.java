package com.sellelor.uc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list no taller than the height it is given; shorter lists take only the height of their rows.
 */
public class MaxListView extends ListView {

    private int maxHeight = -1;

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The largest height, in pixels. */
    public void setListViewHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
