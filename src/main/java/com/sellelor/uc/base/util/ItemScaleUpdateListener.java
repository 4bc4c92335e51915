package com.sellelor.uc.base.util;

import android.animation.ValueAnimator;
import android.view.View;

/** Scales the target text with the pulse's value. */
class ItemScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    ItemScaleUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (Float) animation.getAnimatedValue();
        view.setScaleX(f);
        view.setScaleY(f);
    }
}
