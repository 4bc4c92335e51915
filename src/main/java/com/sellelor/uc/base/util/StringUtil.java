package com.sellelor.uc.base.util;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The numbers joined with commas, "1,2,3"; "" for none. */
    public static String joinIntArray(int[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    /** The texts joined with commas; "" for none. */
    public static String joinStrings(String[] array) {
        return array == null ? "" : String.join(",", array);
    }
}
