/*
 * After every edit of the guest password field, stores the trimmed text as passcode, toggles the
 * clear button and re-evaluates the login button.
 */
package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class GuestAccountTextWatcher implements TextWatcher {
    final GuestAccountLoginActivity activity;

    GuestAccountTextWatcher(GuestAccountLoginActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.passcode = activity.pwdEdit.getText().toString().trim();
        // Visibility uses the untrimmed length, so a field holding only spaces still shows the
        // clear button while passcode is empty.
        int visibility = activity.pwdEdit.length() > 0 ? View.VISIBLE : View.GONE;
        activity.clearPwdButton.setVisibility(visibility);

        activity.updateLoginButton();
    }
}
