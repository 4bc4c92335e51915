/*
 * Animator update listener that disables the account fold button on every frame, so it cannot be
 * clicked while the animation runs; ShowViewAnimatorListener makes it clickable again when its own
 * animation ends.
 */
package com.sellelor.uc.activity.login;

import android.animation.ValueAnimator;

/**
 * Clickable Toggle Listener
 *
 */
class ClickableToggleListener implements ValueAnimator.AnimatorUpdateListener {
    final LoginActivity activity;

    ClickableToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.accountFoldButton.setClickable(false);
    }
}
