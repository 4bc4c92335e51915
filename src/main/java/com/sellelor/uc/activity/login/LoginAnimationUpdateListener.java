/*
 * Makes the account fold button unclickable on every animation frame so the list cannot be toggled
 * mid-animation; LoginArrowAnimatorListener restores it.
 */
package com.sellelor.uc.activity.login;

import android.animation.ValueAnimator;

class LoginAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoginActivity activity;

    LoginAnimationUpdateListener(LoginActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.accountFoldButton.setClickable(false);
    }
}
