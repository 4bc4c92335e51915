package com.sellelor.uc.base.common;

/**
 * Fixed value tables the recurrence code and the conference screens index into.
 */
public class CommonArrays {
    /** The iCalendar day codes, Monday first: index i matches R.array.week's item i. */
    public static final String[] WEEK_KEYS = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};

    /** The day codes a weekly recurrence stores (Monday = 0 ... Sunday = 6), the same codes as WEEK_KEYS. */
    public static final String[] WEEK_DAYS = WEEK_KEYS;

    /** English ordinal suffixes by day of month (index 1 to 31). */
    public static final String[] ORDINAL_SUFFIXES = {"th",
            "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th",
            "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
            "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th",
            "st"};

    /** Where the meeting client is downloaded from: the configured cluster's download address. */
    public static String getTangClientDownloadUrl() {
        return Constants2.getDownloadUrl();
    }
}
