/*
 * On each global layout pass, compares the window root height with the activity's root layout
 * height and gives the phone field focus or takes it away.
 */
package com.sellelor.uc.activity.login;

import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ConfirmPhoneNumberActivity activity;

    KeyboardVisibilityListener(ConfirmPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a root of 1920 and a layout of 1100 give 820, so the field is focused; equal
        // heights give 0 and focus is cleared.
        int heightDiff = activity.rootLayout.getRootView().getHeight() - activity.rootLayout.getHeight();
        if (heightDiff > 200) { // layout shrank by more than 200px: soft keyboard is shown
            activity.phoneEditText.requestFocus();
        } else {
            activity.phoneEditText.clearFocus();
        }
    }
}
