/*
 * Sets the overlay view to VISIBLE as soon as the fade-in starts, so the fade is drawn from its
 * first frame. The repeat and end callbacks do nothing.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
    final PopupWindowCreator panel;

    FadeInAnimationListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationStart( Animation arg0 ) {
        this.panel.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd( Animation animation ) {
    }
}
