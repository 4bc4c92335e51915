/*
 * Hosts one child view group, given through setSlide, inside a frame, and lets the user pinch-zoom
 * it, double-tap to zoom back out, and fling-scroll the frame over it. Touches pass through
 * onInterceptTouchEvent, then onTouchEvent feeds a GestureDetector and a ScaleGestureDetector.
 * Their listeners change the child's scale and pivot, or start OverScroller flings that
 * computeScroll applies with scrollTo. After each pinch step, each animation frame, each animation
 * end and each layout while zoomed, fixTrans scrolls the frame so the scaled child is centred on
 * an axis where it fits, or has its edges pulled to the frame edges where it is larger. The scale
 * field tracks the zoom level and notifies a ScaleChangeListener when it changes. setSlide must be
 * called before touch handling, a layout at scale above 1, or any reset method, since all of these
 * use the child.
 */
package com.cydelix.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.cydelix.meeting.pool.ScaleChangeListener;

import java.lang.reflect.Method;

public class ScaleFlingWebView extends FrameLayout {

    private final static String TAG = "ScaleFlingWebView";

    private static final int FLING_SLOP = 180;
    /**
     * Real display size in pixels, refreshed in init and on configuration change. The no-argument
     * canScrollX/canScrollY, and so the fling bounds, compare against it rather than against this
     * view's size.
     */
    int screenWidth;
    int screenHeight;
    private Context mContext;
    /**
     * Gesture state. onTouchEvent handles raw events only in NONE, DRAG or FLING, and a double-tap
     * zoom starts only from NONE.
     */
    private State state = State.NONE;
    private boolean gestureEnabled = true;
    /**
     * Subtracted from the child's window y in fixTrans(); set through setTopPading.
     */
    private int topPading;

    /**
     * Source content size. updateImageViewLayoutParams uses its aspect ratio and does nothing
     * while either value is 0.
     */
    private int drawableWidth;
    private int drawableHeight;

    private ViewGroup slide;

    /**
     * Logical zoom level. During a pinch it is written directly within
     * superMinScale..superMaxScale; at pinch end it is animated back into minScale..maxScale.
     */
    private float scale = 1f;

    /**
     * Looser bounds that apply while fingers are still pinching, so the zoom can overshoot before
     * onScaleEnd snaps it back to minScale or maxScale.
     */
    float superMaxScale = 4.25f;
    float superMinScale = 0.75f;

    float maxScale = 4.f;
    float minScale = 1.0f;

    /**
     * Platform touch slop in pixels, read in init and compared with per-event movement in
     * onInterceptTouchEvent.
     */
    private int mTouchSlop;
    /**
     * Position of the previous event, so each delta is measured against it. onInterceptTouchEvent
     * writes only mLastX; both are written in onTouchEvent.
     */
    private int mLastX;
    private int mLastY;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private OnClickListener onClickListener;
    private ScaleChangeListener scaleChangeListener;
    /**
     * Runs flings; computeScroll reads its position on each frame.
     */
    private OverScroller mScroller;

    public ScaleFlingWebView(final Context context) {
        this(context, null);
    }

    public ScaleFlingWebView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleFlingWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Called once from the three-argument constructor, which the other two constructors chain to.
     * Reads the slop, creates the scroller and both detectors, then reads the display size.
     */
    private void init() {
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        Log.i(TAG, "--> mTouchSlop:" + mTouchSlop);
        mScroller = new OverScroller(mContext);

        gestureDetector = new GestureDetector(mContext, new GestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(mContext, new ScaleGestureListener());

        updateScreenSize();
    }

    // 是否可以在 x 轴滑动
    private boolean canScrollX() {
        // Compares the scaled measured width with the display width. For example, 1000 px at scale
        // 1.5 is 1500, which is scrollable on a 1080-wide screen. The int overload compares
        // against a given width instead.
        return slide.getMeasuredWidth() * slide.getScaleX() > screenWidth;
    }

    private boolean canScrollX(int viewWidth) {
        return slide.getMeasuredWidth() * slide.getScaleX() > viewWidth;
    }

    // 是否可以在 y 轴滑动
    private boolean canScrollY() {
        return slide.getMeasuredHeight() * slide.getScaleY() > screenHeight;
    }

    private boolean canScrollY(int viewHeight) {
        return slide.getMeasuredHeight() * slide.getScaleY() > viewHeight;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling runs, each frame advances the scroller, moves this frame's scroll to it
        // and invalidates, so computeScroll runs again. This stops once computeScrollOffset
        // returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    // 获取缩放后指定控件下边的滚动边界
    private int getBottomEdge() {
        int bottomEdge;
        if (canScrollY()) {
            Rect rect = getCurrentVisibleRect();
            // Maximum scroll Y for a fling: scaled height minus the visible rect's bottom plus the
            // current scroll. For example, 2000 - 1200 + 100 = 900.
            bottomEdge = getImageHeight() - rect.bottom + getScrollY();
        } else {
            // When the child cannot scroll vertically, this bound equals the current scroll, as
            // getTopEdge does, so a fling cannot move on this axis.
            bottomEdge = getScrollY();
        }
        return bottomEdge;
    }

    private int[] getCurrentLocation() {
        final int[] location = new int[2];
        // Position of the child in the window; fixTrans() makes it relative to this view.
        slide.getLocationInWindow(location);
        return location;
    }

    // 获取指定控件当前可见区域
    private Rect getCurrentVisibleRect() {
        Rect rect = new Rect();
        // Fills rect with the visible part of the child in its own coordinates; the four edge
        // getters measure against it.
        slide.getLocalVisibleRect(rect);
        return rect;
    }

    private int getImageHeight() {
        return (int) (slide.getMeasuredHeight() * slide.getScaleY());
    }

    private int getImageWidth() {
        return (int) (slide.getMeasuredWidth() * slide.getScaleX());
    }

    // 获取缩放后指定控件左边的滚动边界
    private int getLeftEdge() {
        int leftEdge;
        if (canScrollX()) {
            Rect rect = getCurrentVisibleRect();
            // Minimum scroll X: the current scroll less the visible rect's left. For example,
            // rect.left 300 and scrollX 50 give -250.
            leftEdge = -(rect.left - getScrollX());
        } else {
            // When the child cannot scroll horizontally, this bound equals the current scroll, as
            // getRightEdge does, which pins the fling on X.
            leftEdge = getScrollX();
        }
        return leftEdge;
    }

    // 获取缩放后指定控件右边的滚动边界
    private int getRightEdge() {
        int rightEdge;
        if (canScrollX()) {
            Rect rect = getCurrentVisibleRect();
            // Maximum scroll X: scaled width minus the visible rect's right plus the current
            // scroll. For example, 1500 - 1000 + 0 = 500.
            rightEdge = getImageWidth() - rect.right + getScrollX();
        } else {
            rightEdge = getScrollX();
        }
        return rightEdge;
    }

    // 获取缩放后指定控件上边的滚动边界
    private int getTopEdge() {
        int topEdge;
        if (canScrollY()) {
            Rect rect = getCurrentVisibleRect();
            // Minimum scroll Y: the current scroll less the visible rect's top.
            topEdge = -(rect.top - getScrollY());
        } else {
            topEdge = getScrollY();
        }
        return topEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With gestures disabled, nothing is intercepted and onTouchEvent also returns false, so
        // children get all touches.
        if (!gestureEnabled) {
            return false;
        }
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();

        // Starts as true, so only DOWN and UP are always left to children; MOVE and any other
        // action are intercepted.
        boolean intercept = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                intercept = false;
                break;
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling, freezing the scroll where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement since the last event is checked against the slop on each axis that can
                // currently scroll.
                if (canScrollX()) {
                    final int deltaX = Math.abs(x - mLastX);
                    if (deltaX > mTouchSlop) {
                        intercept = true;
                    }
                }
                if (canScrollY()) {
                    final int deltaY = Math.abs(y - mLastY);
                    if (deltaY > mTouchSlop) {
                        intercept = true;
                    }
                }
                break;
            default:
                break;
        }
        mLastX = x;
        return intercept;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (slide == null) {
            return;
        }
        // After layout, re-aligns the scroll while zoomed in, so the enlarged child stays within
        // bounds. This is skipped before a child is set.
        if (scale > 1f) {
            fixTrans();
        }
    }

    /**
     * 这个方法会监听手指输入，手指落下时，直接把滑动效果cancel掉
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return false;
        }
        // Both detectors see every event before the state switch below, so pinch, tap and fling
        // callbacks fire first. Returning true keeps the rest of the gesture coming to this view.
        mScaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        final int x = (int) event.getX();
        final int y = (int) event.getY();

        // Raw events are handled only outside ZOOM and ANIMATE_ZOOM. DOWN enters DRAG and stops a
        // fling. Because the gesture detector runs first, an UP that triggers onFling sets FLING,
        // and the UP case here then sets NONE.
        if ((state == State.NONE || state == State.DRAG || state == State.FLING)) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    setState(State.DRAG);
                    if (!mScroller.isFinished()) {
                        mScroller.forceFinished(true);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    Log.i(TAG, "--> pointer_down");
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (gestureEnabled && event.getPointerCount() <= 1) {
                        if (state == State.DRAG) {
                            final int deltaX = x - mLastX;
                            final int deltaY = y - mLastY;
                            final int distance = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    Log.i(TAG, "--> pointer_up");
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i(TAG, "action_up");
                    setState(State.NONE);
                    break;
                default:
                    break;
            }
        }
        // Kept for the next event's deltas, in both this method and onInterceptTouchEvent.
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * Moves the child's pivot to a focus point given in this view's coordinates, without making
     * the child jump. The point is converted to the child's local coordinates by calling
     * toLocalMotionEvent through reflection on a synthetic UP event. Any failure is printed and
     * leaves pivot and translation unchanged.
     */
    private void computePivot(float focusX, float focusY) {
        long time = System.currentTimeMillis();
        try {
            Method method = ImageView.class.getMethod("toLocalMotionEvent", MotionEvent.class);
            MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, focusX, focusY, 0);
            method.invoke(slide, event);

            float fx = event.getX();
            float fy = event.getY();

            float pivotX = fx;
            float pivotY = fy;
            // The local point is clamped to 0..scaled size on each axis. An axis that cannot
            // scroll uses the child's centre instead, so zoom stays centred there.
            if (event.getX() < 0) {
                pivotX = 0;
            } else if (pivotX > getImageWidth()) {
                pivotX = getImageWidth();
            }

            if (pivotY < 0) {
                pivotY = 0;
            } else if (pivotY > getImageHeight()) {
                pivotY = getImageHeight();
            }

            if (!canScrollY()) {
                pivotY = slide.getMeasuredHeight() / 2;
            }

            if (!canScrollX()) {
                pivotX = slide.getMeasuredWidth() / 2;
            }

            // Moving the pivot of a scaled view shifts it by (newPivot - oldPivot) * (1 - scale);
            // adding (oldPivot - newPivot) * (1 - scale) to the translation cancels that shift.
            // For example, at scale 2 with the pivot going from 100 to 300: (100 - 300) * (1 - 2)
            // = +200.
            slide.setTranslationX(slide.getTranslationX() + (slide.getPivotX() - pivotX) * (1 - slide.getScaleX()));
            slide.setTranslationY(slide.getTranslationY() + (slide.getPivotY() - pivotY) * (1 - slide.getScaleY()));
            slide.setPivotX(pivotX);
            slide.setPivotY(pivotY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alignment against a given area size, used by resetScale. It takes the child's layout left
     * and top rather than its window position. On an axis where the child fits, it centres it. For
     * example, width 800 in area 1000 at left 0 gives deltaX = 0 - 100 = -100, which moves the
     * child to 100.
     */
    private void fixTrans(int viewWidth, int viewHeight) {
        int deltaX = 0;
        int deltaY = 0;

        int curX = slide.getLeft();
        int curY = slide.getTop();

        int imageWidth = getImageWidth();
        int imageHeight = getImageHeight();
        if (canScrollX(viewWidth)) {
            if (curX > 0) {
                deltaX = curX;
            } else {
                // Here curX <= 0. If the right edge, curX + imageWidth, falls inside the area, the
                // scroll closes the gap. For example, -700 + 1500 = 800 < 1000 gives delta -200;
                // otherwise nothing moves.
                deltaX = curX + imageWidth;
                if (deltaX < viewWidth) {
                    deltaX = curX + imageWidth - viewWidth;
                } else {
                    deltaX = 0;
                }
            }
        } else {
            deltaX = curX - (viewWidth - imageWidth) / 2;
        }

        if (canScrollY(viewHeight)) {
            if (curY > 0) {
                deltaY = curY;
            } else {
                deltaY = curY + imageHeight;
                if (deltaY < viewHeight) {
                    deltaY = curY + imageHeight - viewHeight;
                } else {
                    deltaY = 0;
                }
            }
        } else {
            deltaY = curY - (viewHeight - imageHeight) / 2;
        }
        scrollBy(deltaX, deltaY);
    }

    /**
     * Main bounds correction. It applies the same per-axis rules as the sized variant, against
     * this view's own width and height, using the child's window position, and scrolls by the
     * result.
     */
    private void fixTrans() {
        int[] imageViewLocation = getCurrentLocation();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int deltaX = 0;
        int deltaY = 0;

        int x = imageViewLocation[0];
        // x is made relative to this view's window position; y is adjusted by topPading alone.
        int y = imageViewLocation[1] - topPading;

        int[] windowVisibleDisplayFrame = new int[2];
        getLocationInWindow(windowVisibleDisplayFrame);
        x -= windowVisibleDisplayFrame[0];

        int imageWidth = getImageWidth();
        int imageHeight = getImageHeight();
        if (canScrollX(viewWidth)) {
            // x > 0 means a gap on the left; scrolling by x brings the child's left edge back to
            // this view's left edge.
            if (x > 0) {
                deltaX = x;
            } else {
                deltaX = x + imageWidth;
                if (deltaX < viewWidth) {
                    deltaX = x + imageWidth - viewWidth;
                } else {
                    deltaX = 0;
                }
            }
        } else {
            deltaX = x - (viewWidth - imageWidth) / 2;
        }

        if (canScrollY(viewHeight)) {
            if (y > 0) {
                deltaY = y;
            } else {
                deltaY = y + imageHeight;
                if (deltaY < viewHeight) {
                    deltaY = y + imageHeight - viewHeight;
                } else {
                    deltaY = 0;
                }
            }
        } else {
            deltaY = y - (viewHeight - imageHeight) / 2;
        }
        scrollBy(deltaX, deltaY);
    }

    public float getScale() {
        return scale;
    }

    public ViewGroup getWebView() {
        return slide;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenSize();
    }

    /**
     * Puts the child and the logical scale back to 1, notifying the listener if the scale was not
     * 1, recentres the pivot and re-aligns against this view.
     */
    public void reFixTrans() {
        slide.setScaleX(1.0f);
        slide.setScaleY(1.0f);
        setScale(1.0f);
        computePivot(getImageWidth() / 2.0f, getImageHeight() / 2.0f);
        fixTrans();
    }

    /**
     * Resets to scale 1. When the given size exceeds half the screen on both axes, it aligns
     * against this view; otherwise it aligns against the given size. For example, on a 1080x1920
     * display, 600x1000 uses this view and 400x1000 uses the given size.
     */
    public void resetScale(int width, int height) {
        slide.setScaleX(1.0f);
        slide.setScaleY(1.0f);
        setScale(1.0f);
        if (width > screenWidth / 2 && height > screenHeight / 2) {
            computePivot(getImageWidth() / 2.0f, getImageHeight() / 2.0f);
            fixTrans();
        } else {
            fixTrans(width, height);
        }
    }

    public void setDrawableSize(final int width, final int height) {
        Log.i(TAG, "--> drawableWidth:" + width + ", drawableHeight:" + height);
        drawableWidth = width;
        drawableHeight = height;
    }

    public void setGestureEnabled(final boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setOnClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only records the value and notifies on a change; it does not scale the child.
     */
    public void setScale(float scale) {
        float old = this.scale;
        this.scale = scale;
        if (scaleChangeListener != null && old != scale) {
            scaleChangeListener.onScaleChanged(scale);
        }
    }

    public void setScaleListener(ScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    public void setSlide(final ViewGroup slide) {
        this.slide = slide;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setTopPading(final int topPading) {
        this.topPading = topPading;
    }

    /**
     * Shared end listener for scale animations. It does a final re-alignment and returns to NONE,
     * which lets raw drag handling and double-tap resume.
     */
    Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            fixTrans();
            setState(State.NONE);
        }
    };

    /**
     * Animates the child's scale over 300 ms. On API 19 and later, each frame re-aligns so the
     * edges track the animation. setScale runs right after start, so the field holds the target
     * while the animation is still running.
     */
    private void startScaleAnimation(float scale) {
        ViewPropertyAnimator animator = slide.animate().scaleX(scale).scaleY(scale).setDuration(300);
        animator.setListener(animatorListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fixTrans();
                }
            });
        }
        animator.start();
        setScale(scale);
    }

    private void updateScreenSize() {
        Point screenSize = new Point();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // From API 17, getRealSize gives the full display size including system bars; older
        // versions use getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            manager.getDefaultDisplay().getRealSize(screenSize);
        } else {
            manager.getDefaultDisplay().getSize(screenSize);
        }
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
    }

    /**
     * Sizes the child to fit the parent while keeping the drawable's aspect ratio. Wider content
     * fills the width first; taller or square content fills the height. If the result overflows
     * the other dimension, that dimension is used instead. For example, 1600x900 in a 1080x1920
     * parent gives width 1080 and height round(607.5) = 608.
     */
    public void updateImageViewLayoutParams(float parentWidth, float parentHeight) {
        if (slide == null) {
            return;
        }
        if (drawableHeight > 0 && drawableWidth > 0) {
            FrameLayout.LayoutParams para = (LayoutParams) slide.getLayoutParams();
            int width, height;
            if (drawableWidth > drawableHeight) {
                width = (int) parentWidth;
                height = Math.round(parentWidth / (1.0f * drawableWidth / drawableHeight));
                if (height > parentHeight) {
                    height = (int) parentHeight;
                    width = (int) (height / (1.0f * drawableHeight / drawableWidth));
                }
            } else {
                height = (int) parentHeight;
                width = Math.round(parentHeight / (1.0f * drawableHeight / drawableWidth));
                if (width > parentWidth) {
                    width = (int) parentWidth;
                    height = Math.round(parentWidth / (1.0f * drawableWidth / drawableHeight));
                }
            }
            para.width = width;
            para.height = height;
            slide.setLayoutParams(para);
        }
    }

    /**
     * NONE, DRAG and FLING let onTouchEvent process raw events. ZOOM is set during a pinch, and
     * ANIMATE_ZOOM during a double-tap zoom-out.
     */
    private enum State {
        NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
    }

    /**
     * Distinct from View.OnClickListener; the setOnClickListener here is an overload taking this
     * type.
     */
    public interface OnClickListener {
        void onDoubleClick();

        void onSingleClick();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            // Acts only from NONE. When gestures are on and the zoom is above minScale, it
            // animates back to minScale; otherwise it reports a double click.
            if (state == State.NONE) {
                if (gestureEnabled) {
                    if (scale > minScale) {
                        setState(State.ANIMATE_ZOOM);
                        startScaleAnimation(minScale);
                    } else if (onClickListener != null) {
                        onClickListener.onDoubleClick();
                    }
                } else if (onClickListener != null) {
                    onClickListener.onDoubleClick();
                }
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            Log.i(TAG, "fling");
            if (!gestureEnabled) {
                return true;
            }
            setState(State.FLING);
            mScroller.fling(getScrollX(), // start X
                    getScrollY(), // start Y
                    (int) -velocityX, // velocity X
                    (int) -velocityY, // velocity Y
                    getLeftEdge(), // minimum X
                    getRightEdge(), // maximum X
                    getTopEdge(), // minimum Y
                    getBottomEdge()); // maximum Y
            invalidate();
            return true;
        }

        @Override
        public void onLongPress(final MotionEvent e) {
            // Forwards a long press to this view's own long-click handling.
            ScaleFlingWebView.this.performLongClick();
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            // GestureDetector confirms a single tap only when no second tap follows, so a double
            // tap does not also report a single click.
            if (onClickListener != null) {
                onClickListener.onSingleClick();
            }
            return true;
        }

    }

    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(final ScaleGestureDetector detector) {
            StringBuffer sb = new StringBuffer();
            sb.append("--> scale facotr:").append(detector.getScaleFactor()).append(", focus x:").append(detector.getFocusX()).append(", focus y:").append(detector.getFocusY())
                    .append(", current span:").append(detector.getCurrentSpan());
            float factor = detector.getScaleFactor();
            // Multiplies the running scale by this step's factor and clamps it to the super
            // bounds. For example, 3.0 * 1.5 = 4.5 becomes 4.25. The field is written directly, so
            // the listener is not notified during the pinch. The pivot moves to the focus before
            // the new scale is applied, then the scroll is re-aligned.
            scale *= factor;
            if (scale > superMaxScale) {
                scale = superMaxScale;
            } else if (scale < superMinScale) {
                scale = superMinScale;
            }
            computePivot(detector.getFocusX(), detector.getFocusY());
            slide.setScaleX(scale);
            slide.setScaleY(scale);
            fixTrans();
            return true;
        }

        @Override
        public boolean onScaleBegin(final ScaleGestureDetector detector) {
            // Returning false when gestures are off makes the detector ignore this pinch.
            if (!gestureEnabled) {
                return false;
            }
            setState(State.ZOOM);
            return true;
        }

        @Override
        public void onScaleEnd(final ScaleGestureDetector detector) {
            setState(State.NONE);
            float targetScale = scale;
            if (slide.getScaleX() < minScale) {
                targetScale = minScale;
            }
            if (slide.getScaleX() > maxScale) {
                targetScale = maxScale;
            }
            boolean clamped = targetScale != scale;
            startScaleAnimation(targetScale);
            if (scaleChangeListener != null && !clamped) {
                scaleChangeListener.onScaleChanged(targetScale);
            }
        }
    }

}
