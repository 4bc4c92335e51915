package com.sellelor.common.popup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellelor.common.popup.GNetPopup;

/**
 * A popup laid over the whole window of its activity (added to the window's decor view): an
 * optional shadow background, and the content of getImplLayoutId in the container of the
 * subclass. Back press and touches outside the content dismiss it as popupInfo says.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected View popupContentView;
    private boolean isCreated = false;
    private boolean isShow = false;
    private Runnable dismissWithRunnable;

    public BasePopupView(Context context) {
        this(context, null);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content goes: the popup itself unless a subclass has a container. */
    protected ViewGroup getPopupContainer() {
        return this;
    }

    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void addInnerContent() {
        int implLayoutId = getImplLayoutId();
        if (implLayoutId != 0) {
            ViewGroup container = getPopupContainer();
            popupContentView = LayoutInflater.from(getContext()).inflate(implLayoutId, container, false);
            container.addView(popupContentView);
        }
    }

    /** Binds the content's views; runs once, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public View getPopupImplView() {
        return popupContentView;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isDismiss() {
        return !isShow;
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (isShow) return this;
        Activity activity = findActivity();
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!isCreated) {
            addInnerContent();
            initPopupContent();
            onCreate();
            isCreated = true;
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? GNetPopup.getShadowBgColor() : Color.TRANSPARENT);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShow = true;
        if (popupInfo.isRequestFocus) requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        post(this::doAfterShow);
        return this;
    }

    /** How long the popup's show and dismiss animations run, in ms (GNetPopup's setting). */
    public long getAnimationDuration() {
        return com.sellelor.common.popup.GNetPopup.getAnimationDuration();
    }

    /**
     * The window holder callers reach as dialog: popups are added to the hosting activity's decor
     * view here, so its window is the activity's.
     */
    public android.app.Activity getDialog() {
        return findActivity();
    }

    /** Takes focus, so the back key reaches dispatchKeyEvent while the popup shows. */
    protected void focusAndProcessBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /** Runs first when the popup is dismissed, before it leaves the window; subclasses save state here. */
    protected void beforeDismiss() {
    }

    public void dismiss() {
        if (!isShow) return;
        beforeDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        isShow = false;
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (dismissWithRunnable != null) {
            Runnable r = dismissWithRunnable;
            dismissWithRunnable = null;
            // after the dismissal, as the popup's dismiss animation ends: a click handler that
            // dismisses first and then reports its choice has reported it by then
            new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
        }
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public void toggle() {
        if (isShow) dismiss();
        else show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return true;
                if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect rect = new Rect();
            if (popupContentView == null || !popupContentView.getGlobalVisibleRect(rect)
                    || !rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                dismiss();
            }
        }
        return popupInfo == null || !popupInfo.isClickThrough;
    }
}
