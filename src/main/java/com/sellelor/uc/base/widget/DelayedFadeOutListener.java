/*
 * Listens to the close button's rotate-out. When it starts, the menu popup is dismissed 400 ms
 * later through DismissPopupRunnable. When it ends, a visible overlay fades out.
 */
package com.sellelor.uc.base.widget;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class DelayedFadeOutListener implements Animation.AnimationListener {
    final PopupWindowCreator panel;

    DelayedFadeOutListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationStart( Animation arg0 ) {
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new DismissPopupRunnable(this), 400);
    }

    @Override
    public void onAnimationEnd( Animation animation ) {
        // Same visibility guard as the dismiss listeners, so a GONE overlay is not faded twice.
        if (this.panel.overlayView.getVisibility() == View.VISIBLE)
            this.panel.overlayView.startAnimation(this.panel.fadeOut);
    }
}
