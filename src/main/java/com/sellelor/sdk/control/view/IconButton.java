package com.sellelor.sdk.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with a text and an icon beside it (compound drawable), as the box-control screens use it (written from
 * its callers).
 */
public class IconButton extends Button {
    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
