/*
 * Focus listener for the company password field: the clear button shows only while the field is
 * focused and not empty, and is hidden when focus is lost or the text is empty.
 */
package com.sellelor.uc.activity.login;

import android.view.View;

/**
 * Password Focus Listener
 *
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final CompanyAccountLoginActivity activity;

    PasswordFocusListener(CompanyAccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.passwordEdit.length() > 0) {
            activity.passwordClear.setVisibility(View.VISIBLE);
        } else {
            activity.passwordClear.setVisibility(View.GONE);
        }
    }
}
