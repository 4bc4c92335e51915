package com.sellelor.uc.base.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;

import com.sellelor.uc.base.widget.emoji.EmojiManager2;

/**
 * Chat text on its way out and in, and the emoji pictures shown in it. Emoji travel as the Unicode characters
 * themselves, so the text is sent and shown as typed; showing puts the emoji pictures over the emoji characters.
 */
public final class CodecUtil {

    /** The size of an emoji picture in running text, in dp; the large one (a text of emoji alone) is bigger. */
    private static final int EMOJI_DP = 20;
    private static final int LARGE_EMOJI_DP = 32;

    private CodecUtil() {
    }

    /** The text as it is sent. */
    public static String encode(String text) {
        return text;
    }

    /** The received text as it is shown. */
    public static String decode(String text) {
        return text;
    }

    /** The text with its emoji shown as pictures. */
    public static SpannableString toSpannable(Context context, CharSequence text, boolean large) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int size = Math.round((large ? LARGE_EMOJI_DP : EMOJI_DP) * context.getResources().getDisplayMetrics().density);
        EmojiManager2.applySpans(context, spannable, size, size, DynamicDrawableSpan.ALIGN_BOTTOM, 0, -1);
        return spannable;
    }

    public static SpannableString buildSpannableText(Context context, CharSequence text, boolean large) {
        return toSpannable(context, text, large);
    }

    /** Pasted text as it goes into the input: its emoji shown as pictures. */
    public static CharSequence convertText(Context context, CharSequence text, boolean large) {
        return toSpannable(context, text, large);
    }
}
