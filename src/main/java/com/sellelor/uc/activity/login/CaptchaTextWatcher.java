package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Captcha Text Watcher: each edit of the code box refreshes the confirm button.
 */
class CaptchaTextWatcher implements TextWatcher {
    final ForgotPwdFeedbackActivity activity;

    CaptchaTextWatcher(ForgotPwdFeedbackActivity activity) {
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
        activity.updateConfirmButton();
    }
}
