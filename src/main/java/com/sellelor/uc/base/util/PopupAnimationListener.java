/*
 * Waits for the slide-out animation started by PopupSlideOutTask and dismisses that task's popup
 * when the animation ends.
 */
package com.sellelor.uc.base.util;

import android.view.animation.Animation;
import android.widget.PopupWindow;

class PopupAnimationListener implements Animation.AnimationListener {
    final PopupSlideOutTask owner;

    PopupAnimationListener(PopupSlideOutTask task) {
        this.owner = task;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PopupWindow popupWindow = owner.popupWindow;
        // Dismisses only a popup that exists and is still showing, so a popup closed earlier is
        // left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
