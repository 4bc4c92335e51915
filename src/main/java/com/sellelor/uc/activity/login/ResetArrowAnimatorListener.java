/*
 * Animator listener that, once its animation ends, points the company screen's fold button arrow
 * back down, so the icon changes only after the animation has finished.
 */
package com.sellelor.uc.activity.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sellelor.uc.R;

/**
 * Reset Arrow Animator Listener
 *
 */
class ResetArrowAnimatorListener extends AnimatorListenerAdapter {
    final CompanyAccountLoginActivity activity;

    ResetArrowAnimatorListener(CompanyAccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.foldButton.setImageResource(R.drawable.input_multi_selectdown);

    }
}
