/*
 * Vertical LinearLayout that shifts its own content between scroll offset 0 and maxUpScrollDis
 * with 500 ms OverScroller animations, which computeScroll advances frame by frame. While
 * scrollable and not already at maxUpScrollDis, it takes over a gesture that starts below the
 * bottom of the view field and moves vertically past the slop. The first move it then receives
 * animates up to maxUpScrollDis and turns interception off. Returning to offset 0 turns it back
 * on, and every scroll change goes on to the listener.
 */
package com.sellelor.uc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.sellelor.uc.base.log.LogUtil;

public class ScrollLinearLayout extends LinearLayout {

	private String TAG = ScrollLinearLayout.class.getSimpleName();
	private int boundary;
	private int maxUpScrollDis;
	private boolean scrollable = true;
	private int startY;
	private OverScroller mScroller;
	/**
	 * Must be set before any move reaches onInterceptTouchEvent, which reads its bottom edge.
	 */
	public View view;
	private int InterceptDownX;
	private int InterceptDownY;

	public int mTouchSlop;

	private OnScrollListener onScrollListener;
	boolean drag;
	private boolean selfScroll;

	public ScrollLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScrollLinearLayout(Context context) {
		super(context);
		init(context);
	}

	public ScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Dividing before multiplying gives two thirds of the system slop, rounded down; a slop of
		// 16 gives 16/3*2 = 10.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 3 * 2;
		mScroller = new OverScroller(context);
	}

	public void computeScroll() {
		// True while an animation runs; each frame scrolls to the current Y and posts another
		// redraw to keep it going.
		if (mScroller.computeScrollOffset()) {
			this.scrollTo(0, mScroller.getCurrY());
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
		return getScrollY() == maxUpScrollDis;
	}

	public boolean isScrollable() {
		return scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		LogUtil.debug(TAG, " onInterceptTouchEvent-> action = %d", action);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Remembers where the press began for later move checks, and clears drag so the next
			// touch move calls scrollTop again.
			InterceptDownX = (int) ev.getX();
			startY = InterceptDownY = (int) ev.getY();
			drag = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!scrollable) {
				return false;
			}

			if (hasScrollToTop()) {
				return false;
			}

			// Presses at or above the view's bottom edge stay with the children.
			if (InterceptDownY <= view.getBottom()) { // 如果当前点是按住view
				return false;
			}

			float moveX = ev.getX();
			// Takes the gesture only when sideways movement stays under the slop and vertical
			// movement exceeds it; with slop 10, dx 4 and dy 12 intercept, while dx 11 does not.
			if (Math.abs(moveX - InterceptDownX) < mTouchSlop) {
				float moveY = ev.getY();
				if (Math.abs(moveY - InterceptDownY) > mTouchSlop) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		super.onScrollChanged(l, t, oldl, oldt);
		// Reaching offset 0 allows interception again; reaching the top offset clears drag.
		if (t == 0) {
			this.setScrollable(true);
		} else if (t == maxUpScrollDis) {
			drag = false;
		}

		if (onScrollListener != null) {
			onScrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {

		int action = evt.getAction();
		LogUtil.debug(TAG, " onTouchEvent-> action = %d", action);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			InterceptDownY = (int) evt.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			// drag makes scrollTop start once per gesture rather than on every move.
			if (!drag) {
				drag = true;
				scrollTop();
			}
			break;
		}

		return super.onTouchEvent(evt);
	}

	/**
	 * 滚动回初始位置
	 */
	public void scrollOrigin() {

		int dis = getScrollY();
		// A negative delta of the current offset brings scrollY back to 0; an offset of 300
		// animates by -300.
		mScroller.startScroll(0, dis, 0, -dis, 500);
		postInvalidate();

		setScrollable(true);
	}

	/**
	 * 滚动到最大上拉距离
	 */
	public void scrollTop() {

		// With scrollY 100 and maxUpScrollDis 400, the animation moves by 300.
		int dis = getScrollY();
		// 第三个和第四个参数就是偏移量
		mScroller.startScroll(0, dis, 0, this.maxUpScrollDis - dis, 500);
		postInvalidate();

		// Interception stays off until onScrollChanged sees offset 0.
		setScrollable(false);
	}

	public void setBoundary(int boundary) {
		this.boundary = boundary;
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

	/**
	 * 滚动监听
	 */
	public interface OnScrollListener {

		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public void setDrag(boolean drag) {
		this.drag = drag;
	}

}
