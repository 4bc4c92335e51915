/*
 * Sets the overlay to GONE once the fade-out ends, so it stops taking layout space. Fade-out
 * callers check for VISIBLE, so a GONE overlay is not faded again.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
    final PopupWindowCreator panel;

    FadeOutAnimationListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationStart( Animation arg0 ) {
    }

    @Override
    public void onAnimationEnd( Animation animation ) {
        this.panel.overlayView.setVisibility(View.GONE);
    }
}
