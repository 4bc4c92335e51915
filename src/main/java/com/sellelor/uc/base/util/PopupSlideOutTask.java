/*
 * Runnable that slides a popup's TextView upward and hands the popup to PopupAnimationListener,
 * which dismisses it once the motion ends.
 */
package com.sellelor.uc.base.util;

import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

final class PopupSlideOutTask implements Runnable {

    final int offset;
    final PopupWindow popupWindow;
    final TextView textView;

    PopupSlideOutTask(int offset, PopupWindow popupWindow, TextView textView) {
        this.offset = offset;
        this.popupWindow = popupWindow;
        this.textView = textView;
    }

    @Override
    public void run() {
        // The Y movement is in pixels, from the current position to -offset; for example an offset
        // of 120 ends 120 px higher, over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -this.offset);
        animation.setDuration(500L);
        animation.setAnimationListener(new PopupAnimationListener(this));
        this.textView.startAnimation(animation);
    }
}
