package com.sellelor.uc.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Checks on a context before a dialog is shown in it, and on a touch outside the focused input.
 */
public final class ContextUtil {

    private ContextUtil() {
    }

    /** True when the context is (or wraps) an activity that is finishing or destroyed. */
    public static boolean isContextInvalid(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /** True when the focused view is an input and the touch falls outside it, so the keyboard should go. */
    public static boolean shouldHideInput(View focused, MotionEvent event) {
        if (!(focused instanceof EditText) || event == null) {
            return false;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + focused.getWidth()
                || y < location[1] || y > location[1] + focused.getHeight();
    }
}
