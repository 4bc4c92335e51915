/*
 * After each password edit on the company login screen, updates the clear and show-password
 * buttons and checks again whether login is enabled.
 */
package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Password Text Watcher
 *
 */
class PasswordTextWatcher implements TextWatcher {
    final CompanyAccountLoginActivity activity;

    PasswordTextWatcher(CompanyAccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Based on the edited text's length: the clear button appears only when the field is
        // focused and not empty, while the state button appears whenever there is text.
        int visible = (s.length() > 0) ? View.VISIBLE : View.GONE;
        if (activity.passwordEdit.isFocused()) {
            activity.passwordClear.setVisibility(visible);
        } else {
            activity.passwordClear.setVisibility(View.GONE);
        }
        activity.pwdStateButton.setVisibility(visible);

        activity.updateLoginButtonState();
    }
}
