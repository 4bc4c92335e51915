/*
 * Formats dates and timestamps with SimpleDateFormat patterns chosen by integer flag, and finds
 * the local midnight of a timestamp to compare days. formatDate(Long) converts milliseconds to a
 * Date and passes it to formatDate(Date?), which builds a new formatter on each call.
 */
package com.sellelor.common.baselib.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.math.abs

/**
 * 日期时间工具类
 */
object DateUtil {
    private const val TAG = "DateUtil"
    const val GMT_ENGLISH_PATTERN_FLAG = 0
    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val DATE_TIME_PATTERN_FLAG = 1
    const val DATE_TIME_V2_PATTERN_FLAG = 9
    private const val DATE_TIME_V2_PATTERN = "yyyy/MM/dd HH:mm:ss"
    private const val DATE_PATTERN = "yyyy-MM-dd"
    const val DATE_PATTERN_FLAG = 2
    private const val MINUTE_PATTERN = "yyyy-MM-dd HH:mm"
    const val MINUTE_PATTERN_FLAG = 3
    private const val WDY_DATE_TIME_ZONE_PATTERN = "EEE, dd-MMM-yyyy HH:mm:ss z"
    private const val CALENDAR_DATE_PATTERN = "yyyyMMdd"
    const val CALENDAR_DATE_PATTERN_FLAG = 6
    const val DATE_PATTERN_1_FLAG = 7
    private const val DATE_PATTERN_1 = "yyyy-MM"
    // 日历里的20230122120000 格式的
    private const val CALENDAR_DATE_TIME_PATTERN = "yyyyMMddHHmmss"
    private const val BBS_TASK_DATE_TIME_PATTERN = "yyyy年MM月dd日 HH:mm"

    private const val TIME_PATTERN = "HH:mm:ss SSS"
    const val TIME_PATTERN_FLAG = 4
    private const val MONTH_DATE_TIME_PATTERN = "MM/dd HH:mm"
    const val MONTH_DATE_TIME_PATTERN_FLAG = 5
    const val HOUR_MINUTE_TIME_PATTERN_FLAG = 8
    private const val HOUR_MINUTE_TIME_PATTERN = "HH:mm"

    //一天86400s
    private const val SECONDS_IN_DAY = 60 * 60 * 24

    //一天86400000ms
    private const val MILLIS_IN_DAY: Long = 1000L * 60 * 60 * 24

    /**
     * 判断两个时间戳(毫秒时间戳)是否是同一天
     * @param millis1
     * @param millis2
     * @return true 代表是同一天
     */
    @JvmStatic
    fun isSameDayOfMillis(millis1: Long, millis2: Long): Boolean {
        val interval = abs(millis1 - millis2)
        // The gap check rejects pairs a day or more apart before comparing midnights; both values
        // are cut to whole seconds. Example: 23:59 and 00:01 on the next local day are 2 minutes
        // apart but have different midnights, giving false.
        return interval < MILLIS_IN_DAY && getSomeDay00Time(millis1 / 1000) == getSomeDay00Time(millis2 / 1000)
    }

    /**
     * 计算某个时间戳(秒时间戳)所在天的零点的时间戳
     * @param s
     * @return
     */
    fun getSomeDay00Time(s: Long): Long {
        //获取时区偏移值，单位:秒
        val zoneOffsetSecond = (TimeZone.getDefault().getOffset(s * 1000) / 1000).toLong()
        //得到当前时区的秒时间戳
        val timestamp = s + zoneOffsetSecond
        // Moves s into local time, takes the seconds past local midnight as the remainder, and
        // subtracts them from s. Example at UTC+8: s 86400 gives timestamp 115200, remainder
        // 28800, result 57600, which is 00:00 local on 2 January 1970.
        return s - timestamp % SECONDS_IN_DAY
    }

    /**
     * 将时间戳转换为时间
     */
    private fun convertTimestampToDate(timestamp: Long): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar.time
    }

    /**
     * 格式化时间,此方法解决线程安全问题，每次运行都实例化SimpleDateFormat
     * @param date
     * @param patternFlag
     * @return
     */
    fun formatDate(date: Date?, patternFlag: Int): String {
        // A null date yields an empty string, the same result as an unknown flag.
        if (date == null) {
            return ""
        }
        val sdf: SimpleDateFormat?
        when (patternFlag) {
            GMT_ENGLISH_PATTERN_FLAG -> {
                // Only this flag uses English names and the GMT zone; all other flags use the
                // default locale and default time zone. Example: 0L formats as Thu, 01-Jan-1970
                // 00:00:00 GMT.
                sdf = SimpleDateFormat(WDY_DATE_TIME_ZONE_PATTERN, Locale.ENGLISH)
                sdf.setTimeZone(SimpleTimeZone(0, "GMT")) // 本地时间转换为GMT时间要用到这个
            }
            DATE_TIME_PATTERN_FLAG -> sdf = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault())
            DATE_TIME_V2_PATTERN_FLAG -> sdf = SimpleDateFormat(DATE_TIME_V2_PATTERN, Locale.getDefault())
            DATE_PATTERN_FLAG -> sdf = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
            MINUTE_PATTERN_FLAG -> sdf = SimpleDateFormat(MINUTE_PATTERN, Locale.getDefault())
            TIME_PATTERN_FLAG -> sdf = SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
            MONTH_DATE_TIME_PATTERN_FLAG -> sdf = SimpleDateFormat(MONTH_DATE_TIME_PATTERN, Locale.getDefault())
            CALENDAR_DATE_PATTERN_FLAG -> sdf = SimpleDateFormat(CALENDAR_DATE_PATTERN, Locale.getDefault())
            DATE_PATTERN_1_FLAG -> sdf = SimpleDateFormat(DATE_PATTERN_1, Locale.getDefault())
            HOUR_MINUTE_TIME_PATTERN_FLAG -> sdf = SimpleDateFormat(HOUR_MINUTE_TIME_PATTERN, Locale.getDefault())
            else -> {
                LogUtil.i(TAG, "Unknown patternFlag:$patternFlag")
                sdf = null
            }
        }
        return sdf?.format(date) ?: ""
    }

    fun formatDate(timeMillis: Long, patternFlag: Int): String {
        // The value is read as milliseconds, so a seconds timestamp must be multiplied by 1000
        // first; with DATE_PATTERN_FLAG at UTC+8, 0L gives 1970-01-01.
        val date = convertTimestampToDate(timeMillis)
        return formatDate(date, patternFlag)
    }
}
