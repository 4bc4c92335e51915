package com.sellelor.uc.activity.conf;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the remark's clear button while the remark field has text (watches the form's fields). */
class RemarkWatcher implements TextWatcher {
    final AddConferenceActivity activity;

    RemarkWatcher(AddConferenceActivity activity) {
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
        activity.updateRemarkClear();
    }
}
