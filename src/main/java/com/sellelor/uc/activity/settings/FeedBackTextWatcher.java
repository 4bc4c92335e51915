/*
 * Keeps the feedback screen's clear icon in step with its input. On each text change it reads the
 * whole current text and sets the activity's deleteNumImage visibility. The before and after
 * callbacks do nothing.
 */
package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.StringUtils;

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
        // String.valueOf turns a null sequence into the text "null", so only a real empty sequence
        // reaches the hiding branch.
        String fullText = String.valueOf(s);
        // Only a true result from StringUtils.isEmpty hides the clear icon. Every other text shows it, whatever
        // StringUtils.isBlank returns.
        if (StringUtils.isEmpty(fullText)) {
            activity.deleteNumImage.setVisibility(View.GONE);
        } else if (StringUtils.isBlank(fullText)) {
            activity.deleteNumImage.setVisibility(View.VISIBLE);
        } else {
            activity.deleteNumImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
