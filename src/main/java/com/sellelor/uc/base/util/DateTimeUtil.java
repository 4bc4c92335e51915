package com.sellelor.uc.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * The patterns {@link #formatDate} and {@link #parseDate} take by number: 2 a day (log file names), 3 a day and
     * minute, 4 a time to the millisecond (log lines), 7 a month, 8 a time of day; any other number a full time.
     */
    private static String pattern(int style) {
        switch (style) {
            case 2:
                return "yyyy-MM-dd";
            case 3:
                return "yyyy-MM-dd HH:mm";
            case 4:
                return "yyyy-MM-dd HH:mm:ss.SSS";
            case 7:
                return "yyyy-MM";
            case 8:
                return "HH:mm";
            default:
                return "yyyy-MM-dd HH:mm:ss";
        }
    }

    /** The current time in milliseconds since the epoch. */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /** The current time in seconds since the epoch. */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String formatDate(Date date, int style) {
        return new SimpleDateFormat(pattern(style), Locale.getDefault()).format(date);
    }

    /** The date the text gives in the numbered pattern, null when it doesn't parse. */
    public static Date parseDate(String text, int style) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern(style), Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The time as an iCalendar UTC date-time, e.g. 20240102T030405Z. */
    public static String formatUtcTimestamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
