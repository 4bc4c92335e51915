/*
 * A scroll view that intercepts child touches only when its own logic and a gesture check both
 * agree the movement is mainly vertical.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private GestureDetector mGestureDetector = new GestureDetector(
			new ScrollGestureListener());
	View.OnTouchListener mGestureListener;
	/**
	 * Turns false once a gesture moves more sideways than vertically; ACTION_DOWN, ACTION_UP or ACTION_CANCEL resets it.
	 */
	private boolean canScroll = true;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			canScroll = true;
		}

		// True only when both checks pass. If super declines, the detector is skipped by
		// short-circuiting and never sees that event.
		return !super.onInterceptTouchEvent(ev)||!mGestureDetector.onTouchEvent(ev)?false:true;
	}

	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				final float distanceX, final float distanceY) {
			// Once false it stays false until reset, so a gesture that later turns vertical is not
			// intercepted; for example, distanceX 10 and distanceY 4 set it false.
			if (canScroll)
				canScroll = Math.abs(distanceY) >= Math.abs(distanceX) ? true
						: false;
			return canScroll;
		}
	}
}
