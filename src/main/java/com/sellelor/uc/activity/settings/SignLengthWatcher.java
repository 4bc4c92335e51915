/*
 * Enforces a length limit on the activity's signature field. onTextChanged caches the new text,
 * and afterTextChanged stores the computed count in the activity and toggles the clear icon. When
 * the count passes maxCount, it warns the user and deletes text just before the cursor.
 */
package com.sellelor.uc.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.sellelor.uc.R;

/**
 * SignLengthWatcher
 */
class SignLengthWatcher implements TextWatcher {
    private String text;
    private int selectionStart;
    private int selectionEnd;
    final EditTextActivity activity;

    SignLengthWatcher(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Integer division: a getStringWidth of 7 gives a count of 3.
        activity.currentCount = activity.getStringWidth(text) / 2;
        if (activity.currentCount > 0) {
            activity.editText.setClearIconVisible(true);
        } else {
            activity.editText.setClearIconVisible(false);
        }
        selectionStart = activity.editText.getSelectionStart();
        selectionEnd = activity.editText.getSelectionEnd();

        // With the cursor at position 0 nothing is removed, even when the count is over the limit.
        if ((selectionStart > 0) && (selectionEnd > 0)) {
            if (activity.currentCount > activity.maxCount) {
                Toast.makeText(activity.context, activity.getString(R.string.modify_user_sign_over_count), Toast.LENGTH_SHORT).show();
                // Removes from one character before the selection start up to the selection end.
                // With the cursor at 10 and no selection, index 9 goes, then the cursor moves to
                // the end.
                s.delete(selectionStart - 1, selectionEnd);
                activity.editText.setText(s);
                activity.editText.setSelection(activity.editText.getText().length());
            }
        }
    }

}
