/*
 * Step listener in the AnimationLoop chain. When it ends, it starts
 * AnimationLoop.firstStepAnimation on the same view, so the sequence starts over. Once the shared
 * loopCount is above 4, the view's animation is cleared instead. It reads the count but never
 * raises it.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {
    final View view;

    SlideAnimationListener( View view ) {
        this.view = view;
    }

    @Override
    public void onAnimationStart( Animation arg0 ) {
        if (AnimationLoop.loopCount > 4)
            this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationEnd( Animation arg0 ) {
        if (AnimationLoop.loopCount > 4) {
            this.view.clearAnimation();
            return;
        }
        // Restarting the first step closes the cycle; the limit check above is what ends it.
        this.view.startAnimation(AnimationLoop.firstStepAnimation);
    }
}
