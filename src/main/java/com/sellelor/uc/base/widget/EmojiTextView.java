package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view that shows the emoji codes of a message as the emoji pictures: the emoji library's text view.
 */
public class EmojiTextView extends com.sellelor.emoji.view.EmojiTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
