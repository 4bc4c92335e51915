package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * The chat's text input, which shows emoji codes as pictures and reports pastes and the delete key: the emoji
 * library's edit text.
 */
public class EmojiIconEditText extends com.sellelor.emoji.view.EmojiIconEditText {

    /** Told of the delete key going down and up. */
    public interface KeyEventListener {
        void onDeleteKeyDown(KeyEvent keyEvent);

        void onDeleteKeyUp(KeyEvent keyEvent);
    }

    public EmojiIconEditText(Context context) {
        super(context);
    }

    public EmojiIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiIconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDelKeyCodeListener(final KeyEventListener listener) {
        setOnDelKeyCodeListener(listener == null ? null : new OnDelKeyCodeListener() {
            @Override
            public void onDelKeyDown(KeyEvent keyEvent) {
                listener.onDeleteKeyDown(keyEvent);
            }

            @Override
            public void onDelKeyUp(KeyEvent keyEvent) {
                listener.onDeleteKeyUp(keyEvent);
            }
        });
    }
}
