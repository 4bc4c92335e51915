/*
 * Watches the feedback text box: it caps the content at 200 characters, shows the current count,
 * and enables the activity's right-hand action only while the text is non-empty.
 */
package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellelor.uc.base.util.TextHelper;

class FeedBackTextWatcher2 implements TextWatcher {

    final FeedBackActivity activity;

    FeedBackTextWatcher2(FeedBackActivity feedBackActivity) {
        activity = feedBackActivity;
    }

    /**
     * @see TextWatcher#afterTextChanged(Editable)
     **/
    @Override
    public void afterTextChanged(Editable s) {
        int selectionStart = activity.contentEdit.getSelectionStart();
        int selectionEnd = activity.contentEdit.getSelectionEnd();
        // When typing pushes the length past 200, the character just before the cursor is removed.
        // For example, typing at the end of 200 characters leaves the cursor at 201, so
        // delete(200, 201) drops the new character. That deletion fires this watcher again with
        // the shorter text.
        if (s.length() > 200) {
            selectionStart--;
            s.delete(selectionStart, selectionEnd);
        }
        final String inputCount = s.length() + "/";
        activity.inputCountView.setText(inputCount);
    }

    /**
     * @see TextWatcher#beforeTextChanged(CharSequence, int, int, int)
     **/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * @see TextWatcher#onTextChanged(CharSequence, int, int, int)
     **/
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextHelper.isEmpty(String.valueOf(s))) {
            activity.setRightEnabled(false, 0.7f);
        } else {
            activity.setRightEnabled(true, 1f);
        }
    }
}
