/*
 * Runs one step of a looping animation chain. Each start adds one to the shared
 * AnimationLoop.loopCount. Each end starts AnimationLoop.secondStepAnimation on the same view,
 * until the count passes 4.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.view.animation.Animation;

final class BounceAnimationListener implements Animation.AnimationListener {
    final View view;

    BounceAnimationListener( View view ) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationStart( Animation animation ) {
        AnimationLoop.loopCount++;
        // Past 4 the view's animation is cleared right as it starts, so the chain stops.
        if (AnimationLoop.loopCount > 4)
            this.view.clearAnimation();
    }

    @Override
    public void onAnimationEnd( Animation animation ) {
        // The same limit is checked again at the end, so no further step is queued once the count
        // is over 4.
        if (AnimationLoop.loopCount > 4) {
            this.view.clearAnimation();
            return;
        }
        this.view.startAnimation(AnimationLoop.secondStepAnimation);
    }
}
