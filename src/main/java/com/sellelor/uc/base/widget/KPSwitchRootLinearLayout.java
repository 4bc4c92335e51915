/*
 * A LinearLayout that tells the panel-switch root handler its parent's offered size at the start
 * of each measure pass. Beyond that it measures and lays out like a plain LinearLayout.
 */
package com.sellelor.uc.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.handler.KPSwitchRootLayoutHandler;

/**
 * Root layout that gives a KPSwitchRootLayoutHandler the proposed size on every measure pass. Every
 * constructor creates the handler, so onMeasure always has one.
 */
public class KPSwitchRootLinearLayout extends LinearLayout {

    private KPSwitchRootLayoutHandler conflictHandler;

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
        init();
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Relies on the four-argument LinearLayout constructor from API 21. The three-argument
     * constructor above needs API 11.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        conflictHandler = new KPSwitchRootLayoutHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec.getSize strips the mode bits, so the handler receives plain pixel sizes. It
        // runs before super.onMeasure measures the children.
        conflictHandler.handleBeforeMeasure(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
