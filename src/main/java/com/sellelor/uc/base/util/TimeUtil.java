package com.sellelor.uc.base.util;

/**
 * Time in the whole seconds the database keeps.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** The current time in seconds since the epoch. */
    public static int currentTimeSeconds() {
        return DateTimeUtil.currentTimeSeconds();
    }
}
