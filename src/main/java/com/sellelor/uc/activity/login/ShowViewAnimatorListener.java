/*
 * When its animation ends on the main login screen, shows the history account list with a fade-in,
 * makes the fold button clickable again and marks the list as expanded.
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
class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final LoginActivity activity;

    ShowViewAnimatorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.historyAccountList.setVisibility(View.VISIBLE);
        Animation animation2 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.fading_in);
        activity.historyAccountList.startAnimation(animation2);

        // Undoes ClickableToggleListener, which disables the button on each animation frame;
        // setting accountListExpanded also makes DropDownTouchListener call dismissDropDown on
        // touches outside the fold button.
        activity.accountFoldButton.setClickable(true);
        activity.accountFoldButton.setImageResource(R.drawable.input_multi_selectup);
        activity.accountListExpanded = true;
    }
}
