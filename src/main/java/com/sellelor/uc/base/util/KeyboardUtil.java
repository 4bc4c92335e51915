package com.sellelor.uc.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sellelor.uc.base.widget.KPSwitchPanelFrameLayout;

/**
 * The soft keyboard, through the keyboard/panel switch library (cn.dreamtobe.kpswitch) the chat input uses.
 */
public final class KeyboardUtil {

    /** Told when the keyboard comes up or goes. */
    public interface KeyboardShowingListener extends cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener {
    }

    private KeyboardUtil() {
    }

    public static void showKeyboard(View view) {
        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(view);
    }

    public static int getKeyboardHeight(Context context) {
        return cn.dreamtobe.kpswitch.util.KeyboardUtil.getKeyboardHeight(context);
    }

    /** Sizes the panel to the keyboard's height as the activity's layout changes, and tells the listener. */
    public static ViewTreeObserver.OnGlobalLayoutListener attachKeyboardListener(Activity activity,
            KPSwitchPanelFrameLayout panel, KeyboardShowingListener listener) {
        return cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(activity, panel, listener);
    }
}
