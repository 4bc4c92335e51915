package com.sellelor.uc.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Takes the flying item out of its container once its fall ends. */
class ItemAnimationEndListener extends AnimatorListenerAdapter {
    private final ViewGroup contentView;
    private final View item;

    ItemAnimationEndListener(ViewGroup contentView, View item) {
        this.contentView = contentView;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        contentView.removeView(item);
    }
}
