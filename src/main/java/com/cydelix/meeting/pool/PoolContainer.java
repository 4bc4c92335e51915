/*
 * Lays out a meeting's media views inside one ConstraintLayout by inflating a template layout for
 * the current layout type code and orientation, then copying its child ids and constraints onto
 * the live views. showMediaList creates or reuses one BaseMediaView per ViewInstance of a page and
 * tracks them in viewMap, and refreshLayout re-applies the template for the same views when the
 * orientation changes. Touches pass through onInterceptTouchEvent, an OnTouchListener and a
 * GestureDetector, which turn drags and flings into resizing a portrait share view, hiding a
 * landscape float view, paging or listener callbacks. Taps on child views arrive as local
 * broadcasts through TapEventReceiver. The setters for StreamService, PoolSyncService, the
 * activity delegate and the listeners must run before a page is shown or a gesture arrives, and
 * one of the release methods must run to unregister the receiver.
 */
package com.cydelix.meeting.pool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sellelor.common.utils.DensityUtils;
import com.sellelor.common.utils.LogUtil;
import com.sellelor.common.utils.ResUtils;
import com.cydelix.TangSdkApp;
import com.cydelix.comment.view.CommentJsBridge;
import com.cydelix.meeting.pool.data.DataUserView;
import com.cydelix.meeting.pool.data.PoolInvisibleView;
import com.cydelix.meeting.pool.desktop.DesktopView;
import com.cydelix.meeting.pool.desktop.WhiteBoardMediaView;
import com.cydelix.meeting.pool.overall.OverallUserView;
import com.cydelix.meeting.pool.video.VideoView;
import com.cydelix.meeting.pool.videosign.VideoSignContainerHolder;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.sdk.manager.TangService;
import com.cydelix.service.ConfigService;
import com.cydelix.service.PoolSyncService;
import com.cydelix.service.StreamService;
import com.cydelix.service.bean.GNetUser;
import com.cydelix.service.bean.VideoResolutionConfig;
import com.cydelix.tangmeeting.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public class PoolContainer extends ConstraintLayout {
    /**
     * Turns a completed fling into either a collapse or expand of the portrait share view or one
     * of four direction callbacks, and turns a plain tap on the container into onSingleTap with no
     * target. Direction calls go through a weak reference to the container, so they are skipped
     * once it is gone.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int FLIP_DISTANCE = 100;
        private final WeakReference<PoolContainer> reference;

        public GestureListener(PoolContainer poolContainer) {
            this.reference = new WeakReference<>(poolContainer);
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            // While a share view is zoomed or drawing is enabled, interception is off and the
            // fling is left to the child view.
            if (!PoolContainer.this.interceptMotionEvent) {
                return false;
            }
            // The height is read when the fling ends and captured by the posted runnables, so
            // every target height below is derived from the container height minus the fixed
            // padding.
            int screenHeight = PoolContainer.this.getHeight();
            if (motionEvent != null && motionEvent2 != null) {
                // Portrait share with the share view expanded: an upward fling of more than 10 px
                // on screen with vertical speed above 100 px/s collapses it. This path runs only
                // above API 23; on older versions the OnTouchListener does nothing and flingDown
                // calls slideDown instead.
                if (PoolContainer.this.isShareAndPortrait() && PoolContainer.this.isSlide && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // 向上拖动
                    if (motionEvent.getRawY() - motionEvent2.getRawY() > 10.0f && Math.abs(f2) > 100) {
                        // Only a desktop or whiteboard view in the first slot can be resized;
                        // anything else ends the gesture without a direction callback.
                        final View view = PoolContainer.this.getChildAt(0);
                        if (view == null || !(view instanceof DesktopView || view instanceof WhiteBoardMediaView)) {
                            return false;
                        }
                        view.post(new Runnable() {
                            public void run() {
                                // Example: container 2000 px high and padding 200 px gives 2000 /
                                // 2 - 200 = 800 px, half of the area left inside the top and
                                // bottom padding. The second child is shown again only when the
                                // container holds exactly two children.
                                view.getLayoutParams().height = (screenHeight / 2) - PoolContainer.this.padding;
                                view.requestLayout();
                                ((BaseMediaView) view).getChildAt(0).setBackgroundColor(ResUtils.getColor(PoolContainer.this.getContext(), R.color.gnet_skin_pool_itemBgColor));
                                if (PoolContainer.this.getChildCount() == 2) {
                                    PoolContainer.this.getChildAt(1).setVisibility(View.VISIBLE);
                                }
                                // The pool is synced and isSlide cleared inside the runnable, so
                                // the state flips only together with the applied height.
                                PoolContainer.this.poolSyncService.syncMasterPool(PoolContainer.this);
                                PoolContainer.this.isSlide = false;
                            }
                        });
                        return false;
                    }
                }
                // Mirror of the collapse case: with the share view collapsed, a downward fling of
                // the same size expands it to height minus two paddings (1600 px in the same
                // example) and hides the second child.
                if (PoolContainer.this.isShareAndPortrait() && !PoolContainer.this.isSlide && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // 向下拖动
                    if (motionEvent.getRawY() - motionEvent2.getRawY() < -10.0f && Math.abs(f2) > 100) {
                        final View view = PoolContainer.this.getChildAt(0);
                        if (view == null || !(view instanceof DesktopView || view instanceof WhiteBoardMediaView)) {
                            return false;
                        }
                        view.post(new Runnable() {
                            public void run() {
                                view.getLayoutParams().height = screenHeight - PoolContainer.this.padding * 2;
                                view.requestLayout();
                                ((BaseMediaView) view).getChildAt(0).setBackgroundColor(ResUtils.getColor(PoolContainer.this.getContext(), R.color.gnet_skin_pool_bgColor));
                                if (PoolContainer.this.getChildCount() == 2) {
                                    PoolContainer.this.getChildAt(1).setVisibility(View.GONE);
                                }
                                PoolContainer.this.poolSyncService.syncMasterPool(PoolContainer.this);
                                PoolContainer.this.isSlide = true;
                            }
                        });
                        return false;
                    }
                }
                // Other flings compare view-local coordinates with a 100 px threshold. Vertical
                // movement is tested first and returns, so a diagonal fling of 150 px up and 150
                // px left counts only as up; the right test can pass only when the left test
                // failed, since both use the same x difference with opposite sign.
                if (motionEvent.getY() - motionEvent2.getY() > 100.0f) { //向上滑
                    LogUtil.i(PoolContainer.TAG, "向上滑...");
                    if (this.reference.get() != null) {
                        this.reference.get().flingUp();
                    }
                    return false;
                } else if (motionEvent2.getY() - motionEvent.getY() > 100.0f) { //向下滑
                    LogUtil.i(PoolContainer.TAG, "向下滑...");
                    if (this.reference.get() != null) {
                        this.reference.get().flingDown();
                    }
                    return false;
                } else if (motionEvent.getX() - motionEvent2.getX() > 100.0f) { //向左滑
                    LogUtil.i(PoolContainer.TAG, "向左滑...");
                    if (this.reference.get() != null) {
                        this.reference.get().flingLeft();
                    }
                }
                if (motionEvent2.getX() - motionEvent.getX() > 100.0f) { //向右滑
                    LogUtil.i(PoolContainer.TAG, "向右滑...");
                    if (this.reference.get() != null) {
                        this.reference.get().flingRight();
                    }
                }
                Log.d("TAG", motionEvent2.getX() + " " + motionEvent2.getY());
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if (this.reference.get() != null) {
                this.reference.get().onSingleTap(-1, -1);
            }
            return false;
        }
    }

    /**
     * Receives single and double tap broadcasts sent through LocalBroadcastManager with a view
     * type and group id, and forwards them to the container. It registers itself in its
     * constructor, so each instance receives from creation until release() is called.
     */
    private static final class TapEventReceiver extends BroadcastReceiver {
        private final WeakReference<PoolContainer> reference;

        public TapEventReceiver(PoolContainer poolContainer) {
            this.reference = new WeakReference<>(poolContainer);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("gnet_base_media_single_tap");
            intentFilter.addAction("gnet_base_media_double_tap");
            LocalBroadcastManager.getInstance(TangSdkApp.INSTANCE.getAppContext()).registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                // Missing extras default to -1, which onSingleTap and onDoubleTap treat as no
                // target because both require type and group id above zero.
                long longExtra = intent.getLongExtra("gnet_local_data_group_id", -1L);
                int intExtra = intent.getIntExtra("gnet_local_data_view_type", -1);
                if (TextUtils.equals("gnet_base_media_single_tap", intent.getAction())) {
                    if (this.reference.get() != null) {
                        this.reference.get().onSingleTap(intExtra, longExtra);
                    }
                } else if (TextUtils.equals("gnet_base_media_double_tap", intent.getAction()) && this.reference.get() != null) {
                    this.reference.get().onDoubleTap(intExtra, longExtra);
                }
            }
        }

        public void release() {
            LogUtil.i(PoolContainer.TAG, "SingleTapEventReceiver release()");
            // Unregisters from the same application-context manager used for registration.
            LocalBroadcastManager.getInstance(TangSdkApp.INSTANCE.getAppContext()).unregisterReceiver(this);
        }
    }

    /**
     * Receives horizontal flings; cleared when a page becomes empty and by every release method.
     */
    public interface FlingListener {
        void onFlingLeft();

        void onFlingRight();
    }

    /**
     * Receives vertical paging: fetchNextPage on an upward fling, fetchPrevPage on a downward
     * fling when the stream service can load a previous page, and slideDown on other downward
     * flings.
     */
    public interface PageListener {
        void fetchNextPage();

        void fetchPrevPage();

        void slideDown();
    }

    /**
     * Receives taps that are not consumed by the float-view branch of onSingleTap.
     */
    public interface SingleTapListener {
        void onSingleTap();
    }

    private static final String TAG = "PoolContainer";
    /**
     * Portrait layout resources keyed by layout type code; showMediaList accepts a page only when
     * its code is a key here. Several codes share a resource, for example 2, 8, 14, 15 and 18 all
     * use the two-view average layout.
     */
    private static final HashMap<Integer, Integer> layoutMap = new HashMap<Integer, Integer>() {
        {
            put(Integer.valueOf(10), Integer.valueOf(R.layout.gnet_layout_pool_average_6));
            put(Integer.valueOf(4), Integer.valueOf(R.layout.gnet_layout_pool_average_4));
            put(Integer.valueOf(1), Integer.valueOf(R.layout.gnet_layout_pool_fullscreen));
            put(Integer.valueOf(2), Integer.valueOf(R.layout.gnet_layout_pool_average_2));
            put(Integer.valueOf(7), Integer.valueOf(R.layout.gnet_layout_pool_float_2));
            put(Integer.valueOf(8), Integer.valueOf(R.layout.gnet_layout_pool_average_2));
            put(Integer.valueOf(9), Integer.valueOf(R.layout.gnet_layout_pool_list_4));
            put(Integer.valueOf(11), Integer.valueOf(R.layout.gnet_layout_pool_data_average));
            put(Integer.valueOf(12), Integer.valueOf(R.layout.gnet_layout_pool_overall_4));
            put(Integer.valueOf(13), Integer.valueOf(R.layout.gnet_layout_pool_overall_4));
            put(Integer.valueOf(15), Integer.valueOf(R.layout.gnet_layout_pool_average_2));
            put(Integer.valueOf(14), Integer.valueOf(R.layout.gnet_layout_pool_average_2));
            put(Integer.valueOf(16), Integer.valueOf(R.layout.gnet_layout_pool_average_3));
            put(Integer.valueOf(17), Integer.valueOf(R.layout.gnet_layout_pool_average_5));
            put(Integer.valueOf(18), Integer.valueOf(R.layout.gnet_layout_pool_average_2));
        }
    };
    /**
     * Landscape resources with the same fifteen keys as layoutMap, so every accepted code also
     * resolves in landscape. Codes that share a portrait layout can differ here, for example 8
     * uses the float layout while 15 and 18 use the overall list layout.
     */
    private static final HashMap<Integer, Integer> layoutMapH = new HashMap<Integer, Integer>() {
        {
            put(Integer.valueOf(10), Integer.valueOf(R.layout.gnet_layout_pool_average_6_landscape));
            put(Integer.valueOf(4), Integer.valueOf(R.layout.gnet_layout_pool_average_4_landscape));
            put(Integer.valueOf(1), Integer.valueOf(R.layout.gnet_layout_pool_fullscreen));
            put(Integer.valueOf(2), Integer.valueOf(R.layout.gnet_layout_pool_average_2_landscape));
            put(Integer.valueOf(7), Integer.valueOf(R.layout.gnet_layout_pool_float_2_landscape));
            put(Integer.valueOf(8), Integer.valueOf(R.layout.gnet_layout_pool_float_2_landscape));
            put(Integer.valueOf(9), Integer.valueOf(R.layout.gnet_layout_pool_list_4_landscape));
            put(Integer.valueOf(11), Integer.valueOf(R.layout.gnet_layout_pool_data_average_landscape));
            put(Integer.valueOf(12), Integer.valueOf(R.layout.gnet_layout_pool_overall_4_landscape));
            put(Integer.valueOf(13), Integer.valueOf(R.layout.gnet_layout_pool_overall_3_landscape));
            put(Integer.valueOf(15), Integer.valueOf(R.layout.gnet_layout_pool_overall_list_2_landscape));
            put(Integer.valueOf(14), Integer.valueOf(R.layout.gnet_layout_pool_average_2_landscape));
            put(Integer.valueOf(16), Integer.valueOf(R.layout.gnet_layout_pool_average_3_landscape));
            put(Integer.valueOf(17), Integer.valueOf(R.layout.gnet_layout_pool_average_5_landscape));
            put(Integer.valueOf(18), Integer.valueOf(R.layout.gnet_layout_pool_overall_list_2_landscape));
        }
    };
    /**
     * Page last applied by showMediaList; null before the first non-empty page and after
     * release(), which is why the public helpers check it first.
     */
    private ViewPage currentViewPage;
    private FlingListener flingListener;
    /**
     * Blank view that fills the template slot at index 5 when a page has five entries or more than
     * six.
     */
    private View holderView;
    private InMeetingActivity.InMeetingActivityDelegate inMeetingActivityDelegate;
    CommentJsBridge jsBridge;
    private PageListener pageListener;
    private PoolSyncService poolSyncService;
    private ScaleChangeListener scaleListener;
    private SingleTapListener singleTapListener;
    private StreamService streamService;
    /**
     * Touch coordinates recorded on ACTION_DOWN in onInterceptTouchEvent; y is also overwritten on
     * each portrait-share move, so drag distances are measured from the previous move.
     */
    private float x;
    private float y;
    /**
     * Layout type code currently applied, -1 until the first non-empty page. It can differ from
     * the page's own layout when a double tap forces the float layout, and refreshLayout does
     * nothing while it is not positive.
     */
    private int currentLayout = -1;
    /**
     * Read from resources at construction and changed only in onConfigurationChanged; it selects
     * between layoutMap and layoutMapH.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * True when the portrait share view is expanded to nearly full height, or in landscape when
     * the second view has been slid away. refreshLayout resets it, and so does laying out a page
     * of two or more entries.
     */
    private boolean isSlide = false;
    /**
     * Inflated templates keyed by layout resource id. They are never attached to the window; only
     * their child ids and constraints are copied, and the release methods clear the cache.
     */
    private final Map<Integer, ConstraintLayout> templateMap = new ConcurrentHashMap();
    /**
     * Cleared while a share view is zoomed (scale not exactly 1.0) or drawing is enabled, so drags
     * and flings then reach the child instead of the pool.
     */
    private boolean interceptMotionEvent = true;
    /**
     * Set when a double tap forces a two-view share page into the float layout in portrait; while
     * set, showMediaList keeps substituting the float layout for those pages.
     */
    private boolean forceLayout = false;
    /**
     * Toggled by double taps. While true, showMediaList does not release the orientation request
     * for share pages.
     */
    private boolean isLockOrientation = false;
    /**
     * Set when a double tap rotates a fullscreen share; showMediaList clears it and releases the
     * orientation once the page is no longer a fullscreen share.
     */
    private boolean orientationChanged = false;
    private boolean isMeetingBarShow = true;
    private boolean enableRotate = true;
    private boolean enableFling = true;
    private boolean isPortrait = true;
    private boolean hasReleased = false;
    /**
     * Deferred request raised by checkNeedSwitch before a rotation; onConfigurationChanged
     * consumes it after the new orientation has been laid out.
     */
    private boolean needSwitch = false;
    private GestureDetector gestureDetector;
    private final Context mContext;
    /**
     * 72 dp in pixels; used as top and bottom padding in portrait share layouts and as the margin
     * in every share-view height limit.
     */
    private final int padding;
    private final TapEventReceiver tapEventReceiver;
    private final View.OnTouchListener onTouchListener;
    final int FLING_MIN_DISTANCE = 10;
    final int FLING_MIN_VELOCITY = 100;
    /**
     * True between a portrait-share move and its up event; flingUp and the newer-API path of
     * flingDown ignore flings while it is set.
     */
    private Boolean isDrag = Boolean.valueOf(false);
    /**
     * ViewInstance key to live child view. It must stay in step with the children: removeAllViews
     * clears it, and showMediaList updates entries alongside every addView and removeView.
     */
    private final Map<String, BaseMediaView> viewMap;

    public PoolContainer(Context context) {
        this(context, null);
    }

    /**
     * The orientation is read before the views are built, and the tap receiver registers
     * immediately, so a release method must eventually run for every container created.
     */
    public PoolContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        this.currentOrientation = this.mContext.getResources().getConfiguration().orientation;
        this.viewMap = new ConcurrentHashMap();
        this.gestureDetector = new GestureDetector(this.mContext, new GestureListener(this));
        this.tapEventReceiver = new TapEventReceiver(this);
        this.onTouchListener = new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Android calls this listener before onTouchEvent for events the container handles
                // itself. It always returns false, so onTouchEvent and the gesture detector still
                // see every event. On API 23 and below it does nothing.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    return false;
                }
                if (!PoolContainer.this.interceptMotionEvent) {
                    return false;
                }
                int action = motionEvent.getAction();
                int screenHeight = PoolContainer.this.getHeight();
                // DOWN is handled in onInterceptTouchEvent, which records x and y.
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) { // 滑动过程
                        float y = motionEvent.getY();
                        if (PoolContainer.this.isShareAndPortrait()) {
                            PoolContainer.this.isDrag = true;
                            // Distance since the previous move, because y is overwritten at the
                            // end of this branch; a positive value means the finger moved down.
                            final float finalDistance = (y - PoolContainer.this.y);    // 拖拽距离
                            final View shareView = PoolContainer.this.getChildAt(0); // 第1个子View，是竖屏页面的共享画面
                            final View videoView = PoolContainer.this.getChildAt(1); // 第2个子View，是竖屏页面的视频画面
                            // Collapsed share view and finger moving down: the share view grows. A
                            // video view whose height is 0 (sized by constraints) first gets a
                            // fixed height of half the container minus padding and loses its
                            // bottom constraint, so it keeps its size while the share view pushes
                            // it down.
                            if (!PoolContainer.this.isSlide && finalDistance > 0.0f) {
                                if (videoView != null) {
                                    final ConstraintLayout.LayoutParams layoutParams =
                                            (ConstraintLayout.LayoutParams) videoView
                                                    .getLayoutParams(); // 拖拽过程中实时设置视频画面的height
                                    if (layoutParams.height == 0) {
                                        videoView.post(new Runnable() {
                                            public void run() {
                                                layoutParams.height = screenHeight / 2 -
                                                        PoolContainer.this.padding;
                                                layoutParams.bottomToBottom = -1;
                                                videoView.setLayoutParams(layoutParams);
                                                videoView.requestLayout();
                                            }
                                        });
                                    }
                                }

                                // 拖拽过程中实时设置共享画面的height
                                if ((shareView instanceof DesktopView ||
                                        shareView instanceof WhiteBoardMediaView) &&
                                        shareView.getLayoutParams().height <= screenHeight) {
                                    shareView.post(new Runnable() {
                                        public void run() {
                                            ViewGroup.LayoutParams layoutParams = shareView.getLayoutParams();
                                            // Example: container 2000 px, padding 200 px, share
                                            // view 800 px high, finger moved 50 px down: max(800,
                                            // 800) + 70 = 870, then min(1600, 870) = 870. The 1.4
                                            // factor makes the view grow faster than the finger
                                            // moves.
                                            layoutParams.height = Math.min(screenHeight -
                                                            PoolContainer.this.padding * 2,
                                                    Math.max(screenHeight / 2 - PoolContainer.this
                                                                    .padding,
                                                            shareView.getHeight()) + (int) (finalDistance * 1.4));
                                            shareView.requestLayout();
                                        }
                                    });
                                }
                            }
                            // Expanded share view and finger moving up: it shrinks by 1.4 times
                            // the distance, never below half the container minus padding, and the
                            // video view is made visible again if it was hidden.
                            if (PoolContainer.this.isSlide && finalDistance < 0.0f &&
                                    (shareView instanceof DesktopView ||
                                            shareView instanceof WhiteBoardMediaView) &&
                                    shareView.getLayoutParams().height >= screenHeight / 2) {
                                shareView.post(new Runnable() {
                                    public void run() {
                                        ViewGroup.LayoutParams layoutParams = shareView.getLayoutParams();
                                        layoutParams.height = Math.max(screenHeight / 2 -
                                                        PoolContainer.this.padding,
                                                shareView.getHeight() +
                                                        (int) (finalDistance * 1.4));
                                        shareView.requestLayout();
                                        // 共享画面上滑时，恢复视频画面可见
                                        if (videoView.getVisibility() == View.GONE) {
                                            videoView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            PoolContainer.this.y = y;
                        }
                    }
                } else if (PoolContainer.this.isShareAndPortrait()) {
                    PoolContainer.this.isDrag = false;
                    final View shareView = PoolContainer.this.getChildAt(0);
                    if (shareView != null && (shareView instanceof DesktopView || shareView instanceof WhiteBoardMediaView)) {
                        // On lift the share view snaps. Below three quarters of the container
                        // (1500 px for 2000 px) it collapses to half minus padding, otherwise it
                        // expands to full height minus two paddings. isSlide is set inside the
                        // same runnable as the height, and onPullUp or onPullDown informs the
                        // share view.
                        if (shareView.getLayoutParams().height < (screenHeight * 3) / 4) {  // 四分之三屏幕高度
                            shareView.post(new Runnable() {
                                public void run() {
                                    PoolContainer.this.isSlide = false;
                                    shareView.getLayoutParams().height = (screenHeight / 2) - PoolContainer.this.padding;
                                    ((BaseMediaView) shareView).getChildAt(0).setBackgroundColor(ResUtils.getColor(PoolContainer.this.getContext(), R.color.gnet_skin_pool_itemBgColor));
                                    shareView.requestLayout();
                                    ((BaseMediaView) shareView).onPullUp();
                                }
                            });
                        } else {
                            shareView.post(new Runnable() {
                                public void run() {
                                    PoolContainer.this.isSlide = true;
                                    shareView.getLayoutParams().height = screenHeight - PoolContainer.this.padding * 2;
                                    ((BaseMediaView) shareView).getChildAt(0).setBackgroundColor(ResUtils.getColor(PoolContainer.this.getContext(), R.color.gnet_skin_pool_bgColor));
                                    shareView.requestLayout();
                                    ((BaseMediaView) shareView).onPullDown();
                                }
                            });
                        }
                    }
                }
                return false;
            }
        };

        // The padding is set after the listener is created; the listener reads it only when events
        // arrive, after the constructor has finished.
        this.padding = DensityUtils.dp2px(this.mContext, 72.0f);

        setOnTouchListener(this.onTouchListener);
    }

    /**
     * Passes an ActivityInfo orientation request to the activity delegate; does nothing once
     * rotation is disabled. The delegate must be set before any double tap or page with a share
     * arrives.
     */
    private void changeOrientation(int i) {
        if (this.enableRotate) {
            this.inMeetingActivityDelegate.changeOrientation(i);
        }
    }

    /**
     * Looks up the tapped view by type, a dash and group id. Only video or overall views take
     * part: with z true the stream service's onSingleTap runs at once; otherwise, in the
     * average-float layout, the call is deferred through needSwitch until the rotation finishes.
     */
    private void checkNeedSwitch(boolean z, int i, long j) {
        if (this.viewMap.containsKey(i + "-" + j)) {
            BaseMediaView baseMediaView = this.viewMap.get(i + "-" + j);
            if (!baseMediaView.getViewInstance().isVideo() && !baseMediaView.getViewInstance().isOverAll()) {
                return;
            }
            if (z) {
                this.streamService.onSingleTap();
            } else if (this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2) {
                this.needSwitch = true;
            }
        }
    }

    /**
     * Downward fling, in priority order: previous page if the stream service can load one; in
     * portrait share, slideDown (on newer APIs only when expanded and not dragging); in landscape
     * share, slide the second view away if it is a video or overall view; otherwise slideDown.
     */
    private void flingDown() {
        if (this.enableFling && this.pageListener != null) {
            if (this.streamService.canLoadPrePage()) {
                this.pageListener.fetchPrevPage();
            } else if (isShareAndPortrait()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    if (this.isSlide && !this.isDrag) {
                        this.pageListener.slideDown();
                    }
                } else {
                    this.pageListener.slideDown();
                }
            } else if (isShareAndLandscape() && !this.isSlide) {
                // The second child is cast to BaseMediaView, so landscape share layouts must place
                // a media view in the second slot.
                final BaseMediaView baseMediaView = (BaseMediaView) getChildAt(1);
                if (baseMediaView.getViewInstance().isVideo() || baseMediaView.getViewInstance().isOverAll()) {
                    this.isSlide = true;
                    baseMediaView.setVisibility(View.GONE);
                    // Besides GONE, the view is moved down by the full container height; flingUp
                    // resets the translation to 0 when it brings the view back.
                    baseMediaView.setTranslationY((float) getHeight());
                    this.poolSyncService.syncMasterPool(this);
                    return;
                }
                this.pageListener.slideDown();
            } else {
                this.pageListener.slideDown();
            }
        }
    }

    private void flingLeft() {
        if (this.flingListener != null) {
            this.flingListener.onFlingLeft();
        }
    }

    private void flingRight() {
        if (this.flingListener != null) {
            this.flingListener.onFlingRight();
        }
    }

    /**
     * Upward fling: ignored while fling is disabled, no page listener is set or a drag is in
     * progress. In landscape share with the second view slid away, it brings that view back;
     * otherwise it asks for the next page.
     */
    private void flingUp() {
        if (!this.enableFling || this.pageListener == null || this.isDrag.booleanValue()) {
            return;
        }
        if (isShareAndLandscape() && this.isSlide) {
            final BaseMediaView baseMediaView = (BaseMediaView) getChildAt(1);
            if (baseMediaView.getViewInstance().isVideo() || baseMediaView.getViewInstance().isOverAll()) {
                this.isSlide = false;
                baseMediaView.setVisibility(View.VISIBLE);
                baseMediaView.setTranslationY(0.0f);
                this.poolSyncService.syncMasterPool(this);
                return;
            }
        }
        this.pageListener.fetchNextPage();
    }

    // 根据布局资源获取模板ConstraintLayout，并缓存
    private ConstraintLayout getTemplateLayout(int i) {
        // Returns the template for a layout resource id, inflating it without a parent on first
        // use and caching it in templateMap. Later calls return the cached instance, so the
        // landscape margin adjustment below happens only at first inflation.
        ConstraintLayout constraintLayout;
        if (this.templateMap.containsKey(i)) {
            constraintLayout = this.templateMap.get(i);
        } else {
            constraintLayout = (ConstraintLayout) LayoutInflater.from(this.mContext).inflate(i, null);
            this.templateMap.put(i, constraintLayout);
            // Only when the current layout is the live-share two-view layout and the container is
            // not portrait are the two template children given vertical margins based on the
            // display's width to height ratio.
            if (this.currentLayout == PoolLayoutType.LIVE_SHARE_2 && !isPortrait().booleanValue()) {  // 横屏下按屏幕宽高比调整上下边距
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                float f = ((float) displayMetrics.widthPixels) * 1.0f;
                float f2 = (float) displayMetrics.heightPixels;
                float f3 = (f * 1.0f) / f2;
                LogUtil.i(TAG, displayMetrics.widthPixels + ", " + displayMetrics.heightPixels + ", " + f3);
                // Above the threshold ratio only the side margin is computed and logged; no layout
                // parameter changes in that branch.
                if (f3 > 2.3402777f) {
                    f3 = ((f2 / 9.0f) * 21.0625f);
                    float f4 = (((float) displayMetrics.widthPixels) - f3) / 2.0f;
                    LogUtil.i(TAG, "> margin : " + f4);
                } else {
                    // Example: 2340 x 1080 px gives ratio 2.17, below the threshold, so 2340 /
                    // 21.0625 * 9 = 999.9 and the margin is (1080 - 999.9) / 2 = 40 px, set as top
                    // and bottom margin on both template children.
                    f3 = ((((float) displayMetrics.widthPixels) / 21.0625f) * 9.0f);
                    f3 = (((float) displayMetrics.heightPixels) - f3) / 2.0f;
                    Log.i("Constraint", "< margin : " + f3);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) constraintLayout.getChildAt(
                            0).getLayoutParams();
                    layoutParams.topMargin = Math.round(f3);
                    layoutParams.bottomMargin = Math.round(f3);
                    layoutParams = (ConstraintLayout.LayoutParams) constraintLayout.getChildAt(1).getLayoutParams();
                    layoutParams.topMargin = Math.round(f3);
                    layoutParams.bottomMargin = Math.round(f3);
                }
            }
        }
        return constraintLayout;
    }

    private Boolean isShareAndLandscape() {
        // True for either two-view share layout while the container is in landscape; the two
        // comparisons are combined with a bitwise OR of 0 or 1 values.
        return Boolean.valueOf(((this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 ? 1 : 0) | (this.currentLayout == PoolLayoutType.OVERALL_SHARE_2 ? 1 : 0)) != 0 && this.currentOrientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private Boolean isShareAndPortrait() {
        return Boolean.valueOf(((this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 ? 1 : 0) | (this.currentLayout == PoolLayoutType.OVERALL_SHARE_2 ? 1 : 0)) != 0 && this.currentOrientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Double tap on a child view, identified by view type and group id; both must be above zero
     * and rotation and fling must be enabled. It rotates a fullscreen share, locks or unlocks a
     * two-view share layout with orientation changes, or, on pages without a share and with two or
     * more entries, asks the stream service to change layout around the tapped view.
     */
    private void onDoubleTap(int i, long j) {
        LogUtil.i(TAG, "onDoubleTap: type=" + i + ", groupId=" + j);
        if (!this.enableRotate) {
            LogUtil.i(TAG, "disable rotate");
        } else if (!this.enableFling) {
            LogUtil.i(TAG, "disable fling when double tap");
        } else if (i > 0 && j > 0) {
            BaseMediaView baseMediaView;
            if (this.currentLayout == PoolLayoutType.FULLSCREEN && this.currentViewPage.containsShare()) { // 全屏的共享画面，旋转屏幕
                // Fullscreen share: the lock flag toggles and orientationChanged lets
                // showMediaList release the orientation later; the request asks for the sensor
                // variant of the opposite orientation.
                this.isLockOrientation = !this.isLockOrientation;
                this.orientationChanged = true;
                if (this.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            } else if (this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 || this.currentLayout == PoolLayoutType.FLOAT_2 || this.currentLayout == PoolLayoutType.OVERALL_SHARE_2 || this.currentLayout == PoolLayoutType.LIVE_SHARE_2) {
                if (this.isLockOrientation) {
                    if (this.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Unlocking in portrait: the forced float layout is dropped, currentLayout
                        // returns to the page's own layout, and refreshLayout re-applies the
                        // portrait template immediately, since the orientation does not change and
                        // onConfigurationChanged will not run.
                        this.isLockOrientation = false;
                        updateForceLayout(false);
                        this.currentLayout = this.currentViewPage.getLayout();
                        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        if (this.viewMap.containsKey(i + "-" + j) && this.viewMap.get(i + "-" + j).getViewInstance().isVideo()) {
                            this.streamService.onSingleTap();
                        }
                        refreshLayout(Configuration.ORIENTATION_PORTRAIT);
                        this.inMeetingActivityDelegate.handlePoolOperation();
                    } else {
                        // Unlocking in landscape: a switch may be deferred until the rotation
                        // completes, and portrait is requested before the orientation is set back
                        // to unspecified.
                        this.isLockOrientation = false;
                        updateForceLayout(false);
                        checkNeedSwitch(false, i, j);
                        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        this.inMeetingActivityDelegate.handlePoolOperation();
                    }
                } else if (this.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Unlocked portrait with a share from a phone: stays portrait but forces the
                    // float layout and refreshes at once. With a share from a PC: locks and asks
                    // for sensor landscape, and the layout is refreshed by onConfigurationChanged.
                    if (this.currentViewPage.hasShareFromPhone()) {    // 共享来自移动端
                        this.isLockOrientation = true;
                        updateForceLayout(true);
                        this.currentLayout = PoolLayoutType.FLOAT_2;
                        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        refreshLayout(Configuration.ORIENTATION_PORTRAIT);
                        this.inMeetingActivityDelegate.handlePoolOperation();
                        if (this.viewMap.containsKey(i + "-" + j) && this.viewMap.get(i + "-" + j).getViewInstance().isVideo()) {
                            this.streamService.onSingleTap();
                        }
                    } else if (this.currentViewPage.hasShareFromPC()) {    // 共享来自PC端
                        this.isLockOrientation = true;
                        checkNeedSwitch(false, i, j);
                        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        this.inMeetingActivityDelegate.handlePoolOperation();
                    }
                } else if (this.currentViewPage.hasShareFromPhone()) {
                    this.isLockOrientation = true;
                    updateForceLayout(true);
                    this.currentLayout = PoolLayoutType.FLOAT_2;
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    this.inMeetingActivityDelegate.handlePoolOperation();
                } else {
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    this.inMeetingActivityDelegate.handlePoolOperation();
                }
            } else if (!this.currentViewPage.containsShare() && this.currentViewPage.getMediaList().size() >= 2 && this.viewMap.containsKey(i + "-" + j)) {
                baseMediaView = this.viewMap.get(i + "-" + j);
                this.streamService.changeLayout(baseMediaView.getViewInstance());
                this.inMeetingActivityDelegate.handlePoolOperation();
            }
        }
    }

    /**
     * In the float layout, or the average-float layout in landscape, a tap on the view in FLOAT
     * mode goes to the stream service's onSingleTap and ends there. Every other tap, including
     * taps without a target, goes to the single tap listener.
     */
    private void onSingleTap(int i, long j) {
        if (i > 0 && j > 0) {
            LogUtil.i(TAG, "onSingleTap: type=" + i + ", groupId=" + j);
            if (this.currentLayout == PoolLayoutType.FLOAT_2 || (this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 && this.currentOrientation == Configuration.ORIENTATION_LANDSCAPE)) {
                if (this.viewMap.containsKey(i + "-" + j) && this.viewMap.get(i + "-" + j).getViewInstance().getViewMode() == ViewInstance.ViewMode.FLOAT) {
                    this.streamService.onSingleTap();
                    this.inMeetingActivityDelegate.handlePoolOperation();
                    return;
                }
            }
        }

        if (this.singleTapListener != null) {
            this.singleTapListener.onSingleTap();
        }
    }

    /**
     * Re-applies the template for the current layout to the existing children after a rotation or
     * a forced layout change, without rebuilding views. The argument is the orientation; it is
     * later reused as a loop index.
     */
    private void refreshLayout(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean containsKey;
        this.isSlide = false;
        this.isDrag = false;
        if (this.currentLayout > 0) {
            int intValue;
            int childCount;
            View childAt;
            // 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape, the two share layouts set
            // the share and user views to fullscreen and float, or large and small.
            if (i == 2) { // 横屏
                intValue = layoutMapH.get(Integer.valueOf(this.currentLayout)).intValue();
                containsKey = false;
                if (this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2) {
                    ((BaseMediaView) getChildAt(0)).getViewInstance().setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                    ((BaseMediaView) getChildAt(1)).getViewInstance().setViewMode(ViewInstance.ViewMode.FLOAT);
                } else if (this.currentLayout == PoolLayoutType.OVERALL_SHARE_2) {
                    ((BaseMediaView) getChildAt(0)).getViewInstance().setViewMode(ViewInstance.ViewMode.LARGE);
                    ((BaseMediaView) getChildAt(1)).getViewInstance().setViewMode(ViewInstance.ViewMode.SMALL);
                }
            } else {    // 竖屏
                intValue = layoutMap.get(Integer.valueOf(this.currentLayout)).intValue();
                // Portrait two-view share layouts show both views at equal size; the page's
                // reverse flag then decides whether the first two children swap places below.
                if (this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 || this.currentLayout == PoolLayoutType.OVERALL_SHARE_2) {
                    ((BaseMediaView) getChildAt(0)).getViewInstance().setViewMode(ViewInstance.ViewMode.AVERAGE);
                    ((BaseMediaView) getChildAt(1)).getViewInstance().setViewMode(ViewInstance.ViewMode.AVERAGE);
                    containsKey = this.currentViewPage.isReverse();
                } else {
                    containsKey = false;
                    if (this.currentLayout == PoolLayoutType.FLOAT_2) {
                        ((BaseMediaView) getChildAt(0)).getViewInstance().setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                        ((BaseMediaView) getChildAt(1)).getViewInstance().setViewMode(ViewInstance.ViewMode.FLOAT);
                    }
                }
            }
            ConstraintLayout templateLayout = getTemplateLayout(intValue);
            if (this.currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setBackgroundColor(getResources().getColor(R.color.gnet_color_translucent));
                setPadding(0, 0, 0, 0);
            } else if (this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 || this.currentLayout == PoolLayoutType.OVERALL_SHARE_2) {
                setBackgroundColor(ResUtils.getColor(getContext(), R.color.gnet_skin_pool_bgColor));
                setPadding(0, this.padding, 0, this.padding);
            } else {
                setBackgroundColor(getResources().getColor(R.color.gnet_color_translucent));
                setPadding(0, 0, 0, 0);
            }
            childCount = getChildCount();
            // Each child takes the id of the template child at the same index, so the container
            // must not hold more children than the template.
            for (i = 0; i < childCount; i++) {
                childAt = getChildAt(i);
                childAt.setId(templateLayout.getChildAt(i).getId());
                if (childAt instanceof BaseMediaView) {
                    ((BaseMediaView) childAt).updateConfig();
                }
                // Removing and re-adding the child in ConstraintLayout's bookkeeping makes it
                // register the new id before the constraint set is applied.
                onViewRemoved(childAt);
                onViewAdded(childAt);
            }
            // Swap example: first view id A and second id B become B and A, and their view modes
            // are exchanged, so the second view takes the first slot's constraints and mode.
            if (containsKey) {
                final BaseMediaView firstView = (BaseMediaView) getChildAt(0);
                final BaseMediaView secondView = (BaseMediaView) getChildAt(1);
                i = firstView.getId();
                firstView.setId(secondView.getId());
                secondView.setId(i);
                onViewRemoved(secondView);
                onViewAdded(secondView);
                onViewRemoved(firstView);
                onViewAdded(firstView);
                i = firstView.getViewInstance().getViewMode();
                firstView.getViewInstance().setViewMode(secondView.getViewInstance().getViewMode());
                secondView.getViewInstance().setViewMode(i);
                secondView.updateConfig();
                firstView.updateConfig();
            }
            // Copies every constraint of the template onto this container; children are matched by
            // the ids assigned above.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(templateLayout);
            constraintSet.applyTo(this);
        }
        LogUtil.i(TAG, "reflashTime =" + (System.currentTimeMillis() - currentTimeMillis) + "ms");
        // The pool is synced even when no layout has been applied yet.
        this.poolSyncService.syncMasterPool(this);
    }

    /**
     * Creates one shared scale listener on first use and registers it with the desktop view;
     * interception resumes only when a view reports a scale of exactly 1.0.
     */
    private void registerScaleListener(DesktopView desktopView) {
        if (this.scaleListener == null) {
            this.scaleListener = new ScaleChangeListener() {
                @Override
                public void onScaleChanged(float f) {
                    PoolContainer.this.interceptMotionEvent = f == 1.0f;
                }
            };
        }
        desktopView.registerScaleListener(this.scaleListener);
    }

    /**
     * Same shared listener as for desktop views, so the last reported scale from any share view
     * decides interception.
     */
    private void registerWhiteBoardScaleListener(WhiteBoardMediaView whiteBoardMediaView) {
        if (this.scaleListener == null) {
            this.scaleListener = new ScaleChangeListener() {
                @Override
                public void onScaleChanged(float f) {
                    PoolContainer.this.interceptMotionEvent = f == 1.0f;
                }
            };
        }
        whiteBoardMediaView.registerScaleListener(this.scaleListener);
    }

    private void updateForceLayout(boolean z) {
        this.forceLayout = z;
    }

    /**
     * The rotate button shows when rotation is enabled and either a fullscreen share is shown, or
     * a two-view share layout is shown and it is not a phone share in portrait.
     */
    private void updateRotateBtn() {
        boolean z = false;
        if (this.enableRotate) {
            if (this.currentLayout == PoolLayoutType.FULLSCREEN && this.currentViewPage.containsShare()) {
                this.inMeetingActivityDelegate.updateRotateBtn(true);
                return;
            }
            if ((this.currentLayout == PoolLayoutType.AVERAGE_FLOAT_2 || this.currentLayout == PoolLayoutType.OVERALL_SHARE_2) && (!this.currentViewPage.hasShareFromPhone() || this.currentOrientation != Configuration.ORIENTATION_PORTRAIT)) {
                z = true;
            }
            this.inMeetingActivityDelegate.updateRotateBtn(z);
            return;
        }
        this.inMeetingActivityDelegate.updateRotateBtn(false);
    }

    @Override
    public void addOnLayoutChangeListener(View.OnLayoutChangeListener onLayoutChangeListener) {
        super.addOnLayoutChangeListener(onLayoutChangeListener);
    }

    /**
     * Applies a color style to each share view of the current page that has a live view; does
     * nothing before the first page.
     */
    public void changeColor(String str) {
        if (this.currentViewPage != null) {
            for (ViewInstance viewInstance : this.currentViewPage.getMediaList()) {
                if (viewInstance.isShare()) {
                    BaseMediaView baseMediaView = this.viewMap.get(viewInstance.key());
                    if (baseMediaView != null) {
                        baseMediaView.changeColorStyle(str);
                    }
                }
            }
        }
    }

    public boolean currentPageContainShare() {
        if (this.currentViewPage == null) {
            return false;
        }
        return this.currentViewPage.containsShare();
    }

    public void delLaser() {
        if (this.currentViewPage != null) {
            for (ViewInstance viewInstance : this.currentViewPage.getMediaList()) {
                if (viewInstance.isShare()) {
                    BaseMediaView baseMediaView = this.viewMap.get(viewInstance.key());
                    if (baseMediaView != null) {
                        baseMediaView.delLaser();
                    }
                }
            }
        }
    }

    /**
     * Turns rotation off; nothing in this class turns it back on. From then on isPortrait reports
     * the given flag instead of the real orientation.
     */
    public void disableRotate(boolean z) {
        this.enableRotate = false;
        this.isPortrait = z;
    }

    /**
     * Passes the drawing state to each share view of the current page. The value "1" turns pool
     * interception off so strokes reach the share view; any other value turns it back on.
     */
    public void drawAvailable(String str) {
        if (this.currentViewPage != null) {
            for (ViewInstance viewInstance : this.currentViewPage.getMediaList()) {
                if (viewInstance.isShare()) {
                    BaseMediaView baseMediaView = this.viewMap.get(viewInstance.key());
                    if (baseMediaView != null) {
                        baseMediaView.drawAvailable(str);
                    }
                }
            }
        }
        this.interceptMotionEvent = !str.equals("1");
    }

    public void enableFling(boolean z) {
        this.enableFling = z;
    }

    public int getCurrentLayout() {
        return this.currentLayout;
    }

    /**
     * Returns the first non-null prize layout any prize-capable child reports for the id, or null.
     * The iteration order of the concurrent map is not defined, so if several views match, which
     * one wins is unspecified.
     */
    public Pair<View, View> getPrizeLayout(long j) {
        Pair<View, View> pair = null;
        for (BaseMediaView baseMediaView : this.viewMap.values()) {
            if (baseMediaView instanceof IPrizeView) {
                pair = ((IPrizeView) baseMediaView).getPrizeLayout(j);
                if (pair != null) {
                    return pair;
                }
            }
        }
        return pair;
    }

    /**
     * Real orientation while rotation is enabled, otherwise the flag given to disableRotate.
     */
    public Boolean isPortrait() {
        if (this.enableRotate) {
            return Boolean.valueOf(this.currentOrientation == Configuration.ORIENTATION_PORTRAIT);
        }
        return Boolean.valueOf(this.isPortrait);
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Runs only on a real orientation change before release: the template for the new
        // orientation is applied first, then a deferred switch is performed, then the rotate
        // button is updated.
        if (!this.hasReleased && this.currentOrientation != configuration.orientation) {
            this.currentOrientation = configuration.orientation;
            long currentTimeMillis = System.currentTimeMillis();
            refreshLayout(this.currentOrientation);
            if (this.needSwitch) {
                this.needSwitch = false;
                this.streamService.onSingleTap();
            }
            updateRotateBtn();
            LogUtil.i(TAG, "onConfigurationChanged time=" + (System.currentTimeMillis() - currentTimeMillis) + "ms");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        int action = motionEvent.getAction();
        // 2 is ACTION_MOVE. A single-finger move farther than 50 px on either axis from the down
        // point takes the gesture from the child, for example dx 60 px with one pointer;
        // two-finger moves are never taken, so pinch zoom stays with the child.
        if (action == 2) {
            float abs = Math.abs(motionEvent.getX() - this.x);
            float abs2 = Math.abs(motionEvent.getY() - this.y);
            Log.i(TAG, "action_move, dx=" + abs + ", dy=" + abs2 + ", pointer: " + motionEvent.getPointerCount());
            if (this.interceptMotionEvent && motionEvent.getPointerCount() <= 1 && (abs > 50.0f || abs2 > 50.0f)) {
                z = true;
            }
        } else if (action == 0) {
            Log.i(TAG, "action_down");
            this.x = motionEvent.getX();
            this.y = motionEvent.getY();
            // Once a move is intercepted, later events come to onTouchEvent, so the detector must
            // see the down event here to recognise the fling.
            if (this.gestureDetector != null) { // DOWN事件交给手势检测器
                this.gestureDetector.onTouchEvent(motionEvent);
            }
        }
        return z;
    }

    public void onMeetingBarVisibleChanged(boolean z) {
        if (this.isMeetingBarShow != z) {
            this.isMeetingBarShow = z;
            if (this.currentViewPage != null && this.currentViewPage.getMediaList().size() > 0) {
                for (ViewInstance viewInstance : this.currentViewPage.getMediaList()) {
                    BaseMediaView baseMediaView = this.viewMap.get(viewInstance.key());
                    if (baseMediaView != null) {
                        baseMediaView.onToolBarVisibleChanged(z);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true keeps the container as the target for the rest of the gesture, so the
        // OnTouchListener and the detector receive the move and up events.
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }

    public void onVideoConfigChanged(VideoResolutionConfig videoResolutionConfig) {
        this.streamService.changeVideoResolution(videoResolutionConfig);
    }

    /**
     * Removes duplicate user ids from the list, keeping each id's first position and its last user
     * object, then marks at most three non-share views whose user is in the list and clears the
     * mark on all others. Example: ids 5, 7, 5 give a result of two users, 5 and 7. With no page
     * shown the list is returned unchanged.
     */
    public List<GNetUser> onVoiceInspire(List<GNetUser> list) {
        if (this.currentViewPage != null && this.currentViewPage.getMediaList().size() > 0) {
            Map linkedHashMap = new LinkedHashMap();
            for (GNetUser gNetUser : list) {
                linkedHashMap.put(Long.valueOf(gNetUser.getUserId()), gNetUser);
            }
            int i = 0;
            for (BaseMediaView baseMediaView : this.viewMap.values()) {
                if (!(baseMediaView.getViewInstance() == null || baseMediaView.getViewInstance().isShare())) {
                    long userId = baseMediaView.getViewInstance().getUserId();
                    // The count of three follows viewMap iteration order, which is not defined, so
                    // with more than three speakers it is not fixed which views are marked.
                    if (i < 3 && linkedHashMap.containsKey(Long.valueOf(userId))) {
                        i++;
                        baseMediaView.voiceInspire(true);
                    } else {
                        baseMediaView.voiceInspire(false);
                    }
                }
            }
            list = new ArrayList(linkedHashMap.values());
        }
        return list;
    }

    /**
     * Only desktop views of the current page get the watermark setting; other share views are
     * skipped.
     */
    public void onWaterMarkChanged(Boolean bool) {
        if (this.currentViewPage != null) {
            for (ViewInstance viewInstance : this.currentViewPage.getMediaList()) {
                if (viewInstance.isShare()) {
                    BaseMediaView baseMediaView = this.viewMap.get(viewInstance.key());
                    if (baseMediaView instanceof DesktopView) {
                        ((DesktopView) baseMediaView).addWaterMark(bool);
                    }
                }
            }
        }
    }

    public void registerFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    /**
     * Full teardown: marks the container released so orientation changes are ignored, drops the
     * page, unregisters the tap receiver, clears templates and gesture handling, and stops every
     * media view. The user's own camera view is stopped by ending the camera preview rather than
     * through stopView.
     */
    public void release() {
        LogUtil.i(TAG, "release()");
        this.hasReleased = true;
        this.currentViewPage = null;
        if (this.tapEventReceiver != null) {
            this.tapEventReceiver.release();
        }
        this.templateMap.clear();
        this.flingListener = null;
        this.gestureDetector = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof BaseMediaView) {
                BaseMediaView baseMediaView = (BaseMediaView) getChildAt(i);
                if (baseMediaView.getViewInstance() == null || !baseMediaView.getViewInstance().isMySelf()) {
                    baseMediaView.stopView();
                } else {
                    TangService.getInstance().getDeviceManager().stopPreview(String.valueOf(ConfigService.INSTANCE.getCameraId()));
                }
            }
        }
    }

    /**
     * Same teardown as release() but keeps the page and leaves hasReleased false, so orientation
     * changes are still handled.
     */
    public void release4Minimize() {
        LogUtil.i(TAG, "release4Minimize()");
        if (this.tapEventReceiver != null) {
            this.tapEventReceiver.release();
        }
        this.templateMap.clear();
        this.flingListener = null;
        this.gestureDetector = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof BaseMediaView) {
                BaseMediaView baseMediaView = (BaseMediaView) getChildAt(i);
                if (baseMediaView.getViewInstance() == null || !baseMediaView.getViewInstance().isMySelf()) {
                    baseMediaView.stopView();
                } else {
                    TangService.getInstance().getDeviceManager().stopPreview(String.valueOf(ConfigService.INSTANCE.getCameraId()));
                }
            }
        }
    }

    /**
     * Like release4Minimize, and each stopped view that is not the user's own also has its video
     * stopped through the stream service's video service.
     */
    public void release4WaitingRoom() {
        LogUtil.i(TAG, "release4WaitingRoom()");
        if (this.tapEventReceiver != null) {
            this.tapEventReceiver.release();
        }
        this.templateMap.clear();
        this.flingListener = null;
        this.gestureDetector = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof BaseMediaView) {
                BaseMediaView baseMediaView = (BaseMediaView) getChildAt(i);
                if (baseMediaView.getViewInstance() == null || !baseMediaView.getViewInstance().isMySelf()) {
                    baseMediaView.stopView();
                    this.streamService.getVideoService().stopViewVideoNow(baseMediaView.getViewInstance());
                } else {
                    TangService.getInstance().getDeviceManager().stopPreview(String.valueOf(ConfigService.INSTANCE.getCameraId()));
                }
            }
        }
    }

    /**
     * Clears viewMap together with the children so the map never points at detached views.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        this.viewMap.clear();
    }

    /**
     * Finds the view showing the user's own video and rebinds it to its own instance; it casts to
     * VideoView, so such a view must be a VideoView. Returns false when no such view exists.
     */
    public Boolean restartPreview() {
        for (BaseMediaView baseMediaView : this.viewMap.values()) {
            ViewInstance viewInstance = baseMediaView.getViewInstance();
            if (viewInstance.isMySelf() && viewInstance.isVideo()) {
                ((VideoView) baseMediaView).changeInstance(viewInstance);
                return Boolean.valueOf(true);
            }
        }
        return Boolean.valueOf(false);
    }

    /**
     * Acts as a double tap with view type 2 and the group id of the first entry; the current page
     * must exist and be non-empty.
     */
    public void rotateScreen() {
        LogUtil.i(TAG, "rotate btn clicked");
        onDoubleTap(2, this.currentViewPage.getMediaList().get(0).getGroupId());
    }

    public void setInMeetingActivityDelegate(InMeetingActivity.InMeetingActivityDelegate inMeetingActivityDelegate) {
        this.inMeetingActivityDelegate = inMeetingActivityDelegate;
    }

    public void setJsBridge(CommentJsBridge commentJsBridge) {
        this.jsBridge = commentJsBridge;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setPoolSyncService(PoolSyncService poolSyncService) {
        this.poolSyncService = poolSyncService;
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setStreamService(StreamService streamService) {
        this.streamService = streamService;
    }

    /**
     * Applies a new page. An empty page stops and removes every view; a layout code missing from
     * layoutMap is only logged. Otherwise it picks the layout and template, then either swaps only
     * the second view or rebuilds the child set, and finally settles orientation requests, the
     * rotate button and the pool sync. The whole call holds this container's lock.
     */
    public void showMediaList(ViewPage viewPage) {
        synchronized (this) {
            int layout = viewPage.getLayout();
            LogUtil.i(TAG, "new layout is " + layout + ", size: " + viewPage.getMediaList().size());
            if (viewPage.getMediaList().isEmpty()) {
                // On an empty page neither currentViewPage nor currentLayout changes, so a later
                // page with the same layout still compares against the previous page.
                for (String key : this.viewMap.keySet()) {
                    this.viewMap.get(key).stopView();
                }
                removeAllViews();
                this.holderView = null;
                this.flingListener = null;
            } else if (layoutMap.containsKey(Integer.valueOf(layout))) {

                int intValue;
                List<ViewInstance> mediaList = viewPage.getMediaList();
                // A reversed average-float page in landscape has its media list reversed in place,
                // so the ViewPage's own list is changed, and the first entry becomes fullscreen
                // and the second float.
                if (this.currentOrientation == Configuration.ORIENTATION_LANDSCAPE && layout == PoolLayoutType.AVERAGE_FLOAT_2 && viewPage.isReverse()) {
                    Collections.reverse(mediaList);
                    mediaList.get(0).setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                    mediaList.get(1).setViewMode(ViewInstance.ViewMode.FLOAT);
                }
                // Two-view share pages keep the forced float layout while forceLayout is set; any
                // other page clears the flag.
                if (!((viewPage.getLayout() == PoolLayoutType.AVERAGE_FLOAT_2 || viewPage.getLayout() == PoolLayoutType.OVERALL_SHARE_2) && this.forceLayout)) {
                    updateForceLayout(false);
                } else {
                    if (viewPage.isReverse()) {
                        Collections.reverse(mediaList);
                    }
                    mediaList.get(0).setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                    mediaList.get(1).setViewMode(ViewInstance.ViewMode.FLOAT);
                    layout = PoolLayoutType.FLOAT_2;
                }
                if (this.currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    intValue = layoutMapH.get(Integer.valueOf(layout)).intValue();
                    setBackgroundColor(getResources().getColor(R.color.gnet_color_translucent));
                    setPadding(0, 0, 0, 0);
                } else {
                    intValue = layoutMap.get(Integer.valueOf(layout)).intValue();
                    // Portrait share layouts show every entry at equal size and add the padding
                    // above and below; all other cases use a transparent background with no
                    // padding.
                    if (layout == PoolLayoutType.AVERAGE_FLOAT_2 || layout == PoolLayoutType.OVERALL_SHARE_2) {
                        for (ViewInstance instance : mediaList) {
                            instance.setViewMode(ViewInstance.ViewMode.AVERAGE);
                        }
                        setBackgroundColor(ResUtils.getColor(getContext(), R.color.gnet_skin_pool_bgColor));
                        setPadding(0, this.padding, 0, this.padding);
                    } else {
                        setBackgroundColor(getResources().getColor(R.color.gnet_color_translucent));
                        setPadding(0, 0, 0, 0);
                    }
                }
                // 布局不变且只有第二个画面变化时，只替换第二个画面
                boolean replaceSecondOnly = false;
                // Swapping only the second view applies when the layout is unchanged and is one of
                // the two-view share or float layouts, the new first entry is a share identical to
                // the old first, and the second entry is a user that changed. It reads two entries
                // from both pages, so both must have at least two.
                if (this.currentLayout == layout && (layout == PoolLayoutType.AVERAGE_FLOAT_2 || layout == PoolLayoutType.FLOAT_2 || layout == PoolLayoutType.OVERALL_SHARE_2)) {
                    boolean share = mediaList.get(0).isShare(); // 新页面首个画面是否为共享
                    boolean secondIsUser = mediaList.get(1).isVideo() || mediaList.get(1).isOverAll();
                    boolean isSame = this.currentViewPage.getMediaList().get(0).isSame(mediaList.get(0));
                    boolean isSame2 = this.currentViewPage.getMediaList().get(1).isSame(mediaList.get(1));
                    replaceSecondOnly = share && secondIsUser && isSame && !isSame2;
                }
                this.currentViewPage = viewPage;
                if (replaceSecondOnly) {
                    BaseMediaView secondView = (BaseMediaView) getChildAt(1);
                    // Video to video: the existing view is rebound to the new instance and
                    // re-keyed, keeping its surface and position.
                    if (secondView.getViewInstance().isVideo() && mediaList.get(1).isVideo()) {
                        this.viewMap.remove(secondView.getViewInstance().key());
                        ((VideoView) secondView).changeInstance(mediaList.get(1));
                        this.viewMap.put(secondView.getViewInstance().key(), secondView);
                    } else {
                        // Otherwise a new video or overall view replaces the old one, keeping its
                        // id, layout parameters and translation so a dragged float view stays
                        // where it was. An overall view in float mode is sized 90 dp by 90 dp.
                        this.viewMap.remove(secondView.getViewInstance().key());
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) secondView.getLayoutParams();
                        float translationX = secondView.getTranslationX();
                        float translationY = secondView.getTranslationY();
                        ViewInstance secondInstance = mediaList.get(1);
                        BaseMediaView newView;
                        if (secondInstance.isVideo()) {
                            VideoView videoView = new VideoView(this.mContext);
                            newView = videoView;
                            videoView.setService(this.streamService.getVideoService(), this.streamService);
                        } else {
                            OverallUserView overallUserView = new OverallUserView(this.mContext);
                            if (secondView.getViewInstance().getViewMode() == ViewInstance.ViewMode.FLOAT) {
                                layoutParams.width = DensityUtils.dp2px(this.mContext, 90.0f);
                                layoutParams.height = DensityUtils.dp2px(this.mContext, 90.0f);
                            }
                            newView = overallUserView;
                        }
                        secondView.stopView();
                        removeView(secondView);
                        newView.setId(secondView.getId());
                        newView.setLayoutParams(layoutParams);
                        newView.setTranslationX(translationX);
                        newView.setTranslationY(translationY);
                        newView.setViewInstance(secondInstance);
                        addView(newView);
                        newView.updateConfig();
                        newView.onToolBarVisibleChanged(this.isMeetingBarShow);
                        this.viewMap.put(newView.getViewInstance().key(), newView);
                    }
                } else {
                    // Full rebuild: the layout code is recorded before the template lookup because
                    // getTemplateLayout reads it for the landscape margin case.
                    this.currentLayout = layout;
                    ConstraintLayout tempLayout = getTemplateLayout(intValue);

                    // 移除画面不存在的View
                    for (String key : this.viewMap.keySet()) {
                        BaseMediaView oldView = this.viewMap.get(key);
                        if (oldView.getViewInstance() != null && !mediaList.contains(oldView.getViewInstance())) {
                            this.viewMap.remove(key);   // 不存在的View从缓存中移除
                            oldView.stopView();
                            removeView(oldView);
                        }
                    }
                    ViewGroup floatView = null;
                    // 画面存在的，按顺序添加
                    for (int i = 0; i < mediaList.size(); i++) {
                        ViewInstance instance = mediaList.get(i);
                        int type = instance.getType();
                        BaseMediaView mediaView;
                        // 已经存在的View，重新配置进行刷新
                        if (this.viewMap.containsKey(instance.key())) {
                            mediaView = this.viewMap.get(instance.key());
                            if (mediaView != null) {
                                onViewRemoved(mediaView);
                                mediaView.setId(tempLayout.getChildAt(i).getId());
                                mediaView.setViewInstance(instance);
                                mediaView.updateConfig();
                                onViewAdded(mediaView);
                                mediaView.bringToFront();
                            }
                        } else {
                            // Each type code maps to one view class; desktop and whiteboard views
                            // also get the JS bridge and the shared scale listener, and codes not
                            // listed create no view.
                            switch (type) {
                                case -3:
                                    mediaView = new EmptyHolderView(this.mContext);
                                    break;
                                case -2:
                                    mediaView = new VideoSignContainerHolder(this.mContext);
                                    break;
                                case -1:
                                    mediaView = new PlaceHolderView(this.mContext);
                                    break;
                                case 1: {
                                    VideoView videoView = new VideoView(this.mContext);
                                    mediaView = videoView;
                                    videoView.setService(this.streamService.getVideoService(), this.streamService);
                                    break;
                                }
                                case 2: {
                                    DesktopView desktopView = new DesktopView(this.mContext);
                                    mediaView = desktopView;
                                    desktopView.setJsBridge(this.jsBridge);
                                    registerScaleListener(desktopView);
                                    desktopView.setDesktopService(this.streamService.getDesktopService());
                                    break;
                                }
                                case 4: {
                                    WhiteBoardMediaView whiteBoardView = new WhiteBoardMediaView(this.mContext);
                                    mediaView = whiteBoardView;
                                    registerWhiteBoardScaleListener(whiteBoardView);
                                    whiteBoardView.setJsBridge(this.jsBridge);
                                    break;
                                }
                                case 5:
                                    mediaView = new DataUserView(this.mContext);
                                    break;
                                case 6:
                                    mediaView = new PoolInvisibleView(this.mContext);
                                    break;
                                case 7:
                                    mediaView = new OverallUserView(this.mContext);
                                    break;
                                default:
                                    mediaView = null;
                                    break;
                            }
                            if (mediaView != null) {
                                mediaView.onToolBarVisibleChanged(this.isMeetingBarShow);
                                mediaView.setId(tempLayout.getChildAt(i).getId());
                                mediaView.setViewInstance(instance);
                                this.viewMap.put(instance.key(), mediaView);
                                addView(mediaView);
                                LogUtil.i(TAG, "add view, " + mediaView.getViewInstance().key());
                                mediaView.bringToFront();
                            }
                        }
                        // The view in FLOAT mode is remembered and raised again after the
                        // constraint set is applied, so it stays above the others.
                        if (instance.getViewMode() == ViewInstance.ViewMode.FLOAT) {
                            mediaView.updateConfig();
                            floatView = mediaView;
                        }
                        // In the two float layouts the first view's running animation is cancelled
                        // and, on the next message loop pass, all its margins are reset to 0 so it
                        // fills its slot.
                        if (i == 0 && (layout == PoolLayoutType.AVERAGE_FLOAT_2 || layout == PoolLayoutType.FLOAT_2)) {
                            mediaView.animate().cancel();
                            final BaseMediaView finalMediaView = mediaView;
                            new Handler().post(new Runnable() {
                                public void run() {
                                    ConstraintLayout.LayoutParams baseLayoutParams =
                                            (ConstraintLayout.LayoutParams) finalMediaView.getLayoutParams();
                                    if (baseLayoutParams == null) {
                                        baseLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
                                    }
                                    baseLayoutParams.topMargin = 0;
                                    baseLayoutParams.bottomMargin = 0;
                                    baseLayoutParams.leftMargin = 0;
                                    baseLayoutParams.rightMargin = 0;
                                    finalMediaView.setLayoutParams(baseLayoutParams);
                                }
                            });
                        }
                    }
                    // The blank holder view is used only for five entries or more than six and
                    // never for the five-view live layout; for example, five entries in the
                    // six-view template leave slot six to the holder.
                    if (mediaList.size() < 5 || mediaList.size() == 6) {
                        if (this.holderView != null) {
                            removeView(this.holderView);
                            this.holderView = null;
                        }
                    } else if (layout != PoolLayoutType.LIVE_AVERAGE_5) {
                        if (this.holderView == null) {
                            this.holderView = new View(this.mContext);
                            this.holderView.setId(tempLayout.getChildAt(5).getId());
                            addView(this.holderView);
                        } else {
                            this.holderView.bringToFront();
                        }
                    }
                    // Constraints are copied only when at least one child exists.
                    if (getChildCount() > 0) {
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(tempLayout);
                        constraintSet.applyTo(this);
                    }
                    if (floatView != null) {
                        floatView.bringToFront();
                    }
                    if (mediaList.size() >= 2) {
                        this.isSlide = false;
                    }
                }
                // After a double tap rotated a fullscreen share, the orientation is released as
                // soon as the page is not a fullscreen share.
                if (this.orientationChanged && (this.currentLayout != PoolLayoutType.FULLSCREEN || !this.currentViewPage.containsShare())) {
                    this.orientationChanged = false;
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                // A share page that is not locked releases the orientation and drops the forced
                // layout; a page without a share ends any lock.
                if (this.currentViewPage.containsShare()) {
                    if (mediaList.size() > 0 && !this.isLockOrientation) {
                        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        updateForceLayout(false);
                    }
                } else if (this.isLockOrientation) {
                    changeOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    this.isLockOrientation = false;
                }
                updateRotateBtn();
                this.poolSyncService.syncMasterPool(this);
            } else {
                LogUtil.i(TAG, "layout type is not defined: " + layout);
            }

        }
    }

    /**
     * For each view whose user id is in the map, sends the pair's first value as prize kind 1 and
     * its second as prize kind 2; views that cannot show prizes are skipped.
     */
    public void updateStarPrize(Map<Long, Pair<Integer, Integer>> map) {
        if (map != null && !map.isEmpty()) {
            for (BaseMediaView baseMediaView : this.viewMap.values()) {
                Pair<Integer, Integer> pair = map.get(Long.valueOf(baseMediaView.getViewInstance().getUserId()));
                if (pair != null && (baseMediaView instanceof IPrizeView)) {
                    IPrizeView prizeView = (IPrizeView) baseMediaView;
                    prizeView.updatePrize(1, pair.getFirst().intValue());
                    prizeView.updatePrize(2, pair.getSecond().intValue());
                }
            }
        }
    }

    /**
     * Passes the tool name to each share view of the current page that has a live view; does
     * nothing before the first page.
     */
    public void useTools(String str) {
        if (this.currentViewPage != null) {
            for (ViewInstance viewInstance : this.currentViewPage.getMediaList()) {
                if (viewInstance.isShare()) {
                    BaseMediaView baseMediaView = this.viewMap.get(viewInstance.key());
                    if (baseMediaView != null) {
                        baseMediaView.useTools(str);
                    }
                }
            }
        }
    }
}
