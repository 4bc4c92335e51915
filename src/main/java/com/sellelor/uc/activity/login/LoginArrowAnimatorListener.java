/*
 * When the fold animation ends, hides the history account list, resets the arrow to its down icon,
 * marks the list collapsed and makes the fold button clickable again.
 */
package com.sellelor.uc.activity.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sellelor.uc.R;

class LoginArrowAnimatorListener extends AnimatorListenerAdapter {
    final LoginActivity activity;

    LoginArrowAnimatorListener(LoginActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.historyAccountList.setVisibility(View.GONE);
        activity.accountFoldButton.setImageResource(R.drawable.input_multi_selectdown);
        activity.accountListExpanded = false;
        activity.accountFoldButton.setClickable(true);
    }
}
