package com.sellelor.sdk.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The first-use guide laid over a screen (written from its callers): it points at a view, shows, and hides on a
 * touch, telling its listener both times.
 */
public class ShowcaseView extends FrameLayout {
    /** Told when the guide shows and hides. */
    public interface OnShowcaseEventListener {
        void onShowcaseViewHide(ShowcaseView showcaseView);

        void onShowcaseViewShow(ShowcaseView showcaseView);
    }

    private OnShowcaseEventListener listener;
    private View target;
    private int drawType;
    private int shotType;
    private boolean blockTouches;

    public ShowcaseView(Context context) {
        super(context);
    }

    public ShowcaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowcaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnShowcaseEventListener(OnShowcaseEventListener listener) {
        this.listener = listener;
    }

    /** The view the guide points at and how it is drawn. */
    public void setShowcaseView(View target, int drawType) {
        this.target = target;
        this.drawType = drawType;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setShotType(int shotType) {
        this.shotType = shotType;
    }

    public void blockNonShowcasedTouches(boolean block) {
        blockTouches = block;
    }

    public void show() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShowcaseViewShow(this);
        }
    }

    public void hide() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onShowcaseViewHide(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        return blockTouches || super.onTouchEvent(event);
    }
}
