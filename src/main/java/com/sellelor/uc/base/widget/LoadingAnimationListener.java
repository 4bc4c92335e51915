/*
 * When the attached animation ends, swaps the join choices for a spinning loading indicator and a
 * tip, then starts the join.
 */
package com.sellelor.uc.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sellelor.uc.R;

class LoadingAnimationListener extends AnimatorListenerAdapter {
    final CloudConfPopupWindow owner;

    LoadingAnimationListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.networkButton.setVisibility(View.INVISIBLE);
        owner.dialButton.setVisibility(View.INVISIBLE);
        owner.boxButton.setVisibility(View.INVISIBLE);
        owner.chooseJoinText.setVisibility(View.INVISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(owner.context, R.anim.rotate_loading);
        owner.waitingImage.setVisibility(View.VISIBLE);
        owner.waitingImage.startAnimation(animation1);
        // The choice buttons use INVISIBLE so they keep their space, while the cancel text uses
        // GONE and gives up its space in the layout.
        owner.cancelText.setVisibility(View.GONE);
        owner.tip1Text.setText(R.string.cloud_enter_cloudconf_loading_tip);
        owner.tip1Text.setVisibility(View.VISIBLE);
        // Joining starts only after the loading state is on screen.
        owner.startJoin();
    }
}
