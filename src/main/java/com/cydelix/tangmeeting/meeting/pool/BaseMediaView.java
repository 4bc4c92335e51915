/*
 * Abstract base for meeting media tiles: each instance inflates its subclass's layout into itself,
 * and single taps are reported as a local broadcast. Tap detection exists only after startView
 * runs, so subclasses overriding it must call super. Touch handling claims down and up events,
 * declines move events, and passes every event to the detector.
 */
package com.cydelix.tangmeeting.meeting.pool;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.cydelix.TangSdkApp;

public abstract class BaseMediaView extends ConstraintLayout implements IMediaView {

    protected ConstraintLayout mRootView;
    protected Context mContext;
    private GestureDetector gestureDetector;
    protected ViewInstance viewInstance;

    public BaseMediaView(Context context) {
        this(context, null);
    }

    public BaseMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs during construction, before any subclass field initializers, so subclass overrides
        // of init and provideContentLayout must not rely on their own fields.
        init(context);
    }

    @CallSuper
    protected void init(Context context) {
        mContext = context;
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mRootView refers to this view itself.
        mRootView = (ConstraintLayout) LayoutInflater.from(context).inflate(provideContentLayout(), this);
    }

    protected abstract int provideContentLayout();

    @Override
    public void startLoad() {

    }

    @CallSuper
    @Override
    public void startView() {
        // Each call replaces the detector; until the first call, onTouchEvent skips gesture
        // detection.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                notifySingleTapEvent();
                // The detector's result is ignored by onTouchEvent, so returning false here does
                // not change what the view reports.
                return false;
            }
        });
    }

    @Override
    public void stopView() {

    }

    /**
     * 单击了屏幕，通过本地广播通知
     */
    public void notifySingleTapEvent() {
        Intent intent = new Intent();
        // Receivers must register for this exact action on the LocalBroadcastManager obtained from
        // the same application context.
        intent.setAction("gnet_base_media_single_tap");
        LocalBroadcastManager.getInstance(TangSdkApp.getAppContext())
                .sendBroadcast(intent);
    }

    @Override
    public void updateConfig() {

    }

    /**
     * 返回true 处理事件,返回false 不处理事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than down, move and up, such as cancel, keep this default and are reported
        // as handled.
        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("TAG", "view down");
                handled = true; // 处理事件
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("TAG", "view move");
                handled = false; // 不处理事件
                break;
            case MotionEvent.ACTION_UP:
                Log.i("TAG", "view up");
                handled = true; // 处理事件
                break;
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return handled;
    }

    public void setViewInstance(ViewInstance viewInstance) {
        this.viewInstance = viewInstance;
    }

    public ViewInstance getViewInstance() {
        return viewInstance;
    }
}
