package com.sellelor.uc.activity.conf;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the subject's clear button while the subject field has text. */
class SubjectWatcher implements TextWatcher {
    final AddConferenceActivity activity;

    SubjectWatcher(AddConferenceActivity activity) {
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
        activity.updateSubjectClear();
    }
}
