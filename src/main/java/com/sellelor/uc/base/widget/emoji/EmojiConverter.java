package com.sellelor.uc.base.widget.emoji;

/**
 * From an emoji's key (its code point in hex) to the text that shows it.
 */
public final class EmojiConverter {

    private EmojiConverter() {
    }

    public static String getUnicode(String hexKey) {
        return EmojiManager2.getUnicode(hexKey);
    }
}
