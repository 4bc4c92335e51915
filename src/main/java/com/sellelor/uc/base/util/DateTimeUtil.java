package com.sellelor.uc.base.util;

/**
 * Date and time helpers.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /** The current time in milliseconds since the epoch. */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
