/*
 * A FrameLayout that passes its parent's offered size to the panel-switch root handler ahead of
 * its own measuring. All layout work is still done by FrameLayout.
 */
package com.sellelor.uc.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.dreamtobe.kpswitch.handler.KPSwitchRootLayoutHandler;

/**
 * Root layout that gives a KPSwitchRootLayoutHandler the proposed size on every measure pass. Every
 * constructor creates the handler, so onMeasure always has one.
 */
public class KPSwitchRootFrameLayout extends FrameLayout {

    private KPSwitchRootLayoutHandler conflictHandler;

    /**
     * Relies on the four-argument FrameLayout constructor, which was added in API level 21.
     */
    @TargetApi(21)
    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KPSwitchRootFrameLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        conflictHandler = new KPSwitchRootLayoutHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes reach the handler, because getSize drops the measure mode. The handler is
        // called before super.onMeasure, so it sees the offered size before any child is measured.
        conflictHandler.handleBeforeMeasure(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
