/*
 * Keeps the login screen's account state in step with the account field: after each edit it stores
 * the trimmed text on the activity, refreshes the clear button, and empties the password once the
 * account is empty.
 */
package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Account Text Watcher2
 *
 */
class AccountTextWatcher2 implements TextWatcher {
    final LoginActivity activity;

    AccountTextWatcher2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Because of the trim, text made only of spaces counts as empty and also clears the
        // password.
        activity.account = activity.accountInput.getText().toString().trim();

        activity.updateAccountClearButton();

        if (activity.account.isEmpty()) {
            activity.passwordInput.setText("");
        }
    }
}
