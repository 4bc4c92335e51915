/*
 * Touch listener that dismisses the open account drop-down when any view other than the fold
 * button is touched.
 */
package com.sellelor.uc.activity.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drop Down Touch Listener
 *
 */
class DropDownTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    DropDownTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != activity.accountFoldButton.getId() &&
                activity.accountListExpanded) {
            activity.accountInput.dismissDropDown();
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
