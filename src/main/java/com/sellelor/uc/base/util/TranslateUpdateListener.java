/*
 * Moves a ViewGroup vertically on every frame of a ValueAnimator.
 */
package com.sellelor.uc.base.util;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ViewGroup group;

    TranslateUpdateListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float-valued animator; other value types throw ClassCastException.
        this.group.setTranslationY(((Float)animator.getAnimatedValue()).floatValue());
    }
}
