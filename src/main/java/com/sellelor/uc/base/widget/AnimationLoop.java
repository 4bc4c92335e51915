package com.sellelor.uc.base.widget;

import android.view.animation.Animation;

/**
 * The shared state of the three-step looping animation whose steps' listeners (Bounce, Scale, Slide) hand over to
 * one another: how many steps have started, and the animation of each step.
 */
final class AnimationLoop {

    static int loopCount;

    static Animation firstStepAnimation;

    static Animation secondStepAnimation;

    static Animation thirdStepAnimation;

    private AnimationLoop() {
    }
}
