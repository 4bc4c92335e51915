/*
 * Animator update listener that writes each animated value onto the view's alpha; the animator
 * must emit Float values or the cast fails.
 */
package com.sellelor.uc.base.util;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class AlphaListener implements ValueAnimator.AnimatorUpdateListener
{

    final ViewGroup view;

    AlphaListener(ViewGroup view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
