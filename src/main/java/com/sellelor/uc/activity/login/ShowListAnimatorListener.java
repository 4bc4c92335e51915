/*
 * When its animation ends on the company login screen, shows the history list with a fade-in and
 * turns the fold arrow to point up.
 */
package com.sellelor.uc.activity.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

/**
 * Show List Animator Listener
 *
 */
class ShowListAnimatorListener extends AnimatorListenerAdapter {
    final CompanyAccountLoginActivity activity;

    ShowListAnimatorListener(CompanyAccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The list is made visible before the fade starts, since a view that is gone would not
        // show the animation; the animation resource is loaded with the application context.
        activity.historyRecycler.setVisibility(View.VISIBLE);
        Animation animation2 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.fading_in);
        activity.historyRecycler.startAnimation(animation2);
        activity.foldButton.setImageResource(R.drawable.input_multi_selectup);
    }
}
