/*
 * Places a page of media tiles in one ConstraintLayout by copying view ids and constraints from a
 * template layout, which is inflated once and cached per layout code and orientation.
 * showMediaList compares the page's list with viewMap, keyed by ViewInstance.key(). It drops views
 * that are no longer listed, moves reused views to new slots, creates views by type, then clones
 * the template's constraints onto this container. onConfigurationChanged applies the template for
 * the new orientation to the existing children by index. Touch input is intercepted once it passes
 * a drag threshold, and GestureListener turns vertical flings into pool page fetches, horizontal
 * flings into FlingListener calls and taps into SingleTapListener calls.
 */
package com.cydelix.tangmeeting.meeting.pool;

import android.content.Context;
import android.content.res.Configuration;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.ScaleChangeListener;
import com.cydelix.tangmeeting.meeting.RoomService;
import com.cydelix.tangmeeting.meeting.pool.desktop.DesktopView;
import com.cydelix.tangmeeting.meeting.pool.document.DocumentView;
import com.cydelix.tangmeeting.meeting.pool.video.VideoView;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignContainerHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PoolContainer extends ConstraintLayout {
    private static final String TAG = "PoolContainer";
    private Context mContext;
    /**
     * Portrait templates keyed by the layout code from ViewPage.getLayout(); showMediaList ignores
     * any code missing from this map.
     */
    private static HashMap<Integer, Integer> layoutMap = new HashMap<Integer, Integer>() {{
        put(9, R.layout.gnet_pool_layout_average_6);
        put(4, R.layout.gnet_pool_layout_average_4);
        put(1, R.layout.gnet_pool_layout_fullscreen);
        put(2, R.layout.gnet_pool_layout_average_2);
        put(7, R.layout.gnet_pool_layout_float_2);
    }};
    /**
     * Landscape templates; it needs exactly the keys of layoutMap, because both lookup sites unbox
     * get() into an int, which throws on a missing key.
     */
    private static HashMap<Integer, Integer> layoutMapH = new HashMap<Integer, Integer>() {{
        put(9, R.layout.gnet_pool_layout_average_6_landscape);
        put(4, R.layout.gnet_pool_layout_average_4_landscape);
        put(1, R.layout.gnet_pool_layout_fullscreen);
        put(2, R.layout.gnet_pool_layout_average_2_landscape);
        put(7, R.layout.gnet_pool_layout_float_2_landscape);
    }};
    /**
     * Stays -1 until a page passes the layout-code check; onConfigurationChanged only re-lays out
     * once this is above 0.
     */
    private int currentLayout = -1;
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Cache keyed by layout resource id; these templates are never attached and serve only as a
     * source of child ids and constraints.
     */
    private Map<Integer, ConstraintLayout> templateMap = new ConcurrentHashMap<>();
    /**
     * Lets a media item keep its view object across pages as long as its key stays in the list.
     */
    private Map<String, BaseMediaView> viewMap;
    /**
     * Empty view that takes the id of template child 5 when the list has 5 items or more than 6,
     * so that slot holds a view.
     */
    private View holderView;
    private FlingListener flingListener;
    private GestureDetector gestureDetector;
    private SingleTapListener singleTapListener;
    private float downX, downY;
    /**
     * True only while the last reported zoom scale is exactly 1.0; while false, drags stay with
     * the zoomed child.
     */
    private boolean interceptMotionEvent = true;
    private ScaleChangeListener scaleListener;

    public PoolContainer(Context context) {
        this(context, null);
    }

    public PoolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        viewMap = new ConcurrentHashMap<>();
        gestureDetector = new GestureDetector(mContext, new GestureListener(this));
    }

    /**
     * Synchronized on this, so calls made at the same time run one after another.
     */
    public void showMediaList(ViewPage page) {
        synchronized (this) {
            final int layoutConfig = page.getLayout();
            final List<ViewInstance> mediaList = page.getMediaList();
            // The overridden removeAllViews also clears viewMap, so the next page creates every
            // view afresh; currentLayout keeps its old value.
            if (mediaList.isEmpty()) {
                removeAllViews();
                holderView = null;
                flingListener = null;
                return;
            }

            // An unknown code returns before anything changes, leaving the previous page on
            // screen.
            if (!layoutMap.containsKey(layoutConfig)) {
                LogUtil.i(TAG, "layout type is not defined: " + layoutConfig);
                return;
            }

            int targetLayout;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetLayout = layoutMapH.get(layoutConfig);
            } else {
                targetLayout = layoutMap.get(layoutConfig);
            }
            // The code is recorded and reported before the size check below, so it stays recorded
            // even when that check aborts.
            currentLayout = layoutConfig;
            RoomService.getService().getVideoService().notifyPoolLayoutType(currentLayout);
            ConstraintLayout templateLayout;
            if (templateMap.containsKey(targetLayout)) {
                templateLayout = templateMap.get(targetLayout);
            } else {
                templateLayout = (ConstraintLayout) LayoutInflater.from(mContext).inflate(targetLayout, null);
                templateMap.put(targetLayout, templateLayout);
            }

            // Fewer items than template slots is only logged, for example 4 items on a 6-child
            // template; more items than slots returns, because getChildAt(i) would then return
            // null for the extra indexes.
            if (templateLayout == null || mediaList.size() != templateLayout.getChildCount()) {
                LogUtil.w(TAG, "showMediaList error. layoutConfig=" + layoutConfig + ", templateLayout=" + templateLayout
                        + ", child count=" + (templateLayout == null ? 0 : templateLayout.getChildCount()) + ", mediaList=" + mediaList);
                if (templateLayout == null || mediaList.size() > templateLayout.getChildCount())
                    return;
            }

            // Removing while iterating is allowed for a ConcurrentHashMap key set; views whose
            // viewInstance is null are never removed here.
            for (String viewKey : viewMap.keySet()) {
                BaseMediaView viewInstance = viewMap.get(viewKey);
                if (viewInstance.viewInstance != null && !mediaList.contains(viewInstance.viewInstance)) {
                    viewMap.remove(viewKey);
                    removeView(viewInstance);
                    // The fling listener came from a DocumentView, so removing one drops it.
                    if (viewInstance instanceof DocumentView)
                        flingListener = null;
                }
            }
            for (int i = 0; i < mediaList.size(); i++) {
                ViewInstance viewInstance = mediaList.get(i);
                int type = viewInstance.getType();
                BaseMediaView mediaView;
                // A reused view takes the id of template child i, which moves it to slot i; the
                // onViewRemoved/onViewAdded pair makes ConstraintLayout register the changed id
                // before the constraints are applied.
                if (viewMap.containsKey(viewInstance.key())) {
                    mediaView = viewMap.get(viewInstance.key());
                    if (mediaView != null) {
                        mediaView.setId(templateLayout.getChildAt(i).getId());
                        mediaView.setViewInstance(viewInstance);
                        mediaView.updateConfig();
                        // 重绘，更新视频配置
                        onViewRemoved(mediaView);
                        onViewAdded(mediaView);
                    } else
                        LogUtil.w(TAG, "1 mediaView null, index=" + i);
                    continue;
                }

                // An unmatched type creates no view and only logs, leaving template slot i without
                // a view.
                switch (type) {
                    case 2:
                        mediaView = new DesktopView(mContext);
                        registerScaleListener((DesktopView) mediaView);
                        break;
                    case 1:
                        mediaView = new VideoView(mContext);
                        break;
                    case 3:
                        mediaView = new DocumentView(mContext);
                        registerScaleListener((DocumentView) mediaView);
                        break;
                    case -1:
                        mediaView = new PlaceHolderView(mContext);
                        break;
                    case -2:
                        mediaView = new VideoSignContainerHolder(mContext);
                        break;
                    default:
                        mediaView = null;
                        break;
                }
                if (mediaView != null) {
                    // The instance is set before addView so that attach callbacks, such as
                    // PlaceHolderView.onAttachedToWindow, can read it.
                    mediaView.setId(templateLayout.getChildAt(i).getId());
                    mediaView.setViewInstance(viewInstance);
                    viewMap.put(viewInstance.key(), mediaView);
                    // addView(view, i) needs i to be at most the child count. After removals, for
                    // example 2 children with i = 4, the view is appended instead, so child order
                    // can drift from slot order.
                    if (i <= getChildCount())
                        addView(mediaView, i);
                    else {
                        LogUtil.w(TAG, "2 add mediaView error, index=" + i + " child count=" + getChildCount());
                        addView(mediaView);
                    }
                } else
                    LogUtil.w(TAG, "3 mediaView null, index=" + i);
            }

            // Examples: 4 or 6 items remove the holder, while 5 or 7 items add one; 7 or more
            // items pass the earlier check only if the template has at least that many children.
            if (mediaList.size() < 5 || mediaList.size() == 6) {
                if (holderView != null) {
                    removeView(holderView);
                    holderView = null;
                }
            } else {
                if (holderView == null) {
                    holderView = new View(mContext);
                    holderView.setId(templateLayout.getChildAt(5).getId());
                    addView(holderView);
                }
            }

            // Constraints are matched by view id, which is why every child first took the id of
            // its template counterpart.
            if (getChildCount() > 0) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(templateLayout);
                constraintSet.applyTo(this);
            }
        }
    }

    /**
     * A single listener is shared by every zoomable view, so whichever view last reports a scale
     * decides whether interception is on.
     */
    private void registerScaleListener(DesktopView view) {
        if (scaleListener == null)
            scaleListener = new ScaleChangeListener() {
                @Override
                public void onScaleChanged(float scale) {
                    if (scale == 1.0)
                        interceptMotionEvent = true;
                    else
                        interceptMotionEvent = false;
                }
            };
        view.registerScaleListener(scaleListener);
    }

    private void registerScaleListener(DocumentView view) {
        if (scaleListener == null)
            scaleListener = new ScaleChangeListener() {
                @Override
                public void onScaleChanged(float scale) {
                    if (scale == 1.0)
                        interceptMotionEvent = true;
                    else
                        interceptMotionEvent = false;
                }
            };
        view.registerScaleListener(scaleListener);
        // Each new DocumentView replaces the fling listener, so the last document view created
        // receives horizontal flings.
        registerFlingListener(view.provideFlingListener());
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    /**
     * The orientation is stored even when no layout is active, so the next showMediaList picks the
     * matching map.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentOrientation = newConfig.orientation;
        if (currentLayout > 0) {
            int targetLayout;
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetLayout = layoutMapH.get(currentLayout);
            } else {
                targetLayout = layoutMap.get(currentLayout);
            }

            ConstraintLayout templateLayout;
            if (templateMap.containsKey(targetLayout)) {
                templateLayout = templateMap.get(targetLayout);
            } else {
                templateLayout = (ConstraintLayout) LayoutInflater.from(mContext).inflate(targetLayout, null);
                templateMap.put(targetLayout, templateLayout);
            }

            // Child i gets the id of template child i. This relies on child order following slot
            // order, and on there being no more children than the template has, since a missing
            // template child would be null.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.setId(templateLayout.getChildAt(i).getId());
                onViewRemoved(child);
                onViewAdded(child);
            }

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(templateLayout);
            constraintSet.applyTo(this);
        }
    }

    /**
     * Clears viewMap as well, so no detached view is reused later.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        viewMap.clear();
    }

    /**
     * A DOWN event is never intercepted, so children still receive it; it is fed to the detector
     * here because the detector needs the gesture's start to recognise a later fling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            if (gestureDetector != null)
                gestureDetector.onTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a DOWN at (100,100) and a MOVE at (130,160) give dy = 60, which is over 50,
            // so the container takes the gesture if the scale is 1.0 and one finger is down; a
            // second pointer lets a pinch reach the child.
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            return (dx > 50 || dy > 50) && interceptMotionEvent && ev.getPointerCount() <= 1;
        }
        return false;
    }

    /**
     * Returns true to keep receiving the rest of the gesture, which the detector then sees in
     * full.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Views stay attached; because viewMap and the templates are cleared, a later showMediaList
     * would inflate templates again and create a new view for every item. Touch handling stops
     * feeding gestures because the detector is gone.
     */
    public void release() {
        templateMap.clear();
        viewMap.clear();
        flingListener = null;
        gestureDetector = null;
    }

    private void flingLeft() {
        if (flingListener != null)
            flingListener.onFlingLeft();
    }

    private void flingRight() {
        if (flingListener != null)
            flingListener.onFlingRight();
    }

    private void onSingleTap() {
        if (singleTapListener != null)
            singleTapListener.onSingleTap();
    }

    public interface FlingListener {
        void onFlingLeft();

        void onFlingRight();
    }

    public interface SingleTapListener {
        void onSingleTap();
    }

    public void registerFlingListener(FlingListener listener) {
        flingListener = listener;
    }

    public static class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * The container may already be gone when a callback runs, so each use checks get() first.
         */
        private WeakReference<PoolContainer> reference;
        private static final int FLIP_DISTANCE = 100;

        public GestureListener(PoolContainer poolContainer) {
            reference = new WeakReference<>(poolContainer);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (reference.get() != null)
                reference.get().onSingleTap();
            return false;
        }

        /**
         * A vertical distance over 100 wins and returns early. An upward fling (e1.y - e2.y > 100)
         * fetches the next page and a downward one fetches the previous page. Horizontal flings
         * are handled only below that threshold; for example, from (200,500) to (50,450) the
         * vertical distance is 50 and the horizontal distance is 150, so flingLeft runs.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null)
                return false;
            if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                Log.i("MYTAG", "向上滑...");
                RoomService.getService().getPoolService().fetchNextPage();
                return false;
            } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                Log.i("MYTAG", "向下滑...");
                RoomService.getService().getPoolService().fetchPrevPage();
                return false;
            }
            if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                Log.i("MYTAG", "向左滑...");
                if (reference.get() != null)
                    reference.get().flingLeft();
            }
            if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                Log.i("MYTAG", "向右滑...");
                if (reference.get() != null)
                    reference.get().flingRight();
            }
            Log.d("TAG", e2.getX() + " " + e2.getY());
            return false;
        }

    }

}
