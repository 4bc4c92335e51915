/*
 * HorizontalScrollView that hosts a TimeLineView as its first child. On its first changed layout
 * it jumps to the child's start position. After that, each scroll change passes the left offset to
 * the child and then to the listener. Fling speed is divided by rate. A separate Scroller, stepped
 * in computeScroll before the superclass's own step, runs slow scrolls that last a given duration.
 */
package com.sellelor.uc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class TimeLineScrollView extends HorizontalScrollView {
	private OnScrollChangedListener onScrollChangedListener;
	public TimeLineView customView;
	private Scroller mScroller;
	
	/**
	 * Divisor for fling velocity: with rate 2, 3000 px/s becomes 1500. Integer division by 0
	 * throws.
	 */
	private int rate = 1;
	
	public TimeLineScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);		
		mScroller = new Scroller(context);	
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			this.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void fling(int velocityX) {
		super.fling(velocityX / rate);
	}

	public OnScrollChangedListener getOnScrollChangedListener() {
		return onScrollChangedListener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// The hasLayout flag on the child keeps the jump to the start position from repeating
			// on later layouts.
			this.customView = (TimeLineView) this.getChildAt(0);

			if (!customView.hasLayout()) {
				customView.setHasLayout(true);
				this.scrollTo(customView.getStartPosition(), 0);
 			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		customView.updateLeftX(l);
		if (getOnScrollChangedListener() != null) {
			getOnScrollChangedListener().onScrollChanged(l, t, oldl, oldt);
		}
	}

	public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
		this.onScrollChangedListener = onScrollChangedListener;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void smoothScrollBySlow(int dx, int dy, int duration) {
		mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
		invalidate();
	}

	public void smoothScrollToSlow(int fx, int fy, int duration) {
		// Turns an absolute target into a delta: at 100 with a target of 250, dx is 150.
		int dx = fx - getScrollX();
		int dy = fy - getScrollY();
		smoothScrollBySlow(dx, dy, duration);
	}
	
}
