/*
 * Static helpers that turn a recurrence rule (type 0 daily, 1 weekly, 2 monthly by date, plus an
 * interval, weekday keys and day numbers) into display text, and convert that rule's values
 * between stored and display forms. Weekday keys are matched by position in
 * CommonArrays.WEEK_KEYS, and that position indexes the R.array.week resource, so both arrays must
 * list days in the same order. Comma-separated strings are parsed into lists, and lists are joined
 * back with commas, ideographic commas or an "A, B and C" pattern. getRecurrentDesc and
 * getRecurrentDescSpannable build the sentences; getPeriodDesc and getRecurrentDescText wrap them.
 * No state is kept between calls.
 */
package com.sellelor.uc.biz.conf.recurrent;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.CommonArrays;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 分期会议相关辅助函数集合
 */
public class RecurrentHelper {

    /**
     * Log tag for the error logged when the recurrence type is not 0, 1 or 2.
     */
    private static final String TAG = "RecurrentHelper";

    /**
     * 获取周期会议描述
     */
    public static String getRecurrentDesc(Context context, int recurrentType, int interval,
            List<Integer> monthlyDayNumbers, List<String> weekDays, int month, int setPosition,
            boolean shortDesc) {
        // Stays empty for an unknown type, so callers get "" rather than null.
        String desc = "";

        switch (recurrentType) {
            case 0: // daily
                // In short form with interval above 1 the "s" goes at the end of the whole
                // formatted string, not after a particular word; an interval of 1 or less, or the
                // long form, uses the plain template.
                desc = shortDesc ? interval > 1 ? context.getString(R.string.conf_period_daily_desc_sub,
                        interval) + "s" : context.getString(R.string.conf_period_daily_desc_sub, interval)
                        : context.getString(R.string.conf_period_daily_desc_sub, interval);
                break;
            case 1: // weekly
                desc = context.getString(R.string.conf_period_weekly_desc_sub, interval,
                        joinWithIdeographicComma(weekDays));
                break;
            case 2: // monthly by date
                // Day numbers are shown as stored, joined with the ideographic comma, e.g. [1, 15]
                // becomes "1、15".
                desc = context.getString(R.string.conf_period_monthlybydate_desc_sub, interval,
                        joinIntegersWithSeparator(monthlyDayNumbers, '、'));
                break;
            default:
                LogUtil.e(TAG, "getRecurrentDesc->unknown recurrent recurrentType: %d", recurrentType);
                break;
        }

        return desc;
    }

    /**
     * An index below zero, which is what localizeWeekName passes for an unknown key, gives ""
     * instead of a lookup; an index at or past the end of R.array.week throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getWeekName(int weekIndex) {
        String weekName = "";
        if (weekIndex >= 0) {
            weekName = MyApplication.getAppContext().getResources().getStringArray(R.array.week)[weekIndex];
        }
        return weekName;
    }

    /**
     * Each integer is also an index into CommonArrays.ORDINAL_SUFFIXES, so every value must lie
     * within that array. For [1, 2, 3] with linker ", " the loop writes 1+suffix, the linker and
     * 2+suffix, skipping the linker after the second-to-last item; then " and 3"+suffix is added,
     * giving "1…, 2… and 3…".
     */
    public static String joinIntegersWithAnd(List<Integer> integers, String linker) {
        if (CollectionUtil.isEmpty(integers)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        if (integers.size() == 1) {
            buffer.append(integers.get(0));
            buffer.append(CommonArrays.ORDINAL_SUFFIXES[integers.get(0)]);
        } else {
            for (int i = 0; i < integers.size() - 1; i++) {
                buffer.append(integers.get(i));
                buffer.append(CommonArrays.ORDINAL_SUFFIXES[integers.get(i)]);
                // The item just before the last is followed by " and " rather than the linker.
                if (i != integers.size() - 2) {
                    buffer.append(linker);
                }
            }
            buffer.append(" and ");
            buffer.append(integers.get(integers.size() - 1));
            buffer.append(CommonArrays.ORDINAL_SUFFIXES[integers.get(integers.size() - 1)]);
        }

        return buffer.toString();
    }

    public static String joinWithIdeographicComma(List<String> weekDays) {
        return joinLocalizedWeekNames(weekDays, '、');
    }

    /**
     * Each key is localized first, so unknown keys add an empty name and leave two separators side
     * by side.
     */
    public static String joinLocalizedWeekNames(List<String> weeks, char separator) {
        if (CollectionUtil.isEmpty(weeks)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (String week : weeks) {
            buffer.append(localizeWeekName(week));
            buffer.append(separator);
        }

        // The loop always ends with one separator char, so cutting the final char removes exactly
        // that separator.
        if (buffer.length() > 0) { // remove the last separator
            return buffer.substring(0, buffer.length() - 1);
        }

        return buffer.toString();
    }

    /**
     * Values are written with no ordinal suffix; [3, 10] with ',' gives "3,10".
     */
    public static String joinIntegersWithSeparator(List<Integer> list, char separator) {
        if (CollectionUtil.isEmpty(list)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (Integer i : list) {
            buffer.append(i);
            buffer.append(separator);
        }

        if (buffer.length() > 0) {
            return buffer.substring(0, buffer.length() - 1);
        }

        return buffer.toString();
    }

    public static String joinIntegersWithComma(List<Integer> integers) {
        return joinIntegersWithSeparator(integers, ',');
    }

    public static List<Integer> parseIntList(String strArray) {
        return parseIntListWithSeparator(strArray, ",");
    }

    /**
     * The separator is a regular expression for String.split, and trailing empty fields are
     * dropped by split. Empty input gives null, not an empty list. Each piece goes through
     * Integer.valueOf, so "1, 2" with "," throws NumberFormatException on " 2"; "1,2,3" gives [1,
     * 2, 3].
     */
    public static List<Integer> parseIntListWithSeparator(String strArray, String separator) {
        if (CollectionUtil.isEmpty(strArray)) {
            return null;
        }

        String[] elements = strArray.split(separator);
        if (CollectionUtil.isEmpty(elements)) {
            return null;
        }

        List<Integer> integers = new ArrayList<Integer>();
        for (int i = 0; i < elements.length; i++) {
            integers.add(Integer.valueOf(elements[i]));
        }

        return integers;
    }

    /**
     * Returns a new list, leaving the input unchanged, e.g. [1, 7] becomes [0, 6]; empty input
     * gives null, and a null element throws NullPointerException on unboxing.
     */
    public static List<Integer> decrementAll(List<Integer> integers) {
        if (CollectionUtil.isEmpty(integers)) {
            return null;
        }

        List<Integer> result = new ArrayList<Integer>();
        for (Integer i : integers) {
            result.add(Integer.valueOf(i - 1));
        }

        return result;
    }

    /**
     * Counterpart of decrementAll: [0, 6] becomes [1, 7]; empty input gives null.
     */
    public static List<Integer> incrementAll(List<Integer> integers) {
        if (CollectionUtil.isEmpty(integers)) {
            return null;
        }

        List<Integer> result = new ArrayList<Integer>();
        for (Integer i : integers) {
            result.add(Integer.valueOf(i + 1));
        }

        return result;
    }


    /**
     * Linear search of WEEK_KEYS; an unmatched key leaves index at -1, which getWeekName turns
     * into "".
     */
    public static String localizeWeekName(String week) {
        int index = -1;
        for (int i = 0; i < CommonArrays.WEEK_KEYS.length; i++) {
            if (CommonArrays.WEEK_KEYS[i].equals(week)) {
                index = i;
                break;
            }
        }

        return getWeekName(index);
    }

    public static List<String> localizeWeekNames(List<String> weeks) {
        if (CollectionUtil.isEmpty(weeks)) {
            return null;
        }

        List<String> localizedWeekNames = new ArrayList<String>();
        for (String s : weeks) {
            localizedWeekNames.add(localizeWeekName(s));
        }

        return localizedWeekNames;
    }

    /**
     * Indexes are positions in R.array.week, so each must be between zero and the array length
     * minus one; a negative index gives "".
     */
    public static List<String> toLocalizedWeekNames(List<Integer> weekIndexes) {
        if (CollectionUtil.isEmpty(weekIndexes)) {
            return null;
        }

        List<String> weekStringArray = new ArrayList<>();
        for (Integer i : weekIndexes) {
            weekStringArray.add(getWeekName(i));
        }

        return weekStringArray;
    }

    /**
     * Keys not found in WEEK_KEYS are skipped silently, so the result may be shorter than the
     * input and empty even when the input was not; duplicates are kept. A null element throws
     * NullPointerException at equals.
     */
    public static List<Integer> toWeekIndexes(List<String> weeks) {
        if (CollectionUtil.isEmpty(weeks)) {
            return null;
        }

        List<Integer> indexes = new ArrayList<Integer>();
        for (String s : weeks) {
            int idx = -1;
            for (int i = 0; i < CommonArrays.WEEK_KEYS.length; i++) {
                if (s.equals(CommonArrays.WEEK_KEYS[i])) {
                    idx = i;
                    break;
                }
            }

            if (idx >= 0) {
                indexes.add(Integer.valueOf(idx));
            }
        }

        return indexes;
    }

    public static String joinWithComma(List<String> weeks) {
        return joinStringsWithSeparator(weeks, ',');
    }

    /**
     * Strings are joined as given, without localization, unlike joinLocalizedWeekNames.
     */
    public static String joinStringsWithSeparator(List<String> weeks, char separator) {
        if (CollectionUtil.isEmpty(weeks)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        for (String week : weeks) {
            buffer.append(week);
            buffer.append(separator);
        }

        if (buffer.length() > 0) { // remove the last separator
            return buffer.substring(0, buffer.length() - 1);
        }

        return buffer.toString();
    }

    /**
     * Same "A, B and C" layout as joinIntegersWithAnd, but each item is a weekday key localized
     * through localizeWeekName.
     */
    public static String joinStringsWithAnd(List<String> weeks, String linker) {
        if (CollectionUtil.isEmpty(weeks)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        if (weeks.size() == 1) {
            buffer.append(localizeWeekName(weeks.get(0)));
        } else {
            for (int i = 0; i < weeks.size() - 1; i++) {
                buffer.append(RecurrentHelper.localizeWeekName(weeks.get(i)));
                if (i != weeks.size() - 2) {
                    buffer.append(linker);
                }
            }
            buffer.append(" and ");
            buffer.append(RecurrentHelper.localizeWeekName(weeks.get(weeks.size() - 1)));
        }

        return buffer.toString();
    }

    /**
     * Reverse of toWeekIndexes: [0, 2] gives the keys at WEEK_KEYS[0] and WEEK_KEYS[2]; an index
     * out of range throws.
     */
    public static List<String> toWeekKeys(List<Integer> weekIndexes) {
        if (CollectionUtil.isEmpty(weekIndexes)) {
            return null;
        }

        List<String> weekKeys = new ArrayList<String>();
        for (Integer i : weekIndexes) {
            weekKeys.add(CommonArrays.WEEK_KEYS[i]);
        }

        return weekKeys;
    }

    /**
     * rp must not be null; the spans are discarded and only the plain text is returned.
     */
    public static String getRecurrentDescText(Context context, RecurrentConfProperty rp, boolean shortDesc) {
        SpannableString desc = getRecurrentDescSpannable(context, rp.recurrentType, rp.interval, rp.dayNumbers,
                rp.weekDays, rp.month, rp.setPosition, shortDesc);

        return desc.toString();
    }

    /**
     * In each case the sentence is built first, then the interval digits and, for weekly and
     * monthly, the day list are colored with R.color.base_bg_white by looking up where their text
     * first appears in the sentence.
     */
    public static SpannableString getRecurrentDescSpannable(Context context, int recurrentType, int interval,
            List<Integer> monthlyDayNumbers, List<String> weekDays, int month, int setPosition, boolean shortDesc) {
        SpannableString desc = null;
        String str = "";
        String intervalStr = "";
        int timesIndex;
        ForegroundColorSpan blueSpan;

        switch (recurrentType) {
            case 0: // daily
                if (shortDesc) {
                    if (interval > 1) {
                        // Interval 3 gives the template with "3", then every "day" in it becomes
                        // "days".
                        str = context.getString(R.string.conf_period_daily_desc_1, interval + "")
                                .replace("day", "days");
                    } else {
                        // For an interval of 1 the number is left out of the short sentence, which
                        // is why no span is set on it below.
                        str = context.getString(R.string.conf_period_daily_desc_1, "");
                    }
                } else {
                    str = context.getString(R.string.conf_period_daily_desc_1, interval + "");
                }

                intervalStr = interval + "";
                timesIndex = str.indexOf(intervalStr);

                desc = new SpannableString(str);
                // Equivalent to !shortDesc || interval > 1; in the remaining case intervalStr may
                // not appear and indexOf would return -1.
                if (!shortDesc || (shortDesc && interval > 1)) {
                    blueSpan = new ForegroundColorSpan(context.getResources()
                                                           .getColor(R.color.base_bg_white));
                    desc.setSpan(blueSpan, timesIndex, timesIndex + intervalStr.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                break;
            case 1: // weekly
                String commaWeekDays = "";
                if (shortDesc) {
                    if (interval > 1) {
                        // Short form joins localized names as "A, B and C"; both branches build
                        // the day list the same way and differ only in the interval argument and
                        // the "week" to "weeks" replacement.
                        commaWeekDays = joinStringsWithAnd(weekDays, ", ");
                        str = context.getString(R.string.conf_period_weekly_desc_1, interval + "", commaWeekDays)
                                .replace("week", "weeks");
                    } else {
                        commaWeekDays = joinStringsWithAnd(weekDays, ", ");
                        str = context.getString(R.string.conf_period_weekly_desc_1, "", commaWeekDays);
                    }
                } else {
                    // Long form joins localized names with the ideographic comma instead.
                    commaWeekDays = joinWithIdeographicComma(weekDays);
                    str = context.getString(R.string.conf_period_weekly_desc_1, interval + "", commaWeekDays);
                }

                intervalStr = interval + "";
                timesIndex = str.indexOf(intervalStr);
                int weekIdx = str.indexOf(commaWeekDays);

                desc = new SpannableString(str);
                if (!shortDesc || (shortDesc && interval > 1)) {
                    blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.base_bg_white));
                    desc.setSpan(blueSpan, timesIndex, timesIndex + intervalStr.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // The weekday span is set even in short form with interval 1, because the day list
                // is always part of the sentence.
                blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.base_bg_white));
                desc.setSpan(blueSpan, weekIdx, weekIdx + commaWeekDays.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 2: // monthly by date
                String monthleyDays = "";
                if (shortDesc) {
                    if (interval > 1) {
                        // Short form adds ordinal suffixes and "and"; the long form below joins
                        // plain numbers with '、'.
                        monthleyDays = joinIntegersWithAnd(monthlyDayNumbers, ", ");
                        str = context.getString(R.string.conf_period_monthlybydate_desc_1, interval + "", monthleyDays)
                                .replace("month", "months");
                    } else {
                        monthleyDays = joinIntegersWithAnd(monthlyDayNumbers, ", ");
                        str = context.getString(R.string.conf_period_monthlybydate_desc_1, "", monthleyDays);
                    }
                } else {
                    monthleyDays = joinIntegersWithSeparator(monthlyDayNumbers, '、');
                    str = context.getString(R.string.conf_period_monthlybydate_desc_1, interval + "", monthleyDays);
                }

                intervalStr = interval + "";
                timesIndex = str.indexOf(intervalStr);
                // weekIdx is reused here for the position of the day-number text.
                weekIdx = str.indexOf(monthleyDays);

                desc = new SpannableString(str);
                if (!shortDesc || (shortDesc && interval > 1)) {
                    blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.base_bg_white));
                    desc.setSpan(blueSpan, timesIndex, timesIndex + intervalStr.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.base_bg_white));
                desc.setSpan(blueSpan, weekIdx, weekIdx + monthleyDays.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            default:
                LogUtil.e(TAG, "getRecurrentDesc->unknown recurrent recurrentType: %d", recurrentType);
                // An unknown type returns an empty SpannableString, never null, so
                // getRecurrentDescText does not fail on it.
                desc = new SpannableString("");
                break;
        }

        return desc;
    }

    /**
     * A null recurrence gets the default text. Otherwise the cases are checked in this order:
     * every day, then a weekly match against start, then a monthly match, then the custom form;
     * only the last three embed the description.
     */
    public static String getPeriodDesc(Context ctx, RecurrentConfProperty recurrence, Calendar start, boolean shortDesc) {
        if (recurrence == null) {
            return ctx.getString(R.string.add_conference_default_peroid_property);
        }

        // Built before the checks, and month and setPosition are passed as 0; the every-day branch
        // does not use it.
        String desc =
                getRecurrentDesc(ctx, recurrence.recurrentType, recurrence.interval, recurrence.dayNumbers,
                        recurrence.weekDays, 0, 0, shortDesc);
        if (recurrence.isEveryDay()) {
            return ctx.getString(R.string.add_conference_peroid_property_daily);
        } else if (recurrence.matchesWeekly(start)) {
            return ctx.getString(R.string.conf_period_per_weekly_desc, desc);
        } else if (recurrence.matchesMonthly(start)) {
            return ctx.getString(R.string.conf_period_per_monthly_desc, desc);
        } else {
            return ctx.getString(R.string.conf_period_customer_desc, desc);
        }
    }

    public static List<String> parseStringList(String strArray) {
        return splitToStringList(strArray, ",");
    }

    /**
     * Uses the same regex-based split as parseIntListWithSeparator. Arrays.asList returns a
     * fixed-size list backed by the split array, so add or remove on the result throws
     * UnsupportedOperationException.
     */
    public static List<String> splitToStringList(String strArray, String separator) {
        if (CollectionUtil.isEmpty(strArray)) {
            return null;
        }

        return Arrays.asList(strArray.split(separator));
    }
}
