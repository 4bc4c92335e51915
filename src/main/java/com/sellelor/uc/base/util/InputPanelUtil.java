/*
 * Manages a row of buttons that switch between panels shown in one container next to a text input,
 * in place of the soft keyboard. setupToggleGroup gives each ToggleEntry's button a
 * ToggleClickListener. That listener calls back into showViewHideKeyboard, resetToggleGroup and
 * hideViewShowInput to swap between the keyboard and the container and to mark the chosen button.
 * Each method casts the view's context to Activity, so the views must belong to an Activity or a
 * ClassCastException follows.
 */
package com.sellelor.uc.base.util;

import android.app.Activity;
import android.view.View;

import com.sellelor.uc.R;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

/**
 * 该工具类用于过滤输入界面的逻辑判断，支持不同功能间切换（表情，...），功能
 * 包括软件盘激活时配置显示指定面板，软件盘未激活时配置显示指定菜单，维护每个
 * 菜单状态图标呈现等。
 * 
 */
public class InputPanelUtil{

    /**
     * One toggle: the panel shown in the container, the button that selects it, an optional
     * callback run after each click, and the button's background while it is not selected.
     */
    public static class ToggleEntry {
        final View           view;
        final View           button;
        final ToggleDoneListener action;
        final int            normalBackgroundRes;

        /**
         * Constructor.
         * 
         * @param view toggle view
         * @param button target view for the toggle
         * @param action listener for action done
         * @param normalBackgroundRes normal background resource
         */
        public ToggleEntry(View view, View button, ToggleDoneListener action, int normalBackgroundRes) {
            this.view = view;
            this.button = button;
            this.action = action;
            this.normalBackgroundRes = normalBackgroundRes;
        }
    }

    public static interface ToggleStateListener {
        void onStateChanged(boolean isShowing);
    }

    public static interface ToggleDoneListener {
        void onDone();
    }

    public static void showViewHideKeyboard(View target) {
        Activity activity = (Activity) target.getContext();
        target.setVisibility(View.VISIBLE);
        // Without a focused view, the keyboard is left as it is.
        if (activity.getCurrentFocus() != null) {
            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
        }
    }

    /**
     * 支持多个toggle view之间的切换。
     * 配置toggle view的切换方法，如果软键盘激活，则显示关联的自由面板，否则显示自由面板.
     * 注意如果是特定的功能，可以在对应的实现类中进行配置.
     * 
     * @param target view to be toggled
     * @param otherView input view that shows the keyboard
     * @param stateListener listener for toggle state changes
     * @param groupItems used for toggle view group switch
     */
    public static void setupToggleGroup(final View target, final View otherView,
                                                     final ToggleStateListener stateListener, final InputPanelUtil.ToggleEntry... groupItems) {
        final Activity activity = (Activity) target.getContext();
        for (final InputPanelUtil.ToggleEntry item : groupItems) {
            bindClickListener(item, groupItems, otherView, target, stateListener);
        }

        boolean isKeyboardShowing = isKeyboardShowing(activity);
        if (isKeyboardShowing) {
            // Added only when the check reports a keyboard at setup time; after that, a finished
            // touch on the input makes the container invisible.
            otherView.setOnTouchListener(new HideOnTouchListener(target));
        }
    }

    static void resetToggleGroup(View toggleView, InputPanelUtil.ToggleEntry[] groupItems) {
        for (final InputPanelUtil.ToggleEntry item : groupItems) {
            // Entries without a panel are skipped. The chosen entry's button gets the keyboard
            // icon, so pressing it again reads as a return to the keyboard. Every other panel is
            // hidden with GONE, and its button gets back its normal background.
            if (item.view != null) {
                final boolean visible = item.view == toggleView;
                if(!visible) {
                    item.view.setVisibility(View.GONE);
                    item.button.setBackgroundResource(item.normalBackgroundRes);
                }
                else {
                    item.button.setBackgroundResource(R.drawable.chatting_setmode_keyboard_btn);
                }
            }
        }

        toggleView.setVisibility(View.VISIBLE);
    }

    public static void hideViewShowInput(View toggle, View editText) {
        Activity activity = (Activity) toggle.getContext();

        KeyboardUtil.showKeyboard(editText);

        // The container is hidden only when the check reports a keyboard; otherwise it stays
        // visible.
        boolean isKeyboardShowing = isKeyboardShowing(activity);
        if (isKeyboardShowing) {
            toggle.setVisibility(View.INVISIBLE);
        }
    }

    public static void hideViewAndKeyboard(View target) {
        Activity activity = (Activity) target.getContext();
        final View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
            focusedView.clearFocus();
        }
        target.setVisibility(View.GONE);
    }

    /**
     * check current keyboard shown state.
     */
    static boolean isKeyboardShowing(Activity activity) {
        // The answer comes only from these three window properties read through ViewUtil2, not
        // from measuring the keyboard, and is worked out in evaluateKeyboardState.
        final boolean isFullscreen = ViewUtil2.isFullScreen(activity);
        final boolean isTranslucentStatus = ViewUtil2.isTranslucentStatus(activity);
        final boolean hasMenuKey = ViewUtil2.hasMenuKey(activity);
        return evaluateKeyboardState(isFullscreen, isTranslucentStatus, hasMenuKey);
    }

    private static void bindClickListener(final InputPanelUtil.ToggleEntry item, InputPanelUtil.ToggleEntry[] groupItems, View otherView, final View target,
                                          ToggleStateListener stateListener) {
        final View toggleView = item.view;
        final View backgroundView = item.button;
        final InputPanelUtil.ToggleDoneListener  action = item.action;

        final int unselectedBackgroundRes = item.normalBackgroundRes;
        // The entry's normal background goes into the listener's selectedBackgroundRes parameter,
        // which the listener puts back on the button when this panel closes.
        backgroundView.setOnClickListener(new ToggleClickListener(target, toggleView, otherView, groupItems, unselectedBackgroundRes,
                backgroundView, stateListener, action));
    }

    public static boolean evaluateKeyboardState(boolean isFullscreen, boolean isTranslucentStatus, boolean hasMenuKey) {
        // True when fullscreen, or when the status bar is translucent and there is no menu key.
        // For example, (false, true, false) gives true and (false, true, true) gives false.
        return isFullscreen || (isTranslucentStatus && !hasMenuKey);
    }
}
