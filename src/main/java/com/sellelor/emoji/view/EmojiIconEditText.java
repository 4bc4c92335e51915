/*
 * An editable text field that re-applies emoji image spans across its whole text after every
 * change, using EmojiMap with the stored emoji size, alignment and text size. Delete-key presses
 * and releases are reported to an optional listener before normal key handling. A paste listener
 * may claim the clipboard text before the default paste runs. The attribute constructors read the
 * emoji style once, then set the current text again so the span pass runs with those values.
 */
package com.sellelor.emoji.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.sellelor.emoji.R;
import com.sellelor.emoji.lookup.EmojiMap;

public class EmojiIconEditText extends AppCompatEditText {
    private OnDelKeyCodeListener delKeyCodeListener;
    /**
     * Left at 0 by the one-argument constructor, which reads no attributes; otherwise taken from
     * the emojiAlignment attribute with a default of 1.
     */
    private int emojiAlignment;
    private int emojiSize;
    private int textSize;
    private OnPasteListener pasteListener;
    private boolean useSystemDefault = false;

    public EmojiIconEditText(Context context) {
        super(context);
        // Without attributes, emojis are drawn at the same pixel size as the text.
        this.emojiSize = (int) getTextSize();
        this.textSize = (int) getTextSize();
    }

    public EmojiIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiIconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GNet_EmojiIcon);
        this.emojiSize = (int) a.getDimension(R.styleable.GNet_EmojiIcon_emojiSize, getTextSize());
        this.emojiAlignment = a.getInt(R.styleable.GNet_EmojiIcon_emojiAlignment, 1);
        this.useSystemDefault = a.getBoolean(R.styleable.GNet_EmojiIcon_emojiUseSystemDefault, false);
        // Recycling must follow the last read from the TypedArray.
        a.recycle();

        textSize = (int) getTextSize();

        // Any text the superclass constructor set was spanned before these fields were read;
        // setting the same text again fires onTextChanged, so updateEmojis runs with the sizes
        // just read.
        setText(getText());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The listener hears both the press and the release, but the event still goes on to the
        // default handling, so the character is deleted either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && this.delKeyCodeListener != null) {
                this.delKeyCodeListener.onDelKeyDown(event);
            }

            if (KeyEvent.ACTION_UP == event.getAction() && this.delKeyCodeListener != null) {
                this.delKeyCodeListener.onDelKeyUp(event);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public OnPasteListener getListener() {
        return this.pasteListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        updateEmojis();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // A paste is intercepted only when a listener is set. Null clipboard text falls back to
        // the normal paste. If the listener returns true, the paste is consumed; if it returns
        // false, the default paste runs.
        if (id == android.R.id.paste && this.pasteListener != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence content = clipboard.getText();
            if (content == null) {
                return super.onTextContextMenuItem(id);
            }

            if (this.pasteListener.onPaste(content)) {
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setEmojiconSize(int pixels) {
        this.emojiSize = pixels;
        updateEmojis();
    }

    public void setOnDelKeyCodeListener(OnDelKeyCodeListener delKeyCodeListener) {
        this.delKeyCodeListener = delKeyCodeListener;
    }

    public void setOnPasteListener(OnPasteListener listener) {
        this.pasteListener = listener;
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }

    private void updateEmojis() {
        EmojiMap.addEmojiSpans(getContext(), getText(), this.emojiSize, this.emojiAlignment, this.textSize, 0, -1);
    }

    public interface OnDelKeyCodeListener {
        void onDelKeyDown(KeyEvent keyEvent);

        void onDelKeyUp(KeyEvent keyEvent);
    }

    public interface OnPasteListener {
        boolean onPaste(CharSequence input);
    }
}
