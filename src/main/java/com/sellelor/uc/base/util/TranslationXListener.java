/*
 * Animator update listener that writes each animated value onto the view's X translation; the
 * animator must emit Float values or the cast fails.
 */
package com.sellelor.uc.base.util;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class TranslationXListener implements ValueAnimator.AnimatorUpdateListener
{

    final ViewGroup view;

    TranslationXListener(ViewGroup view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.setTranslationX((Float) animation.getAnimatedValue());
    }
}
