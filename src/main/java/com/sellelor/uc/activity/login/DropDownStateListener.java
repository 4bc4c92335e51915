/*
 * Mirrors the account field's suggestion drop-down state into accountListExpanded, which
 * DropDownTouchListener reads to decide whether a touch elsewhere should dismiss the list.
 */
package com.sellelor.uc.activity.login;

/**
 * Drop Down State Listener
 *
 */
class DropDownStateListener implements LoginCompleteTextView.DropDownListener {
    final LoginActivity activity;

    DropDownStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDropDownDismissed() {
        activity.accountListExpanded = false;
    }

    @Override
    public void onDropDownShown() {
        activity.accountListExpanded = true;
    }
}
