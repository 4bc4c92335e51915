/*
 * After each edit on the login screen, works out again whether the password clear and
 * show-password controls appear, then refreshes the login button state.
 */
package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text Watcher for Login Input
 *
 */
class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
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
        // Reads passwordInput, not the edited text, so the result depends only on the password
        // field. The clear button shows only when that field is focused and not empty; the state
        // button shows whenever it is not empty.
        int visible = (activity.passwordInput.length() > 0) ? View.VISIBLE : View.GONE;
        if (activity.passwordInput.isFocused()) {
            activity.passwordClearButton.setVisibility(visible);
        } else {
            activity.passwordClearButton.setVisibility(View.GONE);
        }
        activity.passwordStateButton.setVisibility(visible);

        activity.updateLoginButtonState();
    }
}
