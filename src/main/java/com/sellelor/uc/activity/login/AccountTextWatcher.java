package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Account Text Watcher: the account box of the company login and of the guest login.
 */
class AccountTextWatcher implements TextWatcher {
    final CompanyAccountLoginActivity companyActivity;

    final GuestAccountLoginActivity guestActivity;

    AccountTextWatcher(CompanyAccountLoginActivity activity) {
        this.companyActivity = activity;
        this.guestActivity = null;
    }

    AccountTextWatcher(GuestAccountLoginActivity activity) {
        this.companyActivity = null;
        this.guestActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (guestActivity != null) {
            // the name the guest joins with, as GuestAccountTextWatcher keeps the meeting code
            guestActivity.userName = s.toString().trim();
            guestActivity.updateClearButtons();
            return;
        }
        // As with the password: the clear button shows only while the box is focused and non-empty.
        int visible = (s.length() > 0 && companyActivity.accountEdit.isFocused()) ? View.VISIBLE : View.GONE;
        companyActivity.userAccountClear.setVisibility(visible);
        companyActivity.updateLoginButtonState();
    }
}
