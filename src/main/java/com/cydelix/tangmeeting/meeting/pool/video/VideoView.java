/*
 * Shows one participant's remote video on a SurfaceView made by ViERenderer, with the user name
 * truncated below it, and in view mode 3 turns the tile into a draggable floating window.
 * Attaching to a window runs startLoad, which reads the parent size, adds a hidden surface and
 * asks the room's video service to start viewing. The observer's success callback then calls
 * startView to reveal the surface. In mode 3 the view follows the meeting bar's visibility,
 * lifting itself clear of the bar and snapping to the nearest parent edge after a drag. Detaching
 * unregisters the bar listener and stops the video. The touch handler and the snap animation
 * listener share screenWidth, screenHeight and isAnimating.
 */
package com.cydelix.tangmeeting.meeting.pool.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.GifView;
import com.cydelix.tangmeeting.meeting.RoomService;
import com.cydelix.tangmeeting.meeting.control.ControlService;
import com.cydelix.tangmeeting.meeting.pool.BaseMediaView;
import com.cydelix.tangmeeting.meeting.pool.MeetingBarListener;
import com.cydelix.tangmeeting.meeting.pool.ViewInstance;
import com.cydelix.tangmeeting.meeting.sensor.OrientationListener;
import com.cydelix.tangmeeting.meeting.sensor.OrientationSensor;
import com.cydelix.tangmeeting.util.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.webrtc.tang.videoengine.ViERenderer;

/**
 * Video Render View
 */

public class VideoView extends BaseMediaView {

    /**
     * Tag for the detach log line written in onDetachedFromWindow.
     */
    private static final String TAG = "VideoView";

    /**
     * Created anew by each startLoad and set to null by stopView, which uses null to mean the
     * video is already stopped.
     */
    private SurfaceView surfaceView;
    private TextView mNameView;
    private View mBtnClose;

    private OrientationSensor orientationSensor;
    private OrientationListener orientationListener;

    private GestureDetector gestureDetector;

    /**
     * Parent size, refreshed in startLoad, on each ACTION_DOWN and on configuration change; used
     * to clamp drags and to compute margins after a snap.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * True while a snap animation runs; the touch listener consumes every event during that time
     * so a new drag cannot fight the animation.
     */
    private boolean isAnimating = false;
    private MeetingBarListener meetingBarListener;
    private VideoEventsObserver videoEventsObserver;
    private OnTouchListener onTouchListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The loading GIF is set up 3000 ms later; it then sizes the GifView to the movie's own
        // width and height, and skips the resize if either is 0, which keeps the layout's size.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mRootView) {
                    GifView vLoading = mRootView.findViewById(R.id.gnet_video_view_loading);
                    if (null != vLoading) {
                        vLoading.setMovieResource(R.raw.gnet_video_loading);
                        int w = vLoading.getMovie().width();
                        int h = vLoading.getMovie().height();
                        if (0 != w && 0 != h) {
                            ViewGroup.LayoutParams params = vLoading.getLayoutParams();
                            params.width = w;
                            params.height = h;
                            vLoading.setLayoutParams(params);
                        }
                    }
                }
            }
        }, 3000);
        // Unlike the delayed runnable, these lookups dereference mRootView without a null check,
        // so they depend on super.init having set it.
        mNameView = mRootView.findViewById(R.id.gnet_video_view_name);
        mBtnClose = mRootView.findViewById(R.id.gnet_video_close_btn);
        // Shown at first; updateCloseBtnVisible, reached through startLoad, hides it again outside
        // mode 3.
        mBtnClose.setVisibility(View.VISIBLE);
    }

    @Override
    protected int provideContentLayout() {
        return R.layout.gnet_layout_video_view;
    }

    @Override
    public void startLoad() {
        // The parent cast requires the view to be attached, which holds because onAttachedToWindow
        // is the caller.
        ViewGroup parent = (ViewGroup) getParent();
        screenWidth = parent.getWidth();
        screenHeight = parent.getHeight();
        // Names longer than 12 characters keep the first 11 plus "...", so a 15-character name
        // shows as 14 characters; a name of exactly 12 is shown whole.
        if (viewInstance.getUser().getUserName().length() > 12) {
            mNameView.setText(viewInstance.getUser().getUserName().substring(0, 11) + "...");
        } else {
            mNameView.setText(viewInstance.getUser().getUserName());
        }
        // The surface fills its container (-1 is match_parent) and starts INVISIBLE; only
        // startView, reached after onViewSuccess, makes it visible.
        surfaceView = ViERenderer.CreateRenderer(mContext, true);
        Constraints.LayoutParams layoutParams = new Constraints.LayoutParams(-1, -1);
        surfaceView.setLayoutParams(layoutParams);
        surfaceView.setVisibility(INVISIBLE);
        ((FrameLayout) mRootView.findViewById(R.id.gnet_video_view_surface_container)).addView(surfaceView);

        // Must run after surfaceView is created, because the mode 3 path calls
        // setZOrderMediaOverlay on it.
        addMeetingBarListener();
        // Only success is acted on; on an auth or session error the surface stays hidden.
        videoEventsObserver = new VideoEventsObserver() {
            @Override
            public void onViewSuccess(long userId) {
                startView();
            }

            @Override
            public void onChannelAuthError(long channelKey) {

            }

            @Override
            public void onSessionError(long userId, String errCode, String errMsg) {

            }
        };
        RoomService.getService().getVideoService().startViewVideo(viewInstance, surfaceView, videoEventsObserver);

        // The detector is fed only by the drag touch listener, so single taps are reported only
        // while that listener is installed in mode 3.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                notifySingleTapEvent();
                return false;
            }
        });
    }

    /**
     * In mode 3 the first call registers the bar listener, raises the surface, builds the drag
     * handler and wires the close button. Later calls, such as from updateConfig, only reinstall
     * the touch handler and resync the offset and close button. Other modes reset the offset, hide
     * the button and drop touch handling.
     */
    private void addMeetingBarListener() {
        if (viewInstance == null) {
            return;
        }
        if (viewInstance.getViewMode() == 3) {
            if (meetingBarListener == null) {
                meetingBarListener = new MeetingBarListener() {
                    @Override
                    public void onBarVisibleChanged(boolean visible) {
                        updateCloseBtnVisible();
                        VideoView.this.onBarVisibleChanged(visible);
                    }
                };
                RoomService.getService().getPoolService().addMeetingBarVisibleListener(meetingBarListener);
                // Places this video surface above other regular surfaces in the window, so the
                // floating tile is not drawn behind a full-size video.
                this.surfaceView.setZOrderMediaOverlay(true);
                bringToFront();
                setTouchListener();
                mBtnClose.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        RoomService.getService().getPoolService().hideVideo(viewInstance);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            setOnTouchListener(onTouchListener);
            // Applies the current bar state at once instead of waiting for the next change.
            onBarVisibleChanged(RoomService.getService().getPoolService().isBarVisible());
            updateCloseBtnVisible();
        } else {
            setTranslationY(0);
            updateCloseBtnVisible();
            setOnTouchListener(null);
        }
    }

    private void updateCloseBtnVisible() {
        if (viewInstance == null || viewInstance.getViewMode() != 3) {
            mBtnClose.setVisibility(View.GONE);
            return;
        }

        // 控屏模式下 只有主持人显示关闭按钮
        if (ControlService.getService().isMasterControl()) {
            // With master control active, only a user whose role is master sees the button, and
            // only while the bar is visible; without master control every user sees it while the
            // bar is visible.
            CbTangUser user = MainBusiness.getInstance().getconfMyUser();
            if (user != null && user.isRoleMaster()) {
                mBtnClose.setVisibility(RoomService.getService().getPoolService().isBarVisible() ? View.VISIBLE : View.GONE);
            } else {
                mBtnClose.setVisibility(View.GONE);
            }
        } else {
            mBtnClose.setVisibility(RoomService.getService().getPoolService().isBarVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lifts the tile so at least 90dp is left below its bottom edge. With a 30dp gap, the offset
     * is 30 - 90 = -60dp, animated over 300 ms. A bottom of 0, meaning not yet laid out, counts as
     * zero gap, so the full 90dp lift applies.
     */
    private void onBarVisibleChanged(boolean visible) {
        if (viewInstance.getViewMode() != 3) {
            setTranslationY(0);
            return;
        }
        int spaceHeightFromBottom = ((ViewGroup) getParent()).getBottom() - getBottom();
        if (getBottom() == 0) {
            spaceHeightFromBottom = 0;
        }
        if (visible) {
            if (spaceHeightFromBottom < CommonUtil.getPixelFromDp(mContext, 90)) {
                int offsetY = spaceHeightFromBottom - CommonUtil.getPixelFromDp(mContext, 90);
                animate().setInterpolator(new DecelerateInterpolator()).setDuration(300).translationY(offsetY).start();
            }
        } else {
            // Hiding the bar returns the tile to zero offset, but only if it was moved.
            if (getTranslationY() != 0) {
                animate().setInterpolator(new DecelerateInterpolator()).setDuration(300).translationY(0).start();
            }
        }
    }

    /**
     * Raw screen coordinates of the previous touch; they are reset after each move, so dx and dy
     * are step deltas, not totals from the press.
     */
    int lastX, lastY;

    private void setTouchListener() {
        onTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {

                if (isAnimating) {
                    return true;
                }

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Stops the parent from taking over the gesture as a scroll while the tile
                        // is dragged.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        ViewGroup parent = (ViewGroup) getParent();
                        //全屏宽高
                        screenWidth = parent.getWidth();
                        screenHeight = parent.getHeight();
                        //获得按下时的坐标
                        lastX = (int) motionEvent.getRawX();
                        lastY = (int) motionEvent.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        //获得偏移量
                        int dx = (int) motionEvent.getRawX() - lastX;
                        int dy = (int) motionEvent.getRawY() - lastY;
                        //获得左上右下的坐标
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right >= screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom >= screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }
                        // Moves the view directly with layout(), without changing its layout
                        // params; the snap listener turns the final position into margins.
                        v.layout(left, top, right, bottom);
                        //重置起始坐标
                        lastX = (int) motionEvent.getRawX();
                        lastY = (int) motionEvent.getRawY();
                        break;


                    case MotionEvent.ACTION_UP:

                        getParent().requestDisallowInterceptTouchEvent(false);
                        int currentLeft = v.getLeft();
                        int currentRight = v.getRight();
                        int currentTop = v.getTop();
                        int currentBottom = v.getBottom();
                        // Distance to the nearest parent edge, with ties taken in the order left,
                        // top, right, bottom. For a 1080x1920 parent and bounds left 100, right
                        // 400, top 800, bottom 1200, the distances are 100, 680, 800 and 720, so
                        // the tile slides 100px left.
                        int distance = Math.min(Math.min(currentLeft, screenWidth - currentRight), Math.min(currentTop, screenHeight - currentBottom));

                        if (distance == currentLeft) {
                            // left
                            v.animate().translationX(-currentLeft).setDuration(200).setListener(new MyAnimatiorListener(-currentLeft, 0)).start();
                        } else if (distance == currentTop) {
                            // top
                            v.animate().translationY(-currentTop).setDuration(200).setListener(new MyAnimatiorListener(0, -currentTop)).start();
                        } else if (distance == (screenWidth - currentRight)) {
                            // right
                            v.animate().translationX(screenWidth - currentRight).setDuration(200).setListener(new MyAnimatiorListener(screenWidth - currentRight, 0)).start();
                        } else if (distance == (screenHeight - currentBottom)) {
                            //bottom
                            v.animate().translationY(screenHeight - currentBottom).setDuration(200).setListener(new MyAnimatiorListener(0, screenHeight - currentBottom)).start();
                        } else {
                            v.animate().translationX(-currentLeft).setDuration(200).start();
                        }
                        break;
                }
                // Every event that is not consumed during an animation also goes to the tap
                // detector, and the listener returns true whatever the detector decides.
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        };
        setOnTouchListener(onTouchListener);
    }

    /**
     * Holds the snap offset; when the animation ends it moves that offset from translation into
     * the view's real bounds and margins.
     */
    private class MyAnimatiorListener extends AnimatorListenerAdapter {

        private int translationX = 0;
        private int translationY = 0;

        public MyAnimatiorListener(int translationX, int translationY) {
            this.translationX = translationX;
            this.translationY = translationY;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Translation is cleared and the bounds are shifted by the same amount in the same
            // frame, so the view does not visibly jump.
            setTranslationX(0);
            setTranslationY(0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
            setLeft(getLeft() + translationX);
            setRight(getRight() + translationX);
            setTop(getTop() + translationY);
            setBottom(getBottom() + translationY);

            // The params object is changed in place, storing the snapped position as distances
            // from the parent's right and bottom.
            layoutParams.bottomMargin = screenHeight - getBottom();
            layoutParams.rightMargin = screenWidth - getRight();
            // animate() returns the same animator each time, so the listener is detached here;
            // otherwise later bar-offset animations would rerun this bookkeeping.
            animate().setListener(null);
            isAnimating = false;
        }
    }

    @Override
    public void stopView() {
        // The null guard makes a second call, such as from onDetachedFromWindow after an earlier
        // stop, do nothing.
        if (surfaceView == null) {
            return;
        }
        // Viewing is stopped in the video service before the surface is removed from its
        // container.
        RoomService.getService().getVideoService().stopViewVideo(viewInstance);

        FrameLayout layout = mRootView.findViewById(R.id.gnet_video_view_surface_container);
        layout.removeView(surfaceView);
        surfaceView = null;
    }

    @Override
    public void startView() {
        super.startView();
        surfaceView.setVisibility(VISIBLE);
        // Keeps the name label above the surface container once the video becomes visible.
        mNameView.bringToFront();
    }

    @Override
    public void updateConfig() {
        // Reuses the same 12/11-character truncation rule as startLoad, then reevaluates the mode
        // 3 floating behaviour.
        if (viewInstance.getUser() != null) {
            if (viewInstance.getUser().getUserName().length() > 12) {
                mNameView.setText(viewInstance.getUser().getUserName().substring(0, 11) + "...");
            } else {
                mNameView.setText(viewInstance.getUser().getUserName());
            }
        }
        addMeetingBarListener();
    }

    @Override
    public void setViewInstance(ViewInstance instance) {
        super.setViewInstance(instance);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach builds a new surface and starts viewing again; detaching undoes this.
        startLoad();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The bar listener is unregistered and cleared so that a later attach registers it again.
        if (meetingBarListener != null) {
            RoomService.getService().getPoolService().removeMeetingBarVisibleListener(meetingBarListener);
            meetingBarListener = null;
        }
        stopView();
        OrientationSensor.getInstance().unregisterListener(orientationListener);
        LogUtil.i(TAG, this.toString() + " onDetached()");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The parent size is refreshed before the bar offset is recomputed, because that offset
        // and later drag clamping depend on it.
        ViewGroup parent = (ViewGroup) getParent();
        screenWidth = parent.getWidth();
        screenHeight = parent.getHeight();
        onBarVisibleChanged(RoomService.getService().getPoolService().isBarVisible());
        super.onConfigurationChanged(newConfig);
    }
}
