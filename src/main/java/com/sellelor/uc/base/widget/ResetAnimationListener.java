package com.sellelor.uc.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the join choices have slid away (the conference is not called out to), they are hidden and the popup closes.
 */
class ResetAnimationListener extends AnimatorListenerAdapter {
    final CloudConfPopupWindow owner;

    ResetAnimationListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.networkButton.setVisibility(View.INVISIBLE);
        owner.dialButton.setVisibility(View.INVISIBLE);
        owner.dismissPopup();
    }
}
