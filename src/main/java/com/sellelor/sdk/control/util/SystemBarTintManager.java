package com.sellelor.sdk.control.util;

import android.app.Activity;
import android.view.Window;

/**
 * Colours the status bar behind an activity (written from its callers).
 */
public class SystemBarTintManager {
    private final Window window;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        // the navigation bar keeps the system's colour
    }

    public void setTintColor(int color) {
        if (statusBarTintEnabled && window != null) {
            window.setStatusBarColor(color);
        }
    }

    public void setStatusBarTintResource(int colorResId) {
        if (statusBarTintEnabled && window != null) {
            window.setStatusBarColor(window.getContext().getResources().getColor(colorResId));
        }
    }
}
