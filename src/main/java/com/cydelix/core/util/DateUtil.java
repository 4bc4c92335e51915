/*
 * Formats and parses dates and times with SimpleDateFormat, builds duration strings, and persists
 * a year-month marker through SharedUtils. Each method that formats or parses creates its own
 * SimpleDateFormat, so no formatter is shared between calls. The parse helpers catch failures and
 * return a fallback instead of throwing: null, the current time, 0 or false. Most format helpers
 * return an empty string for a null Date. formatDate picks its pattern from an integer flag and,
 * for two of the flags, from SystemUtils.isZh. isCurrentMoth can only return true after
 * saveCurrentMonth has stored the current month.
 */
package com.cydelix.core.util;

import android.util.Log;

import com.cydelix.TangSdkApp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.reference.util.StringUtils;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.SystemUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateUtil {

    public static final String TAG = "DateUtil";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String MONTH_PATTERN = "yyyy-MM";
    public static final String TIME_PATTERN = "HH:mm";

    /**
     * These are the flags accepted by formatDate; any other value yields an empty string.
     */
    public static final int HOUR_MINUTE_TIME_PATTERN_FLAG = 1;
    public static final int DATE_TIME_PATTERN_FLAG = 2;
    public static final int MONTH_DATE_PATTERN_FLAG = 3;
    public static final int CHINA_DATE_TIME_NO_YEAR_PATTERN_FLAG = 4;

    /**
     * Holds the same text as TIME_PATTERN; formatDate uses this one together with the default
     * Locale.
     */
    private static final String HOUR_MINUTE_TIME_PATTERN = "HH:mm";
    private static final String DATE_TIME_PATTERN_CN = "yyyy年MM月dd日 HH:mm";
    private static final String DATE_TIME_PATTERN_EN = "yyyy/MM/dd HH:mm";
    private static final String MONTH_DATE_PATTERN = "MM月dd日";
    private static final String CHINA_DATE_TIME_NO_YEAR_PATTERN = "MM月dd日 HH:mm";
    private static final String EN_DATE_TIME_NO_YEAR_PATTERN = "MM/dd HH:mm";

    /**
     * 余额查询上次保存的月份（存储键）
     */
    public static final String LAST_DATE_BY_BALANCE = "last_date_balance";

    public static final String TIME_SECOND_PATTERN = "HH:mm:ss";

    private DateUtil() {
    }

    /**
     * 功能描述: 个位数前补零
     *
     * @param i
     * @return java.lang.String
     */
    public static String format(int i) {
        // Pads only when the decimal text is exactly one character long. For example, 7 becomes 07
        // and 12 stays 12, while -5 stays -5 because its text already has two characters.
        String s = i + "";
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * 将日期转为 Calendar（精确到秒）
     *
     * @param dt
     * @return
     */
    public static Calendar getToday(Date dt) {
        // Round-trips the Date through the second-precision pattern to drop milliseconds, so a
        // Date at 10:15:30.456 comes back as a Calendar at 10:15:30.000. A null Date returns null,
        // not a Calendar.
        if (dt != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
            String today = sdf.format(dt);
            Calendar c = new GregorianCalendar();
            c.setTime(strtoDate(today));
            return c;
        } else {
            return null;
        }
    }

    /**
     * 格式化日期
     *
     * @param dt
     * @return
     */
    public static String getDate(Date dt) {
        if (dt != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
            return sdf.format(dt);
        }
        return "";
    }

    /**
     * 格式化日期时间
     *
     * @param dt
     * @return
     */
    public static String getDateTime(Date dt) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        if (dt != null) {
            return sdf.format(dt);
        }
        return "";
    }

    /**
     * 将字符串转为日期
     *
     * @param format 格式
     * @param dt     String 日期
     * @return Date
     */
    public static Date convertStringToDate(String format, String dt) {
        // Tries the caller's pattern first, then retries as a bare date, so a date-only string
        // still parses when a date-time pattern was requested. If both parses fail, the error is
        // logged and null is returned, which callers must check.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(dt);
        } catch (ParseException e) {
            sdf = new SimpleDateFormat(DATE_PATTERN);
            try {
                date = sdf.parse(dt);
            } catch (ParseException e1) {
                Log.e(TAG, e1.getMessage());
            }
        }
        return date;
    }

    /**
     * 将字符串转为时间
     *
     * @param format 格式
     * @param dt     String 时间
     * @return Date
     */
    public static Date convertStringToTime(String format, String dt) {
        // Starts from the current time, which is what is returned for an empty string or a failed
        // parse.
        Date date = new Date();

        if (StringUtils.isNotEmpty(dt)) {
            SimpleDateFormat sdf = null;
            // Without an explicit format, the pattern is chosen by counting colon-separated parts:
            // 8:30:15 uses HH:mm:ss, 8:30 uses HH:mm and 8 uses HH. The parsed Date holds only a
            // time of day on the epoch day in the default time zone, not today's date.
            if (StringUtils.isNotEmpty(format)) {
                sdf = new SimpleDateFormat(format);
            } else if (dt.split(":").length >= 3) {
                sdf = new SimpleDateFormat("HH:mm:ss");
            } else if (dt.split(":").length >= 2) {
                sdf = new SimpleDateFormat("HH:mm");
            } else if (dt.split(":").length >= 1) {
                sdf = new SimpleDateFormat("HH");
            }
            try {
                date = sdf.parse(dt);
            } catch (Exception e) {
                Log.e(TAG, "DateUtil.convertStringToTime : " + e.getMessage());
            }
        }
        return date;
    }

    /**
     * 将日期字符串按格式重新格式化
     *
     * @param format 格式
     * @param dt     String 日期
     * @return String
     */
    public static String convertDateStrToString(String format, String dt) {
        // Parses with the given pattern, falls back to yyyy-MM-dd, then formats again with the
        // given pattern. This normalises the input, so with format HH:mm the text 8:5 becomes
        // 08:05. Input that parses only through the fallback is still printed with the requested
        // pattern. If neither parse succeeds, the current time in that pattern is returned.
        Date date = new Date();
        if (StringUtils.isEmpty(format)) {
            format = "yyyy-MM-dd"; // 默认日期格式
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            date = sdf.parse(dt);
        } catch (Exception e) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sdf.parse(dt);
            } catch (Exception e1) {
                Log.e(TAG, "DateUtil.convertStringToDate : " + e1.getMessage());
            }
        }
        return getDateTime(format, date);
    }

    /**
     * 格式化给定时间
     */
    public static String getTimeNow(Date sdfnow) {
        return getTimeNow(sdfnow, DATE_TIME_PATTERN);
    }

    /**
     * Formats the Date that is passed in, not the current time; a null Date gives an empty string.
     */
    public static String getTimeNow(Date sdfnow, String format) {
        return getDateTime(format, sdfnow);
    }

    /**
     * 按指定格式格式化给定时间
     */
    public static String getDateTime(String format, Date sdfnow) {
        if (sdfnow != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(sdfnow);
        }
        return "";
    }

    /**
     * 将日期转为字符串
     *
     * @param dt
     * @return
     */
    public static String dateToStr(Date dt) {
        return getDateTime(DATE_TIME_PATTERN, dt);
    }

    /**
     * 将字符串转为日期
     *
     * @param dt
     * @return
     */
    public static Date strtoDate(String dt) {
        return convertStringToDate(DATE_TIME_PATTERN, dt);
    }

    //将秒数转为 mm:ss 字符串
    public static String timeToString(long time) {
        // The input is a count of seconds, and negative values collapse to 00:00. Minutes are not
        // folded into hours, so 3725 seconds gives 62 minutes and 5 seconds, printed as 62:05.
        if (time < 0) {
            return "00:00";
        }
        StringBuffer sb = new StringBuffer();
        long minutes = time / 60;
        if (minutes < 10) {
            sb.append("0" + minutes);
        } else {
            sb.append(minutes);
        }
        sb.append(":");
        time %= 60;
        if (time < 10) {
            sb.append("0" + time);
        } else {
            sb.append(time);
        }
        return sb.toString();
    }

    /**
     * 得到系统当前时间按指定字段偏移后的时间
     *
     * @param format
     * @param field
     * @param num
     * @return
     */
    public static String dateNum(String format, int field, int num) {
        // field is a Calendar field constant and num may be negative. For example,
        // Calendar.DAY_OF_MONTH with -1 gives the same clock time one day earlier, formatted with
        // format.
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, num);
        return getDateTime(format, calendar.getTime());
    }

    /**
     * 判断日期大小
     *
     * @param begin
     * @param end
     * @param format
     * @return
     */
    public static boolean dateCompare(String begin, String end, String format) {
        // Returns true only when end is strictly later than begin. Equal values and parse failures
        // both give false, so a false result does not say which case occurred.
        if (StringUtils.isEmpty(format)) {
            format = DATE_TIME_PATTERN;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        boolean bl = false;
        try {
            Date beginDate = sdf.parse(begin);
            Date endDate = sdf.parse(end);
            bl = endDate.after(beginDate);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }
        return bl;
    }

    /**
     * Splits end minus start into whole days, hours, minutes and seconds and appends only the
     * non-zero parts. For example, 90061000 ms gives 1天1小时1分1秒 and 3600000 ms gives 1小时. Equal
     * instants produce an empty string, while a null argument gives 0天. When end is before start
     * the parts come out negative: -61000 ms gives -1分-1秒.
     */
    public static String getBetweenDayTime(Date start, Date end) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        StringBuffer buffer = null;
        if (null != start && null != end) {
            long mss = end.getTime() - start.getTime();
            day = mss / (24 * 60 * 60 * 1000);
            hour = (mss / (60 * 60 * 1000) - day * 24);
            min = ((mss / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (mss / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            buffer = new StringBuffer();
            if (day != 0) {
                buffer.append(day + "天");
            }
            if (hour != 0) {
                buffer.append(hour + "小时");
            }
            if (min != 0) {
                buffer.append(min + "分");
            }
            if (sec != 0) {
                buffer.append(sec + "秒");
            }
            // The result is also written to standard output before it is returned.
            System.out.println(buffer);
            return buffer.toString();
        } else {
            return "0天";
        }
    }

    /**
     * 取时间差
     *
     * @param start
     * @param end
     * @return 秒
     */
    public static long getSeconds(Date start, Date end) {
        // Returns 0 when start is not before end. Otherwise it returns the whole seconds of the
        // gap, truncated, so a 1999 ms gap gives 1.
        if (start.getTime() >= end.getTime()) {
            return 0;
        }

        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long mss = end.getTime() - start.getTime();
        day = mss / (24 * 60 * 60 * 1000);
        hour = (mss / (60 * 60 * 1000) - day * 24);
        min = ((mss / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = mss / 1000;
        return sec;
    }

    /**
     * 将"分钟、小时、天"转为"分钟"。如列表分钟会议持续时间
     *
     * @param date
     * @return
     */
    public static int getMinute(String date) {
        // Checks the units in this order and parses the number before the last occurrence of the
        // unit: 45分钟 gives 45, 2小时 gives 120 and 1天 gives 1440. Text with none of the three units
        // gives 0. A non-numeric prefix makes Integer.parseInt throw NumberFormatException.
        int minute = 0;
        if (StringUtils.isNotEmpty(date)) {
            if (StringUtils.indexOf(date, "分钟") >= 0) {
                minute = Integer.parseInt(StringUtils.substringBeforeLast(date, "分钟"));
            } else if (StringUtils.indexOf(date, "小时") >= 0) {
                minute = Integer.parseInt(StringUtils.substringBeforeLast(date, "小时")) * 60;
            } else if (StringUtils.indexOf(date, "天") >= 0) {
                minute = Integer.parseInt(StringUtils.substringBeforeLast(date, "天")) * 24 * 60;
            }
        }
        return minute;
    }

    /**
     * 根据日期获取星期
     *
     * @param date
     * @return
     */
    public static int getWeekForDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers the days from Sunday as 1 to Saturday as 7, so subtracting 1 gives 0
        // for Sunday up to 6 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 根据日期获取星期
     *
     * @param cal
     * @return
     */
    public static int getWeekForDate(Calendar cal) {
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 根据日期获取星期
     *
     * @param date
     * @return
     */
    public static String getWeekForDate2Str(Date date) {
        if (date != null) {
            // Indexed by the 0-based weekday counted from Sunday, the same numbering
            // getWeekForDate returns.
            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }

            return weekDays[w];
        }
        return "";
    }

    public static String millisToDate(String format, long millis) {
        if (StringUtils.isEmpty(format)) {
            format = DATE_TIME_PATTERN;
        }
        // Zero is read as the current time, not as the epoch, so the epoch itself cannot be
        // formatted through this method.
        if (millis == 0) {
            millis = System.currentTimeMillis();
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);

        return getDateTime(format, c.getTime());
    }

    /**
     * 功能描述:查看是否是本月
     *
     * @return boolean
     */
    public static boolean isCurrentMoth() {
        Calendar cal = Calendar.getInstance();
        // Builds the year followed by the unpadded month number, so March adds 3 and November adds
        // 11. saveCurrentMonth writes the same form, which is what lets this comparison match.
        String currentMonth = String.valueOf(cal.get(Calendar.YEAR)) + String.valueOf(cal.get(Calendar.MONTH) + 1);
        String oldMonth = (String) SharedUtils.get(TangSdkApp.getAppContext(), LAST_DATE_BY_BALANCE, "");
        return currentMonth.equals(oldMonth);
    }

    /**
     * 功能描述: 保存当月
     */
    public static void saveCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        String currentMonth = String.valueOf(cal.get(Calendar.YEAR)) + String.valueOf(cal.get(Calendar.MONTH) + 1);
        SharedUtils.put(TangSdkApp.getAppContext(), LAST_DATE_BY_BALANCE, currentMonth);
    }

    /**
     * 功能描述: 清除本月
     */
    public static void clearCurrentMonth() {
        // An empty marker never equals the computed month string, so isCurrentMoth returns false
        // until saveCurrentMonth runs again.
        SharedUtils.put(TangSdkApp.getAppContext(), LAST_DATE_BY_BALANCE, "");
    }

    /**
     * 获取时间字符串
     */
    public static String getTimeString(long millisecondStamp, boolean isMillis) {
        StringBuilder builder = new StringBuilder();
        Calendar mCalendar = Calendar.getInstance();
        // When isMillis is false the stamp is taken as seconds and scaled by 1000, so 90 becomes
        // 90000 ms. Only the 24-hour hour and the minute in the default time zone are returned,
        // each zero-padded.
        if (isMillis) {
            mCalendar.setTimeInMillis(millisecondStamp);
        } else {
            mCalendar.setTimeInMillis(millisecondStamp * 1000L);
        }
        builder.append(String.format(Locale.getDefault(), "%02d", mCalendar.get(Calendar.HOUR_OF_DAY))).append(":");
        builder.append(String.format(Locale.getDefault(), "%02d", mCalendar.get(Calendar.MINUTE)));
        return builder.toString();
    }

    public static long getTime(String userTime, String formatter) {
        // Returns epoch milliseconds. When parsing fails it prints the stack trace and returns 0,
        // which cannot be told apart from a real result at the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date d;
        try {
            d = sdf.parse(userTime);
            long l = d.getTime();
            return l;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDate(Date date, int patternFlag) {
        if (date == null) {
            return "";
        }
        Locale locale = Locale.getDefault();
        SimpleDateFormat dateFormat = null;
        // Flags 1 and 3 use one pattern regardless of language. Flags 2 and 4 choose between the
        // Chinese-character pattern and the slash pattern according to SystemUtils.isZh.
        switch (patternFlag) {
            case HOUR_MINUTE_TIME_PATTERN_FLAG:
                dateFormat = new SimpleDateFormat(HOUR_MINUTE_TIME_PATTERN, locale);
                break;
            case DATE_TIME_PATTERN_FLAG:
                if (SystemUtils.isZh(TangSdkApp.getAppContext())) {
                    dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN_CN, locale);
                } else {
                    dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN_EN, locale);
                }
                break;
            case MONTH_DATE_PATTERN_FLAG:
                dateFormat = new SimpleDateFormat(MONTH_DATE_PATTERN, locale);
                break;
            case CHINA_DATE_TIME_NO_YEAR_PATTERN_FLAG:
                if (SystemUtils.isZh(TangSdkApp.getAppContext())) {
                    dateFormat = new SimpleDateFormat(CHINA_DATE_TIME_NO_YEAR_PATTERN, locale);
                } else {
                    dateFormat = new SimpleDateFormat(EN_DATE_TIME_NO_YEAR_PATTERN, locale);
                }
                break;
            // Unknown flags are only logged; dateFormat stays null, so the method returns an empty
            // string.
            default:
                LogUtil.i(TAG, "Unknown patternFlag:" + patternFlag);
                break;
        }

        if (dateFormat != null) {
            return dateFormat.format(date);
        }
        return "";
    }

    public static String formatDate2(long time, int patternFlag) {
        // The long is boxed to Long for convertTimestampToDate and read as epoch milliseconds.
        return formatDate(convertTimestampToDate(time), patternFlag);
    }

    public static Date convertTimestampToDate(Long time) {
        // Uses a Calendar only to turn epoch milliseconds into a Date in the default time zone.
        Calendar sessionCalendar = Calendar.getInstance();
        sessionCalendar.setTimeInMillis(time);
        return sessionCalendar.getTime();
    }

    public static long getDifferTime(long start, long end) {
        // This is plain subtraction in whatever unit the caller passes in. The result is negative
        // when end precedes start.
        return end - start;
    }

}
