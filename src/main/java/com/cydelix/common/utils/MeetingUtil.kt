/*
 * Formats meeting data for display: it regroups a code with dashes, turns start and end epoch
 * milliseconds into a localized date and time range, and strips a leading international prefix
 * from a phone number. Both time-range functions pad hours and minutes with checkTime and use
 * isLaterDay to choose the next-day label. One returns a single string, and the other hands time
 * and date to a callback.
 */
package com.cydelix.common.utils

import android.content.Context
import com.cydelix.tangmeeting.util.SystemUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object MeetingUtil {

    /**
     * Matches any parenthesized run, so for input starting with "(" the last such group found is
     * what gets stripped.
     */
    private val patternCountryCode1 = Pattern.compile("\\([^\\)]+\\)")
    /**
     * Not anchored, so find scans the whole number and the last hit wins.
     */
    private val patternCountryCode2 = Pattern.compile("(\\+213|\\+54|\\+971|\\+20|\\+353|\\+43|\\+61|\\+853|\\+595|\\+973|\\+55|\\+375|\\+359|\\+32|\\+387|\\+48|\\+850|\\+45|\\+49|\\+7|\\+33|\\+63|\\+358|\\+57|\\+506|\\+53|\\+509|\\+82|\\+31|\\+504|\\+1|\\+420|\\+974|\\+965|\\+385|\\+371|\\+218|\\+4175|\\+352|\\+40|\\+60|\\+1|\\+51|\\+212|\\+52|\\+27|\\+381|\\+47|\\+351|\\+81|\\+46|\\+41|\\+966|\\+42|\\+386|\\+249|\\+886|\\+66|\\+216|\\+58|\\+380|\\+598|\\+34|\\+30|\\+852|\\+65|\\+64|\\+36|\\+1876|\\+355|\\+964|\\+98|\\+972|\\+39|\\+91|\\+62|\\+44|\\+84|\\+56|\\+86)")
    private val patternCountryCode3 = Pattern.compile("^(00213|0054|00971|0020|00353|0043|0061|00853|00595|00973|0055|00375|00359|0032|00387|0048|00850|0045|0049|007|0033|0063|00358|0057|00506|0053|00509|0082|0031|00504|001|00420|00974|00965|00385|00371|00218|004175|00352|0040|0060|001|0051|00212|0052|0027|00381|0047|00351|0081|0046|0041|00966|0042|00386|00249|00886|0066|00216|0058|00380|00598|0034|0030|00852|0065|0064|0036|001876|00355|00964|0098|00972|0039|0091|0062|0044|0084|0056|0086)")

    /**
     * Zero-pads values below 10 to two digits: 7 becomes "07" and 12 stays "12".
     */
    private fun checkTime(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    // 去掉已有的'-'后重新插入'-'分组
    fun format(pwd: String): String {
        if (pwd.isEmpty()) {
            return ""
        }
        val pwd2 = pwd.replace("-", "")
        val sb = StringBuffer()
        sb.append(pwd2)
        // Each inserted '-' shifts the rest right, so the index hits 3, 7, 11 just after every
        // third character, and "12345678" becomes "123-456-78". A dash is never added at the end
        // because inserts happen only below the current length.
        var idx = 0
        while (idx < sb.length) {
            if ((idx + 1) % 4 == 0) {
                sb.insert(idx, '-')
            }
            idx++
        }
        return sb.toString()
    }

    /** Whether end falls on a later calendar day than start, across month and year ends too. */
    private fun isLaterDay(end: Calendar, start: Calendar): Boolean {
        // Day-of-year never exceeds 366, so day 365 of year Y gives Y*1000+365, which is below
        // (Y+1)*1000+1 for the first day of the next year.
        return end.get(Calendar.YEAR) * 1000 + end.get(Calendar.DAY_OF_YEAR) > start.get(Calendar.YEAR) * 1000 + start.get(Calendar.DAY_OF_YEAR)
    }

    // 根据时间得到会议的日期和时间
    fun getMeetingTimeString(context: Context?, startTime: Long, endTime: Long): String {
        var date = ""
        val calendar = Calendar.getInstance()
        try {
            val start = Date(startTime)
            // An end time of 0 is treated as still running and uses the current time.
            val end = if (endTime == 0L) Date() else Date(endTime)
            calendar.time = start
            val startTimeStr = checkTime(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + checkTime(calendar.get(Calendar.MINUTE))
            val endCalendar = Calendar.getInstance()
            endCalendar.time = end
            var addDayTip = ""
            val languageIsZh = SystemUtils.isZh(context)
            // Compares year and day-of-year, and adds the "tomorrow" prefix only when the end day is
            // later than the start day.
            if (isLaterDay(endCalendar, calendar)) {
                addDayTip = if (languageIsZh) {
                    "明天"
                } else {
                    "tomorrow"
                }
            }
            val endTimeStr = checkTime(endCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + checkTime(endCalendar.get(Calendar.MINUTE))
            val dateTimeFormat = if (languageIsZh) {
                SimpleDateFormat("yyyy/MM/dd E", Locale.CHINA)
            } else {
                SimpleDateFormat("MMM.d,yyyy", Locale.ENGLISH)
            }
            // Builds "<date>  HH:mm ~ <label>HH:mm", where the label is empty unless the end falls
            // on a later day. Any exception leaves the empty string that is returned below.
            date = StringBuffer().append(dateTimeFormat.format(start)).append("  ").append(startTimeStr).append(" ~ ").append(addDayTip).append(endTimeStr).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    // 根据时间得到会议的日期和时间
    fun getMeetingTimeString(context: Context?, startTime: Long, endTime: Long, result: (String, String) -> Unit) {
        val calendar = Calendar.getInstance()
        try {
            val start = Date(startTime)
            val end = if (endTime == 0L) Date() else Date(endTime)
            calendar.time = start
            val startTimeStr = checkTime(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + checkTime(calendar.get(Calendar.MINUTE))
            val endCalendar = Calendar.getInstance()
            endCalendar.time = end
            var addDayTip = ""
            val languageIsZh = SystemUtils.isZh(context)
            if (isLaterDay(endCalendar, calendar)) {
                addDayTip = if (languageIsZh) {
                    "明天"
                } else {
                    "tomorrow"
                }
            }
            val endTimeStr = checkTime(endCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + checkTime(endCalendar.get(Calendar.MINUTE))
            val dateTimeFormat = if (languageIsZh) {
                SimpleDateFormat("yyyy/MM/d E", Locale.CHINA)
            } else {
                SimpleDateFormat("MMM.d,yyyy", Locale.ENGLISH)
            }
            val date = dateTimeFormat.format(start)
            val time = StringBuffer().append(startTimeStr).append(" - ").append(addDayTip).append(endTimeStr).toString()
            result(time, date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 去掉国家号码
    fun removeCountryCode(phoneNumber: String?): String? {
        // The first characters pick the pattern. The last match is taken, its first literal
        // occurrence is removed, and the rest is trimmed, so "(12) 3456" becomes "3456". Numbers
        // with none of the three prefixes come back untouched.
        var mNumber = phoneNumber
        var pattern: Pattern? = null
        if (StringUtils.startsWith(mNumber, "(")) {
            pattern = patternCountryCode1
        } else if (StringUtils.startsWith(mNumber, "+")) {
            pattern = patternCountryCode2
        } else if (StringUtils.startsWith(mNumber, "00")) {
            pattern = patternCountryCode3
        }

        if (pattern != null) {
            val matcher = pattern.matcher(mNumber)
            // If nothing matched, this fallback text is removed only when the number literally
            // contains it.
            var result = "(86)"
            while (matcher.find()) {
                result = matcher.group()
            }

            if (StringUtils.contains(mNumber, result)) {
                mNumber = mNumber?.replaceFirst(result, "")?.trim()
            }
        }
        return mNumber
    }
}
