package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input of e-mail addresses, each finished address (followed by three spaces) standing as a chip.
 */
public abstract class EmailEditText extends AppCompatEditText {

    /** The separator that ends an address. */
    public static final String SEPARATOR = "   ";

    /** Told how many addresses the input holds, and that the text changed. */
    public interface OnExternalsUpdateListener {
        void onCountChanged(int allCount);

        void onInputChanged();
    }

    /** Marks the screen that owns the input's keys (done ends an address, delete takes a chip out). */
    public interface OnKeyEventListener {
    }

    public EmailEditText(Context context) {
        super(context);
    }

    public EmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
