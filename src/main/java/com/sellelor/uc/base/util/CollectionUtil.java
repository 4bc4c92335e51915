package com.sellelor.uc.base.util;

/**
 * Emptiness and length checks on strings and collections.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyList(java.util.List<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isNotEmptyText(String text) {
        return !isEmpty(text);
    }

    /**
     * The display length of a text: a character outside ASCII (a Chinese character) counts 2, any other 1.
     */
    public static int measureLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }
}
