package com.sellelor.uc.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/** As the target's pulse begins, it shows the name the item carried, in parentheses: "(Sales)". */
class ItemScaleEndListener extends AnimatorListenerAdapter {
    private final TextView view;
    private final String name;

    ItemScaleEndListener(TextView view, String name) {
        this.view = view;
        this.name = name;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setText("(" + name + ")");
    }
}
