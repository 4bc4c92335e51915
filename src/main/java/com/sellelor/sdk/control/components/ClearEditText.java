package com.sellelor.sdk.control.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of the box-control screens (written from its callers). */
public class ClearEditText extends EditText {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
