package com.sellelor.uc.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.StringUtils;

class PhoneNumberWatcher implements TextWatcher {

    final ConfirmPhoneNumberActivity activity;

    PhoneNumberWatcher(ConfirmPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The clear button is hidden only when the text is empty. Both other branches show it,
     * so the isBlank check changes nothing visible.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = String.valueOf(s);
        if (StringUtils.isEmpty(value)) {
            activity.clearButton.setVisibility(View.GONE);
        } else if (StringUtils.isBlank(value)) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
