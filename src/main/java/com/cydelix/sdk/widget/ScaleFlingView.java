/*
 * Turns touches on this layout into pan and pinch-zoom calls on its TangGLSurfaceView child, the
 * slide. A one-finger move in DRAG state scrolls the surface. A pinch goes through a
 * ScaleGestureDetector whose inner listener updates the shared scale field and rescales the
 * surface around the pinch focus. While pinching, scale may range from superMinScale to
 * superMaxScale. When the pinch ends it is pulled back inside minScale..maxScale: it snaps down
 * from above and animates up from below. The state field, set by both the touch handler and the
 * scale listener, decides whether moves scroll.
 */
package com.cydelix.sdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tang.meetingsdk.Rect;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.lang.reflect.Field;

public class ScaleFlingView extends FrameLayout {
    private static final String TAG = "ScaleFlingView";

    private Context mContext;
    private int mLastX, mLastY;
    private int mTouchSlop;
    private TangGLSurfaceView slide;
    /**
     * Multiplies finger movement into scroll distance; at 1.5 a 10 px move scrolls the surface 15
     * px.
     */
    private float transitionFactor = 1.5f;

    private ScaleGestureDetector mScaleGestureDetector;

    private ScaleFlingView.OnClickListener onClickListener;
    private FlingListener flingListener;
    private View.OnTouchListener externalTouchListener;
    private State state = State.NONE;
    private boolean isGestureEnabled = true;
    /**
     * 当前屏幕显示比例
     */
    private float scale = 1;
    /**
     * 最大比例缩放 默认是4
     */
    float superMaxScale = 4;
    /**
     * 最小比例缩放 默认是0.75
     */
    float superMinScale = 0.75f;
    /**
     * 最大比例缩放 默认是4
     */
    float maxScale = 4;
    /**
     * 最小比例缩放  默认是1
     */
    float minScale = 1;

    public ScaleFlingView(Context context) {
        this(context, null);
    }

    public ScaleFlingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleFlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mTouchSlop = 15;
        mScaleGestureDetector = new ScaleGestureDetector(mContext, new ScaleGestureListener());
        String exp = "";
        try {
            // Lower the detector's minimum span so that small pinches are recognised
            Field field = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            field.setAccessible(true);
            // If reflection fails, the detector keeps its own minimum span and the error is only
            // logged.
            field.set(mScaleGestureDetector, 5);
            field.setAccessible(false);
        } catch (Exception e) {
            exp = "ScaleGestureDetector mMinSpan " + e.getMessage();
            TangLogUtil.e(exp);
        }
    }

    private void startScaleAnimation(float scale) {
        if (slide == null) {
            return;
        }
        float endValue = this.minScale;
        // Only a scale below minScale is animated, and only upward to minScale; overshoot above
        // maxScale is handled by onScaleEnd instead.
        if (scale >= endValue)
            return;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scale, endValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaleFlingView.this.scale = (float) animation.getAnimatedValue();
                // Every frame writes the shared scale and rescales around the origin (0,0), not
                // the pinch focus.
                slide.surfaceScale(0, 0, ScaleFlingView.this.scale);
            }
        });
        valueAnimator.setDuration(100);
        valueAnimator.start();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Only the first TangGLSurfaceView added through this overload becomes the slide; setSlide
        // can still replace it later.
        if (this.slide == null && child instanceof TangGLSurfaceView) {
            setSlide((TangGLSurfaceView) child);
        }
    }

    public float getScale() {
        return scale;
    }

    public boolean isGestureEnabled() {
        return isGestureEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The external listener sees every event, even when gestures are off or there is no slide,
        // and its return value is ignored.
        if (externalTouchListener != null) {
            externalTouchListener.onTouch(this, event);
        }
        // Returning false here tells Android this view does not handle the gesture, so on
        // ACTION_DOWN it gets none of the gesture's later events.
        if (!isGestureEnabled || slide == null) {
            return false;
        }

        // The detector runs first so onScaleBegin can set ZOOM during this same event, which makes
        // the drag switch below skip it.
        mScaleGestureDetector.onTouchEvent(event);

        int x = (int) event.getX();
        int y = (int) event.getY();
        if (state == State.NONE || state == State.DRAG || state == State.FLING) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    setState(State.DRAG);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    Log.i(TAG, "--> pointer_down");
                    break;
                }
                case MotionEvent.ACTION_UP:
                    Log.i(TAG, "action_up");
                    setState(State.NONE);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    Log.i(TAG, "--> pointer_up");
                    break;
                case MotionEvent.ACTION_MOVE:
                    // canvas移动
                    if (isGestureEnabled && event.getPointerCount() <= 1) {
                        if (state == State.DRAG) {
                            // Deltas are measured from the previous event; from (100,100) to
                            // (112,109) gives dis 15, which meets the slop of 15 and scrolls by
                            // (18,13) at factor 1.5.
                            int dx = x - mLastX;
                            int dy = y - mLastY;
                            double dis = Math.sqrt(dx * dx + dy * dy);
                            if (dis >= mTouchSlop) {
                                slide.surfaceScroll((int) (dx * transitionFactor), (int) (dy * transitionFactor));
                            }
                        }
                    }
                    break;
            }
        }
        // The last position is stored on every event, sub-slop moves included, so small movements
        // are dropped rather than added up.
        mLastX = x;
        mLastY = y;

        return true;
    }

    public void setExternalTouchListener(View.OnTouchListener externalTouchListener) {
        this.externalTouchListener = externalTouchListener;
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        isGestureEnabled = gestureEnabled;
    }

    /**
     * 设置 最大缩放比例
     */
    public void setMaxScale(float maxScale) {
        // maxScale is never set below minScale; with minScale 1, setMaxScale(0.5) stores 1. To
        // widen the range upward, call setMaxScale before setMinScale.
        this.maxScale = maxScale < minScale ? minScale : maxScale;
    }

    /**
     * 设置 最小 缩放比例
     */
    public void setMinScale(float minScale) {
        // minScale is capped at the current maxScale; with maxScale 4, setMinScale(5) stores 4.
        this.minScale = minScale > maxScale ? maxScale : minScale;
    }

    public void setOnClickListener(ScaleFlingView.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setScale(float scale) {
        float lastScale = this.scale;
        this.scale = scale;
        // Only the field and the listener change here; the surface itself is not rescaled.
        if (flingListener != null && lastScale != scale) {
            flingListener.onScaleChanged(scale);
        }
    }

    public void setSlide(TangGLSurfaceView slide) {
        if (null == slide)
            return;
        this.slide = slide;
        this.slide.setSurfaceResetListener(new TangGLSurfaceView.SurfaceResetListener() {
            @Override
            public void onSurfaceReset() {
                // A surface reset puts scale back to 1 without notifying flingListener.
                scale = 1f;
            }

            @Override
            public void onBackgroundFrameChanged(Rect backgroundFrame) {
            }
        });
    }

    public void setState(State state) {
        this.state = state;
    }

    /**
     * 滑屏触发的距离乘数，默认为1.5
     */
    public void setTransitionFactor(float transitionFactor) {
        // The absolute value keeps a negative factor from reversing the scroll direction.
        this.transitionFactor = Math.abs(transitionFactor);
    }

    public interface FlingListener {
        void onFlingLeft();

        void onFlingRight();

        void onScaleChanged(float scale);
    }

    public interface OnClickListener {
        void onDoubleClick();

        void onSingleClick();
    }

    private enum State {
        NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
    }

    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            StringBuffer sb = new StringBuffer();
            sb.append("--> scale facotr:").append(detector.getScaleFactor())
                    .append(", focus x:").append(detector.getFocusX())
                    .append(", focus y:").append(detector.getFocusY())
                    .append(", current span:").append(detector.getCurrentSpan());

            // The scale builds on itself from event to event: at 3 with factor 1.5 it becomes 4.5,
            // which is clamped to superMaxScale 4.
            float scaleFactor = detector.getScaleFactor();
            // update scale
            scale = scale * scaleFactor;

            // Don't let the object get too small/big.
            if (scale > superMaxScale) {
                scale = superMaxScale;
            } else if (scale < superMinScale) {
                scale = superMinScale;
            }

            if (slide != null)
                slide.surfaceScale((int) detector.getFocusX(), (int) detector.getFocusY(), scale);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning false makes the detector ignore this pinch, so the state stays as it was.
            if (!isGestureEnabled)
                return false;
            setState(State.ZOOM);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            setState(State.NONE);
            // newScale is the value reported to the listener. For a scale below minScale it is the
            // animation's target, not the value now shown.
            float newScale = scale;
            if (slide != null && scale < minScale) {
                newScale = minScale;
            }
            // Above maxScale the scale snaps back at once, e.g. 4.5 becomes 4 and is redrawn at
            // the last focus point.
            if (slide != null && scale > maxScale) {
                newScale = maxScale;
                scale = maxScale;
                slide.surfaceScale((int) detector.getFocusX(), (int) detector.getFocusY(), scale);
            }
            // Does nothing unless the scale is below minScale. For example, 0.8 animates to 1 over
            // 100 ms.
            startScaleAnimation(scale);
            if (flingListener != null)
                flingListener.onScaleChanged(newScale);
        }
    }
}
