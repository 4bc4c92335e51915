/*
 * Animator update listener that writes each animated value onto the view's Y translation; the
 * animator must emit Float values or the cast fails.
 */
package com.sellelor.uc.base.util;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class TranslationYListener implements ValueAnimator.AnimatorUpdateListener
{

    final ViewGroup view;

    TranslationYListener(ViewGroup view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.setTranslationY((Float) animation.getAnimatedValue());
    }
}
