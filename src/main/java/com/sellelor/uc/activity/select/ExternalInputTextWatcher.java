package com.sellelor.uc.activity.select;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the external-contacts input to the screen, which turns finished addresses
 * into chips and updates the count.
 */
class ExternalInputTextWatcher implements TextWatcher {

    final ExternalContactsActivity activity;

    ExternalInputTextWatcher(ExternalContactsActivity activity) {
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
        activity.onInputChanged();
    }
}
