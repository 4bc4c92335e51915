/*
 * Focus listener for the company account field: the clear button shows only while the field has
 * focus and holds at least one character, and is gone in every other case.
 */
package com.sellelor.uc.activity.login;

import android.view.View;

/**
 * Company Input Focus Listener
 *
 */
class CompanyInputFocusListener implements View.OnFocusChangeListener {
    final CompanyAccountLoginActivity activity;

    CompanyInputFocusListener(CompanyAccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.accountEdit.length() > 0) {
            activity.userAccountClear.setVisibility(View.VISIBLE);
        } else {
            activity.userAccountClear.setVisibility(View.GONE);
        }
    }
}
