package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.b_2;

/**
 * FeedBackTextWatcher
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String fullText = String.valueOf(s);
        // Only a true result from b_2.c hides the clear icon. Every other text shows it, whatever
        // b_2.b returns.
        if (b_2.c(fullText)) {
            activity.deleteNumImage.setVisibility(View.GONE);
        } else if (b_2.b(fullText)) {
            activity.deleteNumImage.setVisibility(View.VISIBLE);
        } else {
            activity.deleteNumImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
