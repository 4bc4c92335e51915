package com.cydelix.common.utils;

/**
 * Null-safe string checks of the meeting code, as commons-lang's StringUtils has them: a null
 * string is empty, starts with and contains nothing, and stays null when something is removed.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return org.apache.commons.lang.StringUtils.isEmpty(str == null ? null : str.toString());
    }

    public static boolean startsWith(String str, String prefix) {
        return org.apache.commons.lang.StringUtils.startsWith(str, prefix);
    }

    public static boolean contains(String str, String searchStr) {
        return org.apache.commons.lang.StringUtils.contains(str, searchStr);
    }

    public static String remove(String str, String remove) {
        return org.apache.commons.lang.StringUtils.remove(str, remove);
    }
}
