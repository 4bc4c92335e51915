package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the auto-reply counter ("12/140") in step with the text while it is edited.
 */
class AutoReplyTextWatcher implements TextWatcher {
    final AutoReplyActivity activity;

    AutoReplyTextWatcher(AutoReplyActivity activity) {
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
        activity.limitCountText.setText(s.length() + "/140");
    }
}
