/*
 * A LinearLayout that slides its content up by up to maxUpScrollDis and back again, using an
 * OverScroller that computeScroll drives frame by frame. A vertical drag that starts below the top
 * view is intercepted while the layout is scrollable and not yet fully up. The first move the
 * layout then receives starts an animated scroll to the maximum and turns scrolling off. Reaching
 * offset 0 turns scrolling back on, reaching the maximum clears the drag flag, and every offset
 * change goes to the optional listener. The caller must set view and the maximum distance before
 * touches arrive.
 */
package com.sellelor.tudousdk.ui.common.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.blankj.utilcode.util.LogUtils;

public class ScrollLinearLayout extends LinearLayout {
    private String TAG = ScrollLinearLayout.class.getSimpleName();
    private int startY;
    private OverScroller mScroller;

    private boolean selfScroll;
    private int maxUpScrollDis;// 最大滚动距离

    private boolean scrollable = true;

    public int mTouchSlop;

    public View view;// top view

    private int InterceptDownY;

    private int InterceptDownX;

    private OnScrollListener onScrollListener;
    // drag touch event action
    boolean drag;

    private int boundary;

    public ScrollLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 系统认为最小滑动距离
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 3 * 2;
        mScroller = new OverScroller(context);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the scroller's current Y and requests another frame until the
            // animation ends.
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    public int getBoundary() {
        return boundary;
    }

    public int getMaxUpScrollDis() {
        return maxUpScrollDis;
    }

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public boolean hasScrollToTop() {
        // Only an exact match counts, so a scroll that stops short of maxUpScrollDis or goes past
        // it is not top.
        return getScrollY() == maxUpScrollDis;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        LogUtils.dTag(TAG, " onInterceptTouchEvent-> action = %d", action);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                InterceptDownY = (int) ev.getY();
                startY = InterceptDownY;
                InterceptDownX = (int) ev.getX();
                // Each new gesture resets drag, so onTouchEvent starts the upward scroll once, on
                // its first move.
                drag = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move is vertical when the finger has moved less than the slop sideways but
                // more than the slop up or down from the down point.
                boolean isVerticalMove = Math.abs(ev.getX() - InterceptDownX) < mTouchSlop && Math.abs(ev.getY() - InterceptDownY) > mTouchSlop;
                // The down point must lie below the top view's bottom; view must be set before any
                // move arrives, or this line throws.
                if (scrollable && !hasScrollToTop() && InterceptDownY > view.getBottom() && isVerticalMove) {
                    return true;
                }
                return false;

            }
        }
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Back at the origin, interception is enabled again; at full height, drag is cleared so
        // the next gesture can start afresh.
        if (t == 0) {
            setScrollable(true);
        } else if (t == maxUpScrollDis) {
            setDrag(false);
        }

        if (this.onScrollListener != null) {
            this.onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        LogUtils.dTag(TAG, " onTouchEvent-> action = %d", action);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                InterceptDownY = (int) ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!drag) {
                    drag = true;

                    // Only the first move of a drag starts the animation; later moves go straight
                    // to the superclass.
                    scrollTop();
                    return super.onTouchEvent(ev);
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * scroll to origin point
     */
    public void scrollOrigin() {
        int scrollY = getScrollY();
        // 初始驱动参数，scrollY, dx, dy, duration
        mScroller.startScroll(0, scrollY, 0, -scrollY, 500);

        postInvalidate();
        setScrollable(true);
    }

    /**
     * scroll to top processing
     */
    public void scrollTop() {
        int scrollY = getScrollY();
        // 初始驱动参数，scrollY, dx, dy, duration
        mScroller.startScroll(0, scrollY, 0, maxUpScrollDis - scrollY, 500);

        postInvalidate();
        // Turning scrolling off stops further interception until onScrollChanged sees offset 0
        // again.
        setScrollable(false);
    }


    public void setBoundary(int boundary) {
        this.boundary = boundary;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    public void setMaxUpScrollDis(int maxUpScrollDis) {
        this.maxUpScrollDis = maxUpScrollDis;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

}
