/*
 * Implements a draggable overlay view that follows the finger, stays inside the screen area below
 * the status bar, and can glide to the nearest left or right edge. All touches are taken from
 * child views: ACTION_DOWN records where the finger sits inside the view, ACTION_MOVE rewrites the
 * shared mParams and pushes them through windowManager, and ACTION_UP either reports a tap to the
 * callback or starts the edge animation. setParams must be called before any drag, rotation or
 * anchoring, because these all write mParams directly. isAnchoring blocks touches while the posted
 * AnchorAnimRunnable moves the view frame by frame, and isShowing being false stops that
 * animation.
 */
package com.cydelix.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydelix.TangSdkApp;
import com.cydelix.common.permission.IFloatWindowCallback;
import com.cydelix.tangmeeting.R;

/**
 * A floatView
 */
public class QsFloatView extends ConstraintLayout {
    private static final String TAG = "AVCallFloatView";
    //status bar height
    private int statusBarHeight;
    //Screen width
    private int screenWidth;
    //Screen height
    private int screenHeight;
    //is auto anchor to side
    private boolean anchorSide;
    /**
     * Current edge animation, kept so that a new anchor request or detaching can remove its
     * pending post.
     */
    private AnchorAnimRunnable anchorAnimRunnable;

    private Context mContext;

    /**
     * Finger position in screen
     */
    private float xInScreen;
    private float yInScreen;
    /**
     * when pressed down position
     */
    private float xDownInScreen;
    private float yDownInScreen;
    /**
     * Finger position inside the view when pressed down
     */
    private float xInView;
    private float yInView;
    /**
     * When auto anchor to side on the animation is running
     */
    private boolean isAnchoring = false;

    //is showing FloatView;
    private boolean isShowing = false;

    //moving area
    private Rect floatArea;

    private WindowManager windowManager = null;
    /**
     * Window params shared by dragging, setParams, rotation handling and the anchor animation,
     * which reads them as its start point.
     */
    private WindowManager.LayoutParams mParams = null;
    private IFloatWindowCallback mCallback;//Notified when the view is clicked

    public QsFloatView(Context context) {
        super(context);
        mContext = context;
        initFloatArea();
    }

    public QsFloatView(Context context, IFloatWindowCallback callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
        initView(R.layout.gnet_float_window_layout);
        initFloatArea();
    }

    public QsFloatView(Context context, int layoutId, IFloatWindowCallback callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
        initView(layoutId);
        initFloatArea();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to onTouchEvent, so children of the inflated layout
        // never receive taps and the whole view drags as one.
        return true;
    }

    /**
     * Obtain the current screen status bar height
     *
     * @return status bar height in px, or 0 if unknown
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name at runtime; if it is absent the id is 0 and the
        // height stays 0, so the move area then starts at the very top.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Init FloatView move area
     */
    private void initFloatArea() {
        statusBarHeight = getStatusBarHeight();
        Point point = new Point();
        WindowManager windowManager = (WindowManager) TangSdkApp.INSTANCE.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        // The allowed area spans the full width and runs from below the status bar to the bottom
        // of the screen; updateViewPosition, setParams and anchorToSide all clamp against it.
        floatArea = new Rect(0, statusBarHeight, screenWidth, screenHeight);
    }

    /**
     * Init view
     *
     * @param layoutId layout to inflate into this view
     */
    private void initView(int layoutId) {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the root's own layout params are dropped and addView gives
        // it this container's defaults.
        addView(inflater.inflate(layoutId, null));
    }

    /**
     * Update the position of the View on the screen
     */
    private void updateViewPosition() {
        // The window's top-left corner is the finger's screen point minus the spot first touched
        // inside the view, so the view keeps the same grip while it moves.
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        // Clamps so the view stays wholly inside floatArea; for example, on a 1080 px wide screen
        // a 200 px wide view keeps x between 0 and 880.
        if (mParams.x <= floatArea.left) {
            mParams.x = floatArea.left;
        } else if (mParams.x >= (floatArea.right - getWidth())) {
            mParams.x = floatArea.right - getWidth();
        }

        if (mParams.y <= floatArea.top) {
            mParams.y = floatArea.top;
        } else if (mParams.y >= (floatArea.bottom - getHeight())) {
            mParams.y = floatArea.bottom - getHeight();
        }
        Log.e(TAG, "x  " + mParams.x + "   y  " + mParams.y);
        windowManager.updateViewLayout(this, mParams);
    }

    /**
     * To detect the user stops moving the View and automatically flip to the nearest screen edge
     */
    public void anchorToSide() {
        isAnchoring = true;
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int xDistance;
        // Vertical travel is never animated here: yDistance stays 0, so the x branch of the timing
        // below is taken whenever xDistance is non-zero.
        int yDistance = 0;
        // Chooses the side by the view's center: with screenWidth 1080, a 200 px view at x 300 has
        // its center at 400, which is at or under 540, so xDistance is -300 and the view moves
        // left.
        if ((mParams.x + getWidth() / 2) <= screenWidth / 2) {
            xDistance = floatArea.left - mParams.x;
        } else {
            xDistance = (floatArea.right - mParams.x) - getWidth();
        }
        Log.e(TAG, "xDistance  " + xDistance + "   yDistance" + yDistance);
        int time;
        // Duration scales with the share of the screen width to travel: -300 of 1080 gives -166
        // ms, which is made positive when passed to the runnable. A view already at the edge gets
        // 0 ms and finishes on the first frame.
        if (Math.abs(xDistance) > Math.abs(yDistance)) {
            time = (int) (((float) xDistance / screenWidth) * 600);
        } else {
            time = (int) (((float) yDistance / screenHeight) * 900);
        }
        // Cancels any earlier animation so that two runnables never write mParams at the same
        // time.
        if (anchorAnimRunnable != null) {
            removeCallbacks(anchorAnimRunnable);
        }
        anchorAnimRunnable = new AnchorAnimRunnable(Math.abs(time), xDistance, yDistance, System.currentTimeMillis());
        post(anchorAnimRunnable);
    }

    /**
     * Convert dp to px
     *
     * @param dpValue value in dp
     * @return value in px
     */
    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 60 dp at density
        // 2.75 gives 165.5, which becomes 165.
        return (int) (dpValue * scale + 0.5f);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setAnchorSide(boolean anchorSide) {
        this.anchorSide = anchorSide;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
        // Keeps the starting spot at least 60 dp from the bottom and right of the area; only these
        // upper bounds are checked, and lower values are left as given.
        if (mParams.y > floatArea.bottom - dp2px(60)) {
            mParams.y = floatArea.bottom - dp2px(60);
        }
        if (mParams.x > floatArea.right - dp2px(60)) {
            mParams.x = floatArea.right - dp2px(60);
        }
    }

    /**
     *  Monitor the screen orientation, adjust the position of FloatView
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the area first, because the offsets below use the refreshed screenWidth and
        // screenHeight.
        initFloatArea();
        // Only portrait resets the position: the view is placed 120 dp from the right and 171 dp
        // from the bottom and then glides to a side, even when anchorSide is false. In landscape
        // it keeps its place.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mParams.x = screenWidth - dp2px(120);
            mParams.y = screenHeight - dp2px(171);
            windowManager.updateViewLayout(this, mParams);
            anchorToSide();
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Drag the FloatView, report a click, or anchor it to a side on release
     *
     * @param event touch event
     * @return Whether to consume this event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the edge animation runs, touches are consumed and ignored, so a drag cannot fight
        // the runnable over mParams.
        if (isAnchoring) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX/getY are relative to this view, while getRawX/getRawY are screen
                // coordinates; both are needed for the grip offset in updateViewPosition.
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                // A release within touch slop of the press point on both axes counts as a tap.
                // xInScreen was last set by ACTION_MOVE or ACTION_DOWN, so a press with no moves
                // compares equal points.
                if (Math.abs(xDownInScreen - xInScreen) <= ViewConfiguration.get(
                        getContext()).getScaledTouchSlop() && Math.abs(yDownInScreen
                        - yInScreen) <= ViewConfiguration.get(getContext())
                        .getScaledTouchSlop()) {
                    if (mCallback != null) {
                        mCallback.viewClick(mContext);
                    }
                } else {
                    // Snapping after a drag happens only if setAnchorSide(true) was called.
                    if (anchorSide) {
                        anchorToSide();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops pending frames and clears the flag, so a view attached again later accepts
        // touches.
        if (anchorAnimRunnable != null) {
            removeCallbacks(anchorAnimRunnable);
        }
        isAnchoring = false;
        super.onDetachedFromWindow();
    }

    /**
     * Moves the window from its position at creation along the given distances over animTime ms,
     * reposting itself every 16 ms until the time runs out, anchoring is cleared or the view is
     * hidden.
     */
    private class AnchorAnimRunnable implements Runnable {
        private int animTime;
        private int startX;
        private int startY;
        private int xDistance;
        private int yDistance;
        private long currentStartTime;
        private Interpolator interpolator;

        public AnchorAnimRunnable(int animTime, int xDistance, int yDistance, long startTime) {
            this.animTime = animTime;
            this.currentStartTime = startTime;
            interpolator = new AccelerateDecelerateInterpolator();
            this.xDistance = xDistance;
            this.yDistance = yDistance;
            // The start point is captured now; each frame sets absolute positions from it rather
            // than adding to the current params.
            this.startX = mParams.x;
            this.startY = mParams.y;
        }

        @Override
        public void run() {
            if (!isAnchoring) {
                return;
            }
            // input is the elapsed fraction of animTime, and the interpolator eases it so that the
            // view speeds up and then slows down.
            float input = (System.currentTimeMillis() - currentStartTime) / ((float) (animTime));
            float delta = interpolator.getInterpolation(input);
            // On the last frame delta is forced to 1, so the view lands exactly on the edge even
            // when frames run late or input passes 1.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                isAnchoring = false;
                delta = 1;
            }
            // For example, an xDistance of -300 at delta 0.5 gives -150, so x becomes startX -
            // 150.
            int xMoveDistance = (int) (xDistance * delta);
            int yMoveDistance = (int) (yDistance * delta);
            Log.e(TAG, "delta:  " + delta + "  xMoveDistance  " + xMoveDistance + "   yMoveDistance  " + yMoveDistance);
            mParams.x = startX + xMoveDistance;
            mParams.y = startY + yMoveDistance;
            // When hidden, the params still change but the window is not updated, and the
            // animation stops.
            if (!isShowing) {
                isAnchoring = false;
                return;
            }
            windowManager.updateViewLayout(QsFloatView.this, mParams);
            // After the final frame one more post still runs, and it returns at the isAnchoring
            // check.
            postDelayed(this, 16);
        }

    }

}
