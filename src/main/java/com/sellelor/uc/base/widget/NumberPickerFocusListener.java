/*
 * Handles the picker's text field on focus changes. Gaining focus selects all text. Losing focus
 * clears the selection and passes the view to validateInputTextView.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

class NumberPickerFocusListener implements View.OnFocusChangeListener {
    final NumberPicker picker;

    NumberPickerFocusListener( NumberPicker picker ) {
        this.picker = picker;
    }

    @Override
    public void onFocusChange( View v, boolean hasFocus ) {
        if (hasFocus) {
            picker.mInputText.selectAll();
        }
        else {
            picker.mInputText.setSelection(0, 0);
            picker.validateInputTextView(v);
        }

    }
}
