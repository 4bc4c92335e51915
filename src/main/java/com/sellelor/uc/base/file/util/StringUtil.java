/*
 * Parses trimmed strings into int or long, returning a fallback when the input is null, blank or
 * not an optionally negative run of digits.
 */
package com.sellelor.uc.base.file.util;

public class StringUtil {
    private static final String TAG = "StringUtil";

    /**
     * <p>
     * Description: when the string is invalid,just pass the default param as 0.
     * </p>
     *
     * @param value
     * @return
     */
    public static int parseStringToInt(String value) {
        return parseStringToInt(value, 0);
    }

    public static long parseStringToLong(String value, long defaultValue) {
        if (value == null) {
            value = "";
        }

        value = value.trim();
        // Only an optional minus followed by digits passes, so "+5" and "1.0" keep the default;
        // digit runs past the long range pass the regex but fail parsing, which also keeps it.
        if (value.matches("[-]?\\d+")) {
            try {
                defaultValue = Long.parseLong(value);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "parseStringToLong Error with String value = " + value);
            }
        }
        return defaultValue;
    }

    public static int parseStringToInt(String value, int defaultValue) {
        if (value == null) {
            value = "";
        }

        value = value.trim();
        if (value.matches("[-]?\\d+")) {
            try {
                defaultValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Unlike the long version, an overflow such as "3000000000" returns 0, not the
                // given default.
                defaultValue = 0;
                LogUtil.e(TAG, "parseStringToInt Error with Sring value = " + value);
            }
        }
        return defaultValue;
    }
}
