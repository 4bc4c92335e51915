/*
 * A text view that runs every non-empty text passed to setText through EmojiMap on a fresh
 * SpannableStringBuilder, adding emoji spans within the range given by emojiTextStart and
 * emojiTextLength. The attribute constructors read the emoji style, then set the current text
 * again so the spans use it. An optional ellipsize workaround in onDraw cuts text that reaches
 * maxLines down to what fits and appends "...". It then sets that text, which runs the span pass
 * again.
 */
package com.sellelor.emoji.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellelor.emoji.R;
import com.sellelor.emoji.lookup.EmojiMap;

public class EmojiTextView extends AppCompatTextView {
    /**
     * Smallest cut offset that is handled; the ellipsis branch also drops this many characters
     * plus one before adding "...".
     */
    private static final int MIN_TRUNCATE_LENGTH = 3;
    private int emojiAlignment;
    private int emojiSize;
    private int emojiTextStart = 0;
    private int emojiTextLength = -1;
    private boolean useSystemDefault = false;
    /**
     * Reused across draws; cleared rather than reallocated.
     */
    private SpannableStringBuilder ellipsizedText;
    private volatile boolean ellipsizeWorkaround = false;
    private int textSize;

    public EmojiTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        textSize = (int) getTextSize();

        if (attrs == null) {
            this.emojiSize = ((int) getTextSize());
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GNet_EmojiIcon);
            this.emojiSize = ((int) a.getDimension(R.styleable.GNet_EmojiIcon_emojiSize, getTextSize()));
            this.emojiAlignment = a.getInt(R.styleable.GNet_EmojiIcon_emojiAlignment, 1);
            this.emojiTextStart = a.getInteger(R.styleable.GNet_EmojiIcon_emojiTextStart, 0);
            this.emojiTextLength = a.getInteger(R.styleable.GNet_EmojiIcon_emojiTextLength, -1);
            this.useSystemDefault = a.getBoolean(R.styleable.GNet_EmojiIcon_emojiUseSystemDefault, false);
            a.recycle();
        }

        // The superclass constructor called the setText override before this class's fields held
        // their values, when emojiTextLength was still 0. Setting the text again spans it with the
        // values just read.
        setText(getText());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.ellipsizeWorkaround) {
            Layout layout = getLayout();
            if (layout.getLineCount() >= getMaxLines()) {
                CharSequence text = getText();
                int horizontalSpace = getWidth() - getPaddingLeft() - getPaddingRight();

                // Character offset at the right edge of the last allowed line, roughly how much
                // text fits in maxLines lines.
                int truncateLength = layout.getOffsetForHorizontal(getMaxLines() - 1, horizontalSpace);
                if ((truncateLength >= MIN_TRUNCATE_LENGTH) && (text.length() > truncateLength)) {
                    if (ellipsizedText == null) {
                        ellipsizedText = new SpannableStringBuilder();
                    } else {
                        ellipsizedText.clear();
                    }

                    String truncatedString = text instanceof String ? (String) text.subSequence(0, truncateLength) : text.subSequence(0, truncateLength).toString();
                    // A cut that contains a line break is kept whole, with no ellipsis.
                    if (truncatedString.contains("\n")) {
                        ellipsizedText.append(text.subSequence(0, truncateLength));
                    } else {
                        // With an offset of 57, the first 53 characters are kept and "..." is
                        // added, 56 in all. Math.max keeps an offset of 3 from going below 0,
                        // which leaves only "...".
                        ellipsizedText.append(text.subSequence(0, Math.max(0, truncateLength - MIN_TRUNCATE_LENGTH - 1))).append("...");
                    }

                    setText(ellipsizedText);
                }
            }
        }

        super.onDraw(canvas);
    }

    public void setEmojiIconSize(int pixels) {
        this.emojiSize = pixels;
        // The one-argument setText dispatches to the two-argument override, which rebuilds the
        // spans at the new size.
        super.setText(getText());
    }

    public void setEnableEllipsizeWorkaround(boolean enable) {
        this.ellipsizeWorkaround = enable;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        Object sequence;
        if (!TextUtils.isEmpty(text)) {
            // The builder copies the caller's text and spans, so emoji spans are added without
            // changing the caller's CharSequence.
            sequence = new SpannableStringBuilder(text);
            EmojiMap.addEmojiSpans(getContext(), (SpannableStringBuilder) sequence, this.emojiSize, this.emojiAlignment, this.textSize, this.emojiTextStart, this.emojiTextLength);
        } else {
            sequence = text;
        }

        super.setText((CharSequence) sequence, type);
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
