/*
 * Converts epoch-millisecond timestamps into display strings, day boundaries and month-grid dates,
 * using the default time zone and locale. Day checks compare local midnights from getWeeOfDay. The
 * millis2String methods first check whether a timestamp falls in the current year, then whether it
 * is today or yesterday, and format through TimeUtils.millis2String. Some patterns are read from
 * string resources on each access, while the fixed-pattern formats are built once. The calendar
 * helpers produce a 42-day grid that starts on Monday.
 */
package com.sellelor.tudousdk.util

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.sellelor.tudousdk.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000.
     */
    private const val ONE_DAY = 86400000
    /**
     * Read once when the object is first used, so Utils must already hold the application at that
     * point.
     */
    val context: Application = Utils.getApp()


    /**
     * Each access reads the pattern resource and builds a new formatter.
     */
    private val SIMPLE_FORMAT: SimpleDateFormat
        get() {
            return SimpleDateFormat(context.getString(R.string.td_data_pattern_simple_format), Locale.getDefault())
    }

    private val SIMPLE_THIS_YEAR_FORMAT: SimpleDateFormat
        get() {
            return SimpleDateFormat(context.getString(R.string.td_data_pattern_simple_year_format),
                Locale.getDefault())
    }

    private val PLUS_WEEK_FORMAT: SimpleDateFormat
        get() {
            return SimpleDateFormat(context.getString(R.string.td_data_pattern_format), Locale.getDefault())
    }

    private val PLUS_WEEK_THIS_YEAR_FORMAT: SimpleDateFormat
        get() {
            return SimpleDateFormat(context.getString(R.string.td_data_pattern_year_format), Locale.getDefault())
    }

    /**
     * The fixed-pattern formatters are built once with the locale that is current at
     * initialization. A later locale change does not reach them.
     */
    @SuppressLint("SimpleDateFormat")
    private val PLUS_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    @SuppressLint("SimpleDateFormat")
    private val PLUS_TIME_THIS_YEAR_FORMAT = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    @SuppressLint("SimpleDateFormat")
    private val PLUS_TIME_SIMPLE_FORMAT = SimpleDateFormat("yyyy-MM-dd EEE", Locale.getDefault())

    @SuppressLint("SimpleDateFormat")
    private val PLUS_TIME_SIMPLE_THIS_YEAR_FORMAT = SimpleDateFormat("MM-dd EEE", Locale.getDefault())

    @SuppressLint("SimpleDateFormat")
    private val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

    @SuppressLint("SimpleDateFormat")
    private val PLUS_TIME_YEAR_FORMAT = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    @SuppressLint("SimpleDateFormat")
    private val YEAR_FORMAT = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    fun isYesterday(millis: Long): Boolean {
        // Today's midnight minus one day is compared with the timestamp's midnight. For example,
        // 23:50 on the 4th is yesterday when it is now 00:10 on the 5th.
        return getWeeOfDay(millis) == getWeeOfDay(TimeUtils.getNowMills()) - ONE_DAY
    }

    fun isToday(millis: Long): Boolean {
        return getWeeOfDay(millis) == getWeeOfDay(TimeUtils.getNowMills())
    }

    /**
     * 逾期
     */
    fun isOverdue(millis: Long): Boolean {
        // Time of day is ignored. A timestamp at 00:01 today is not overdue at 23:59, but any time
        // on an earlier day is.
        return getWeeOfDay(millis) < getWeeOfDay(TimeUtils.getNowMills())
    }

    /**
     * 任务截止日期是否逾期
     */
    fun isOverTaskdue(millis: Long, dueMillis: Long): Boolean {
        val weeDueOfDay = getWeeOfDay(millis)
        val weeOfDay = getWeeOfDay(dueMillis)
        // True only when dueMillis falls on a later calendar day than millis. The same day gives
        // false.
        return weeOfDay > weeDueOfDay
    }

    fun isThisYear(millis: Long): Boolean {
        val cal = Calendar.getInstance()
        // One Calendar is reused: first set to the timestamp, then to now.
        cal.timeInMillis = millis
        val yearOne = cal.get(Calendar.YEAR)
        cal.timeInMillis = TimeUtils.getNowMills()
        val yearTwo = cal.get(Calendar.YEAR)
        return yearOne == yearTwo
    }

    fun millis2StringSimple(millis: Long): String {
        return if (isThisYear(millis)) {
            // Today gives the literal 今天. Other days in this year and all earlier or later years
            // use the two resource patterns.
            if (isToday(millis)) {
                "今天"
            } else TimeUtils.millis2String(millis, SIMPLE_THIS_YEAR_FORMAT)
        } else TimeUtils.millis2String(millis,
            SIMPLE_FORMAT)
    }


    fun millis2Date(millis: Long): String {
        return if (isThisYear(millis)) {
            TimeUtils.millis2String(millis,
                SIMPLE_THIS_YEAR_FORMAT)
        } else TimeUtils.millis2String(millis,
            SIMPLE_FORMAT)
    }

    fun millis2StringPlusWeek(millis: Long): String {
        return if (isThisYear(millis)) {
            // Checks run in order: today, then yesterday, then the this-year pattern. Other years
            // use PLUS_WEEK_FORMAT.
            if (isToday(millis)) {
                "今天"
            } else if (isYesterday(millis)) {
                "昨天"
            } else TimeUtils.millis2String(millis,
                PLUS_WEEK_THIS_YEAR_FORMAT)
        } else TimeUtils.millis2String(millis,
            PLUS_WEEK_FORMAT)
    }

    fun millis2StringPlusTime(millis: Long): String {
        return if (isThisYear(millis)) {
            // Today and yesterday keep the clock time after the word, for example 昨天 09:30.
            if (isToday(millis)) {
                "今天 " + TimeUtils.millis2String(millis,
                    TIME_FORMAT)
            } else if (isYesterday(millis)) {
                "昨天 " + TimeUtils.millis2String(millis,
                    TIME_FORMAT)
            } else TimeUtils.millis2String(millis,
                PLUS_TIME_THIS_YEAR_FORMAT)
        } else TimeUtils.millis2String(millis,
            PLUS_TIME_FORMAT)
    }

    fun millis2StringPlusTimeSimple(millis: Long): String {
        return if (isThisYear(millis)) {
            // Matches millis2StringPlusTime, but falls back to date-plus-weekday patterns with no
            // clock time.
            if (isToday(millis)) {
                "今天"
            } else if (isYesterday(millis)) {
                "昨天"
            } else TimeUtils.millis2String(millis,
                PLUS_TIME_SIMPLE_THIS_YEAR_FORMAT)
        } else TimeUtils.millis2String(millis,
            PLUS_TIME_SIMPLE_FORMAT)
    }

    fun millis2StringYear(millis: Long): String {
        return TimeUtils.millis2String(millis,
            YEAR_FORMAT)
    }

    fun millis2StringYearPlusTime(millis: Long): String {
        return TimeUtils.millis2String(millis,
            PLUS_TIME_YEAR_FORMAT)
    }


    /**
     * Gives the same value as getWeeOfDay for the current time.
     */
    fun getTodayZeroMillisecond(): Long {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun getTodayZeroSecond(): Long {
        // Integer division drops the milliseconds, which are already zero after the reset above.
        return getTodayZeroMillisecond() / 1000
    }



    /**
     * Midnight of the timestamp's local day. This is the value every day comparison above relies
     * on.
     */
    fun getWeeOfDay(millis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }




    /*  ---------------------------  use for calendar  -------------------------------- */


    /**
     * @param millis millis
     * @return day of month
     */
    fun getDayOfMonth(millis: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    fun getDayOfMonthString(millis: Long): String {
        val day = getDayOfMonth(millis)
        // Pads single-digit days with a zero, so 7 becomes 07.
        return if (day < 10) "0$day" else day.toString()
    }


    fun advanceIndex(c: Calendar): Int { // 上一个月从星期几开始(周一为0,周日为6)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Monday gives 2 − 2 = 0, and Sunday
        // gives −1, which wraps to 6.
        val index = c.get(Calendar.DAY_OF_WEEK) - 2
        return if (index < 0) index + 7 else index
    }


    fun getCalendarDates(c: Calendar, advance: Int): LongArray { // 42
        // 42 cells make six rows of seven days, enough for any month with its leading days.
        val a = LongArray(42)
        // Mutates the caller's Calendar. Afterwards c sits 42 − advance days after where it
        // started, and the time of day carries into every entry. When c is the 1st of a month and
        // advance comes from advanceIndex(c), a[0] is the Monday on or before the 1st.
        c.add(Calendar.DATE, -advance)
        for (i in 0..41) {
            a[i] = c.timeInMillis
            c.add(Calendar.DATE, 1)
        }
        return a
    }


    /**
     * 时间戳转时间
     */
    fun convertTimestampToDate(timestamp: Long?): Date {
        val calendar = Calendar.getInstance()
        // A null timestamp throws a NullPointerException here.
        calendar.setTimeInMillis(timestamp!!)
        return calendar.getTime()
    }

    /**
     * 格式化时间
     */
    fun formatDate(date: Date?, datePattern: String): String {
        // A null date or an empty pattern gives an empty string.
        if (date == null || TextUtils.isEmpty(datePattern)) {
            return ""
        } else {
            try {
                // Uses the default locale. An invalid pattern throws, and the exception is caught
                // below, which also returns an empty string.
                return SimpleDateFormat(datePattern).format(date)
            } catch (e: Exception) {
                return ""
            }

        }
    }


    fun formatDate(millis: Long, datePattern: String): String {
        // Goes through convertTimestampToDate, which cannot see a null here because millis is
        // non-null.
        return formatDate(convertTimestampToDate(millis), datePattern)
    }
}
