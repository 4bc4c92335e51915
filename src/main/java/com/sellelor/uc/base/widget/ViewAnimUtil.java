package com.sellelor.uc.base.widget;

import android.view.View;

/**
 * Small animations of a view.
 */
public final class ViewAnimUtil {

    private ViewAnimUtil() {
    }

    /** One pulse: the view grows a little and comes back, as each wave of the call-out screen begins. */
    public static void animate(View view) {
        if (view == null) {
            return;
        }
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200L).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
            }
        }).start();
    }
}
