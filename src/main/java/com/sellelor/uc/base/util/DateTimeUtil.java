package com.sellelor.uc.base.util;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeUtil
{
    private static final String TAG = "v";

    /**
     * 将对应格式的日期字符串转为Date对象
     * 
     * @param sourceDate
     *            日期字符串
     * @param dateFormat
     *            0Cookies日期格式,1带时间的格式,2不带时间的格式, 3精确到分钟的日期格式
     * @return 转后后的日期对象
     */
    public static Date parseDate(String sourceDate, int dateFormat)
    {
        Date targetDate = null;

        // null or blank input, an unknown flag and a parse failure all return null.
        if (sourceDate == null || "".equals(sourceDate.trim()))
        {
            return targetDate;
        }

        sourceDate = sourceDate.trim();

        try
        {
            switch (dateFormat)
            {
                case 0: // Cookie过期格式
                    // English names and GMT keep the cookie format independent of the device
                    // locale and zone, e.g. "Thu, 01-Jan-1970 00:00:00 GMT".
                    SimpleDateFormat dateTransformer = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
                    dateTransformer.setTimeZone(new SimpleTimeZone(0, "GMT"));
                    targetDate = dateTransformer.parse(sourceDate);
                    break;
                case 1: // 带时分秒
                    // Formats 1 to 6 use the default locale and time zone.
                    SimpleDateFormat dateTransformer1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    targetDate = dateTransformer1.parse(sourceDate);
                    break;
                case 2: // 不带时分秒
                    SimpleDateFormat dateTransformer2 = new SimpleDateFormat("yyyy-MM-dd");
                    targetDate = dateTransformer2.parse(sourceDate);
                    break;
                case 3: // 精确到分钟
                    SimpleDateFormat dateTransformer3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    targetDate = dateTransformer3.parse(sourceDate);
                    break;
                case 4: // 精确毫秒
                    SimpleDateFormat dateTransformer4 = new SimpleDateFormat("HH:mm:ss SSS");
                    targetDate = dateTransformer4.parse(sourceDate);
                    break;
                case 5: // 精确分钟（不包含年）
                    // Patterns without a year or date take the missing fields from 1970-01-01.
                    // "03/15 10:30" under flag 5 yields March 15, 1970, and flag 4 always lands on
                    // January 1, 1970.
                    SimpleDateFormat dateTransformer5 = new SimpleDateFormat("MM/dd HH:mm");
                    targetDate = dateTransformer5.parse(sourceDate);
                    break;
                case 6:// 20100720
                    SimpleDateFormat dateTransformer6 = new SimpleDateFormat("yyyyMMdd");
                    targetDate = dateTransformer6.parse(sourceDate);
                    break;
                default:
                    LogUtil.warn(TAG, "Unknown patternFlag:" + dateFormat);
                    break;
            }

        }
        catch (ParseException e)
        {
            LogUtil.logException(TAG, "[parseDate]", e);
        }

        return targetDate;
    }

    /**
     * 将毫秒数转化成指定的格式字符串
     * 
     * @param time
     * @param flag
     *            格式标识，同formatDate
     * @return
     */
    public static String formatMillis(long time, int flag)
    {
        return formatDate(toDate(time), flag);
    }

    /**
     * 增加一段指定的分钟数到当前时间上
     * 
     * @param confTime
     *            当前时间
     * @param minutes
     *            需要增加的分钟数
     * @return 增加后的指定分钟数的时间
     */
    public static Date addMinutes(Date confTime, int minutes)
    {

        // minutes * 60 is int arithmetic. addDays and addHours both pass through here.
        return addSeconds(confTime, minutes * 60);
    }

    /**
     * 将当前时间转化为对应格式的字符串
     * 
     * @param date
     *            日期对象
     * @param dateFormat
     *            0 Cookie日期格式,1带时间的格式,2不带时间的格式，3精确到分钟的格式, 7 精确到月 ( yyyy-MM )
     *            9 (yyyy/MM/dd HH:mm:ss)
     * @return 转换后的日期字符串
     */
    public static String formatDate(Date date, int dateFormat)
    {
        String rspDate = "";

        // A null date and an unknown flag both return an empty string.
        if (date == null)
        {
            return rspDate;
        }

        SimpleDateFormat myFormatter = null;

        switch (dateFormat)
        {
            case 0: // Cookie过期格式
                myFormatter = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
                myFormatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
                break;

            case 1: // 带时间的格式
                myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;

            case 2: // 不带时间的格式
                myFormatter = new SimpleDateFormat("yyyy-MM-dd");
                break;

            case 3: // 精确到分钟的格式
                myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case 4:// 精确到毫秒格式
                myFormatter = new SimpleDateFormat("HH:mm:ss SSS");
                break;
            case 5:
                myFormatter = new SimpleDateFormat("MM/dd HH:mm");
                break;
            case 6:// 20100720
                myFormatter = new SimpleDateFormat("yyyyMMdd");
                break;
            case 7: // 精确到月
                myFormatter = new SimpleDateFormat("yyyy-MM");
                break;
            case 8: // 15:21
                myFormatter = new SimpleDateFormat("HH:mm");
                break;
            case 9:// yyyy/MM/dd HH:mm:ss
                myFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                break;
            default:
                LogUtil.info(TAG, "Unknown patternFlag:" + dateFormat);
                break;
        }

        if (myFormatter != null)
        {
            rspDate = myFormatter.format(date);
        }

        return rspDate;
    }

    /**
     * 智能日期: 今天。昨天。昨天之前的
     * 
     * @param time
     *            毫秒时间戳
     * @return 智能日期串, 如:今天 10:09、now - 当前的短日期串 
     */
    public static String formatSmartTime(Context context, long time)
    {
        Calendar confCal = Calendar.getInstance();
        confCal.setTimeInMillis(time);
        // Formatting and then parsing with pattern 2 drops the time, leaving local midnight of
        // that day. That value can then be compared exactly with getStartOfToday.
        String confTimeStr = formatDate(DateTimeUtil.toDate(time), 2);
        Date confDate = DateTimeUtil.parseDate(confTimeStr, 2);
        Date todayDate = DateTimeUtil.getStartOfToday();

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(todayDate.getTime());

        int nowYear = nowCal.get(Calendar.YEAR);
        int confYear = confCal.get(Calendar.YEAR);
        int confMonth = confCal.get(Calendar.MONTH) + 1;
        int confDay = confCal.get(Calendar.DAY_OF_MONTH);
        int confHour = confCal.get(Calendar.HOUR_OF_DAY);
        int confMi = confCal.get(Calendar.MINUTE);

        String confStr = "";
        // 今天
        if (confDate.getTime() == todayDate.getTime())
        {
            // The local hour and minute are zero-padded by hand, so 9:05 becomes "09:05".
            confStr = context.getResources().getString(R.string.today) + " " + (confHour > 9 ? confHour : "0" + confHour)
                    + ":" + (confMi > 9 ? confMi : "0" + confMi);
        } // 昨天
        else if (confDate.getTime() == addDays(todayDate, -1).getTime())
        {
            confStr = context.getResources().getString(R.string.yestoday) + " " + (confHour > 9 ? confHour : "0" + confHour)
                    + ":" + (confMi > 9 ? confMi : "0" + confMi);
        } // 今年
        else if (confYear == nowYear)
        {
            confStr = (confMonth > 9 ? confMonth : "0" + confMonth) + "/" + (confDay > 9 ? confDay : "0" + confDay) + " "
                    + (confHour > 9 ? confHour : "0" + confHour) + ":" + (confMi > 9 ? confMi : "0" + confMi);
        }
        else
        { // 以前年份
            // Other years put the full year first, followed by a space: "2023 03/05 09:05".
            confStr = confYear + " " + (confMonth > 9 ? confMonth : "0" + confMonth) + "/"
                    + (confDay > 9 ? confDay : "0" + confDay) + " " + (confHour > 9 ? confHour : "0" + confHour) + ":"
                    + (confMi > 9 ? confMi : "0" + confMi);
        }
        return confStr;
    }

    /**
     * 获取今天开始的时间
     */
    public static Date getStartOfToday()
    {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // HOUR and AM_PM are set as well, so the result is 00:00 whether Calendar resolves the
        // hour from the 24-hour fields or the 12-hour fields.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.AM_PM, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * 增加一段指定的小时数到当前时间上
     * 
     * @param confTime
     *            当前时间
     * @param hours
     *            需要增加的小时数
     * @return 增加后的指定小时数的时间
     */
    public static Date addHours(Date confTime, int hours)
    {
        return addMinutes(confTime, hours * 60);
    }

    /**
     * 获取今天的零点时间
     */
    public static long getDayStartSeconds()
    {
        Calendar calendar = Calendar.getInstance();
        // Local midnight of today, in epoch seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long retTime = calendar.getTimeInMillis() / 1000;
        return retTime;
    }

    /**
     * 获取今天23:59的时间
     */
    public static long getDayEndSeconds()
    {
        Calendar calendar = Calendar.getInstance();
        // The upper bound is 23:59:00 local, not the last second of the day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        long retTime = calendar.getTimeInMillis() / 1000;
        return retTime;
    }

    /**
     * 是否在今天之内
     */
    public static boolean isInToday(long seconds)
    {
        long dayStartSeconds = getDayStartSeconds();
        long dayEndSeconds = getDayEndSeconds();
        // Both ends are inclusive and expressed in epoch seconds.
        if (dayStartSeconds <= seconds && seconds <= dayEndSeconds)
        {
            return true;
        }

        return false;
    }

    /**
     * 是否与今天零点加一天的时间为同一天
     */
    public static boolean isYesterday(long seconds)
    {
        Date today = getStartOfToday();
        // Adds one day, so this compares with the day after today.
        Date yesterday = addDays(today, 1);
        // seconds is handed to isSameDay, which treats both of its arguments as milliseconds.
        return isSameDay(yesterday.getTime(), seconds);
    }

    /**
     * 增加一段指定的天数到当前时间上
     * 
     * @param confTime
     *            当前时间
     * @param days
     *            需要增加的天的数
     * @return 增加后的指定天的数的时间
     */
    public static Date addDays(Date confTime, int days)
    {

        // Each unit is converted down to seconds, so one day here is always a fixed 86,400 seconds
        // rather than a calendar day.
        return addHours(confTime, days * 24);
    }

    /**
     * 月-日 时:分
     * 
     * @param context
     * @param time
     *            long
     * @return 月-日 时:分
     */
    public static String formatShortDateTime(Context context, long time)
    {
        long nowTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        int nyear = nowCal.get(Calendar.YEAR);
        int nmonth = nowCal.get(Calendar.MONTH) + 1;
        int nday = nowCal.get(Calendar.DAY_OF_MONTH);

        String ios = "";
        if (year == nyear && month == nmonth && day == nday)
        {
            ios = (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
        }
        else if (year == nyear)
        {
            ios = (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day) + " "
                    + (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
        }
        else
        {
            ios = year + " " + (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day) + " "
                    + (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
        }

        return ios;
    }

    /**
     * 年-月-日 时:分
     * 
     * @param time
     *            long
     * @return 年-月-日 时:分
     */
    public static String formatDateMinute(long time)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());// 使用本地语言环境
        return df.format(time);
    }

    /**
     * yyyy/MM/dd 周几
     * 
     * @param time
     *            单位：秒
     * @return
     */
    public static String formatFullDateTime(Context context, long time)
    {
        SimpleDateFormat df;
        // The display-category locale is only queried on API 26 and up. Older devices use the
        // default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            df = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault(Locale.Category.DISPLAY));// 使用本地语言环境
        }
        else
        {
            df = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());// 使用本地语言环境
        }
        // time is in seconds and is scaled to milliseconds for both the date and the weekday.
        return df.format(new Date(time * 1000)) + " " + getWeekdayName(time * 1000, context);
    }

    /**
     * 今天、昨天或 月/日
     * 
     * @param context
     * @param time
     *            long
     * @return 月/日
     */
    public static String formatDayLabel(Context context, long time)
    {
        long nowTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int nyear = nowCal.get(Calendar.YEAR);
        int nmonth = nowCal.get(Calendar.MONTH) + 1;
        int nday = nowCal.get(Calendar.DAY_OF_MONTH);

        String ios = "";
        if (year == nyear && month == nmonth && day == nday)
        {
            ios = context.getResources().getString(R.string.today);
        }
        else if (isDayOffset(cal, nowCal, -1))
        {
            ios = context.getResources().getString(R.string.yestoday);
        }
        else if (year == nyear)
        {
            ios = (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }
        else
        {
            ios = year + " " + (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }

        return ios;
    }

    /**
     * 对秒级别的时间获取以天为粒度的零点时间
     */
    public static long getDayStartTime(long someDaySeconds)
    {
        LogUtil.debug(TAG, "timezone: " + TimeZone.getDefault());

        // Offset of the local zone from UTC at that instant, in seconds, including daylight saving
        // if it is in effect.
        int offset = TimeZone.getDefault().getOffset(someDaySeconds * 1000) / 1000;
        LogUtil.debug(TAG, "someDaySeconds: " + someDaySeconds + ", offsetSeconds: " + offset);

        long dayTime = someDaySeconds;
        // Shifts to local wall time, takes the remainder within an 86,400-second day and subtracts
        // it. For UTC+8 (offset 28,800) and input 1,000: (1,000 + 28,800) % 86,400 = 29,800,
        // giving -28,800, which is local midnight of that day.
        dayTime -= (someDaySeconds + offset) % (24 * 60 * 60);
        return dayTime;
    }

    /**
     * 是否是同一年
     */
    public static boolean isSameYear(long seconds)
    {
        Calendar calendar = Calendar.getInstance();
        // The argument is milliseconds. formatDateByYear scales its seconds before calling.
        calendar.setTimeInMillis(seconds);
        int year = calendar.get(Calendar.YEAR);

        Calendar calendarNow = Calendar.getInstance();
        calendar.setTimeInMillis(DateTimeUtil.getCurrentMillis());
        int nowYear = calendarNow.get(Calendar.YEAR);
        if (year == nowYear)
        {
            return true;
        }

        return false;
    }

    /**
     * 增加一段指定的秒数到当前时间上
     * 
     * @param confTime
     *            当前时间
     * @param seconds
     *            需要增加的秒数
     * @return 增加后的指定秒数的时间
     */
    public static Date addSeconds(Date confTime, int seconds)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(confTime);
        cal.add(Calendar.SECOND, seconds);

        return cal.getTime();
    }

    /**
     * 今天、昨天或 月/日
     * 
     * @param context
     * @param time
     * @return
     */
    public static String formatRelativeDay(Context context, long time)
    {
        long nowTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int nyear = nowCal.get(Calendar.YEAR);
        int nmonth = nowCal.get(Calendar.MONTH) + 1;
        int nday = nowCal.get(Calendar.DAY_OF_MONTH);

        String ios = "";
        if (year == nyear && month == nmonth && day == nday)
        {
            ios = context.getResources().getString(R.string.today);
        }
        else if (isDayOffset(cal, nowCal, -1))
        {
            ios = context.getResources().getString(R.string.yestoday);
        }
        else if (year == nyear)
        {
            ios = (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }
        else
        {
            ios = year + " " + (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }

        return ios;
    }

    /**
     * 格式化时间，同一年与不同年使用不同的格式
     * 
     * @param time
     *            单位：秒
     * @return
     */
    public static String formatDateByYear(Context context, long time)
    {
        // time is in seconds here.
        boolean sameYear = isSameYear(time * 1000);
        String dateFormat;
        if (sameYear)
        {
            dateFormat = context.getString(R.string.same_year_date_format);
        }
        else
        {
            dateFormat = context.getString(R.string.distinct_date_format);
        }
        SimpleDateFormat format;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            format = new SimpleDateFormat(dateFormat, Locale.getDefault(Locale.Category.DISPLAY));// 使用本地语言环境
        }
        else
        {
            format = new SimpleDateFormat(dateFormat, Locale.getDefault());// 使用本地语言环境
        }
        return format.format(new Date(time * 1000));
    }

    /**
     * 今天则显示时间，否则显示月/日
     * 
     * @param context
     * @param time
     *            long
     * @return
     */
    public static String formatTimeOrMonthDay(Context context, long time)
    {
        long nowTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int nyear = nowCal.get(Calendar.YEAR);
        int nmonth = nowCal.get(Calendar.MONTH) + 1;
        int nday = nowCal.get(Calendar.DAY_OF_MONTH);

        String ios = "";
        if (year == nyear && month == nmonth && day == nday)
        {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            ios = (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
        }
        else if (year == nyear)
        {
            ios = (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }
        else
        {
            ios = year + " " + (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }

        return ios;
    }

    /**
     * 今天则显示时间，明天显示"明天"，否则显示月/日
     * 
     * @param context
     * @param time
     *            毫秒时间戳
     * @return
     */
    public static String formatTimeOrTomorrow(Context context, long time)
    {
        long nowTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int nyear = nowCal.get(Calendar.YEAR);
        int nmonth = nowCal.get(Calendar.MONTH) + 1;
        int nday = nowCal.get(Calendar.DAY_OF_MONTH);

        String ios = "";
        if (year == nyear && month == nmonth && day == nday)
        {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            ios = (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
        }
        else if (isDayOffset(cal, nowCal, 1))
        {
            ios = context.getResources().getString(R.string.tmr);
        }
        else
        {
            // Any other date, including one in another year, is shown as month/day without a year.
            ios = (month > 9 ? month : "0" + month) + "/" + (day > 9 ? day : "0" + day);
        }

        return ios;
    }

    /**
     * 格式化日期字符串，分隔符为'/'
     * 
     * @param context
     * @param time
     *            单位：秒
     * @return
     */
    public static String formatDateString(Context context, long time, boolean isShort, boolean isChinese)
    {
        return formatDateFull(context, time, isShort, isChinese, '/', false, false);
    }

    /**
     * 格式化日期字符串
     */
    public static String formatDateFull(Context context, long seconds, boolean isShort, boolean isChinese,
                                        char sparator, boolean isWeekBrackets, boolean withTime)
    {
        StringBuilder builder = new StringBuilder();
        Calendar calendar = Calendar.getInstance();

        // A value of 0 leaves the calendar at the current time.
        if (0 != seconds)
        {
            calendar.setTimeInMillis(seconds * 1000);
        }

        if (!isShort)
        {
            builder.append(calendar.get(Calendar.YEAR));
            if (isChinese)
            {
                builder.append(context.getString(R.string.year));
            }
            else
            {
                builder.append(sparator);
            }
        }

        // Month and day are not zero-padded, e.g. "2013/3/29".
        builder.append(calendar.get(Calendar.MONTH) + 1);
        if (isChinese)
        {
            builder.append(context.getText(R.string.month_));
        }
        else
        {
            builder.append(sparator);
        }

        builder.append(calendar.get(Calendar.DAY_OF_MONTH));
        // 中文格式时追加"日"
        if (isChinese)
        {
            builder.append(context.getString(R.string.day));
        }

        // 星期几
        String dayOfWeek = getWeekdayNameById(context, calendar.get(Calendar.DAY_OF_WEEK));
        // The weekday is only appended in the short form.
        if (isShort)
        {
            if (isWeekBrackets)
            {
                builder.append("(");
                builder.append(dayOfWeek);
                builder.append(')');
            }
            else
            {
                builder.append(" ");
                builder.append(dayOfWeek);
            }
        }

        if (withTime)
        {
            // The hour is not padded; the minutes are padded to two digits.
            builder.append(" ");
            builder.append(calendar.get(Calendar.HOUR_OF_DAY));
            builder.append(":");
            builder.append(String.format("%02d", calendar.get(Calendar.MINUTE)));
        }

        return builder.toString();
    }

    /**
     * 为提供灵活性保留参数:sparator 格式如 2013/3/29 周五
     * <p/>
     * 
     * @param context
     * @param seconds
     *            单位：秒
     * @return
     */
    public static String formatDateWithWeekday(Context context, long seconds, char sparator)
    {
        Calendar calendar = Calendar.getInstance();

        // 0 means now, matching formatDateFull.
        if (0 != seconds)
        {
            calendar.setTimeInMillis(seconds * 1000);
        }

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        }
        else
        {
            locale = Locale.getDefault();
        }
        // Unlike formatDateFull, the weekday comes from the locale's short name rather than from
        // app resources.
        String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
        return formatDateFull(context, seconds, false, false, sparator, false, false) + " " + dayOfWeek;
    }

    /**
     * 计算闹钟下一次响铃的时间
     * 
     * @param hour
     * @param minute
     * @param repeatDays
     * @return 下一次响铃时间，单位：秒
     */
    public static int getNextOccurrence(int hour, int minute, int repeatDays)
    {
        // Works from the device's current local time. The result is epoch seconds truncated to
        // int.
        Calendar calendar = Calendar.getInstance();
        int curDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Both values are seconds since local midnight, with the current second dropped.
        int curSeconds = (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) * 60;
        int settingSeconds = (hour * 60 + minute) * 60;

        if (repeatDays == 0)
        {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // The same rule applies without repeat: if the current minute equals the alarm minute,
            // it counts as passed and rolls to tomorrow.
            if (curSeconds < settingSeconds)
            {
                calendar.add(Calendar.DAY_OF_MONTH, 0);
            }
            else
            {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

        }
        else
        {
            // repeatDays is a weekday bit mask, bit 0 for Monday through bit 6 for Sunday.
            // log2(mask * 4) maps bit k to Calendar day k + 2, so 1 gives 2 (MONDAY) and 32 gives
            // 7 (SATURDAY). The loop below then picks the first set day from today onwards; today
            // counts only while the alarm time has not yet passed.
            int nextDayOfWeek = (int) (Math.log(repeatDays * 4) / Math.log(2));
            for (int i = 0; i <= 7; i++)
            {
                int dayOfWeek = (curDayOfWeek - 1 + i) % 7 + 1;
                if ((repeatDays & (1 << ((dayOfWeek + 5) % 7))) != 0 && (i > 0 || curSeconds < settingSeconds))
                {
                    nextDayOfWeek = dayOfWeek;
                    break;
                }
            }
            // Bit 6 (64) gives log2(256) = 8, one past SATURDAY, so it wraps back to SUNDAY (1).
            if (nextDayOfWeek == 8)
            {
                nextDayOfWeek = Calendar.SUNDAY;
            }

            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // 如果闹钟今天响且现在未响
            if (nextDayOfWeek == curDayOfWeek && curSeconds < settingSeconds)
            {
                calendar.add(Calendar.DAY_OF_MONTH, 0);
            }
            else
            {
                if ((nextDayOfWeek) <= (curDayOfWeek))
                {
                    // SATURDAY is 7, so this adds 7 - current + next days. From Wednesday (4) to
                    // Monday (2) that is 5 days. When next is today and the time has already
                    // passed, it adds a full 7.
                    calendar.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - curDayOfWeek + nextDayOfWeek);
                }
                else
                {
                    calendar.add(Calendar.DAY_OF_MONTH, nextDayOfWeek - curDayOfWeek);
                }
            }
        }

        return (int) (calendar.getTimeInMillis() / 1000);
    }

    private static boolean isDayOffset(Calendar cal, Calendar nowCal, int days)
    {
        Calendar other = (Calendar) nowCal.clone();
        other.add(Calendar.DAY_OF_MONTH, days);
        return cal.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    public static Date toDate(Long aTime)
    {
        Calendar cal = Calendar.getInstance();
        // aTime is a boxed Long, so null throws on unboxing.
        cal.setTimeInMillis(aTime);

        return cal.getTime();
    }

    /**
     * 是否是同一个日期
     */
    public static boolean isSameDay(long aTime, long bTime)
    {
        // Arguments are milliseconds and are reduced to seconds for getDayStartTime.
        long dTime1 = getDayStartTime(aTime / 1000);
        long dTime2 = getDayStartTime(bTime / 1000);

        // Both conditions must hold: the times are less than 24 hours apart and share the same
        // local day start.
        if (Math.abs(aTime - bTime) < 24 * 60 * 60 * 1000 && dTime1 == dTime2)
        {
            return true;
        }
        return false;
    }

    /**
     * 两个毫秒时间的年、月、日是否都相同
     */
    public static boolean isSameDate(long aTime, long bTime)
    {
        Calendar aCal = Calendar.getInstance();
        aCal.setTimeInMillis(aTime);
        Calendar bCal = Calendar.getInstance();
        bCal.setTimeInMillis(bTime);

        // Unlike isSameDay, this compares only local calendar fields and has no 24-hour limit.
        return aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR) && aCal.get(Calendar.MONTH) == bCal.get(Calendar.MONTH)
                && aCal.get(Calendar.DAY_OF_MONTH) == bCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取N天前的日期（以天为单位）
     * 
     * @param days
     *            （正数为向前推,负数为向后推）
     * @return
     */
    public static Date getDateDaysAgo(int days)
    {
        Date confTime = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(confTime);
        // Calendar is lenient, so going below day 1 rolls into earlier months. March 3 minus 5
        // gives day -2, which normalizes to February 26 in a non-leap year. The time of day is
        // kept.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - days);

        return cal.getTime();
    }

    /**
     * 获取年月日时分秒毫秒，返回单位:毫秒
     * 
     * @return （精确时间）
     */
    public static long getCurrentMillis()
    {
        return System.currentTimeMillis();
    }

    /**
     * 比较两个时间是否相差N个月
     * 
     * @param currentMills
     *            当前月时间
     * @param calenderMills
     *            被比较月时间
     * @return 返回相差月数
     */
    public static int getMonthsBetweenMillis(long currentMills, long calenderMills)
    {
        return getMonthsBetween(toDate(currentMills), toDate(calenderMills));
    }

    /**
     * 比较日历当前月份和指定日历月份的相差月数
     * 
     * @param currentDate
     *            当前日历月份
     * @param calenderDate
     *            指定日历月份
     * @return 相差月数
     */
    public static int getMonthsBetween(Date currentDate, Date calenderDate)
    {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(calenderDate);

        int cYear = currentCalendar.get(Calendar.YEAR);
        int oYear = otherCalendar.get(Calendar.YEAR);
        int cMonth = currentCalendar.get(Calendar.MONTH);
        int oMonth = otherCalendar.get(Calendar.MONTH);
        return getMonthDiffFromFields(cYear, cMonth, oYear, oMonth);
    }

    /**
     * 获取日期在一周中的索引，周一为0，周日为6
     * 
     * @param calendar
     *            日期
     * @return 星期索引 [0-6]
     */
    public static int getDayIndexByDate(Calendar calendar)
    {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Minus 2 gives Monday 0 through
        // Saturday 5, and Sunday -1.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 2;

        // 如果是周日，则返回6
        if (index < 0)
        {
            // Only Sunday reaches here: (-1 + 7) % 7 = 6.
            index = (index + 7) % 7;
        }

        return index;
    }

    /**
     * 在当前开始时间前面增加从周一到周日索引。这样解决跳过不是当前当月内的天数，如25-05-03 分别插入25,26,27,28,29,30,31,1,2,3,............. 25以后
     * 
     * @param cal
     *            当前时间
     * @param index
     *            索引
     * @return 周一到周日索引时间
     */
    public static long[] getMonthGridDays(Calendar cal, int index)
    {
        // Six rows of seven days are enough for any month once the grid starts on a Monday.
        long[] days = new long[42];

        /* 获取当前日期的时间 */
        cal.add(Calendar.DAY_OF_MONTH, -index);
        for (int i = 0; i < days.length; i++)
        {
            days[i] = cal.getTimeInMillis();
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * 获取1个月的范围从开始月到结束月范围
     * 
     * @param year
     *            年
     * @param month
     *            月
     * @return 起止月日历范围
     */
    public static long[] getMonthGridRange(int year, int month)
    {
        GregorianCalendar torusCalendar = new GregorianCalendar(year, month, 1);
        // Steps back to the Monday on or before the 1st, so the grid always starts on a Monday.
        // month is 0-based, as GregorianCalendar expects.
        torusCalendar.add(Calendar.DAY_OF_MONTH, -getDayIndexByDate(torusCalendar));
        long minTime = torusCalendar.getTimeInMillis();
        // 42 cells (six weeks of seven days) span 41 day steps. maxTime is 00:00 of the last cell,
        // not its end.
        torusCalendar.add(Calendar.DAY_OF_MONTH, 41);
        long maxTime = torusCalendar.getTimeInMillis();

        long retTimes[] = new long[2];
        retTimes[0] = minTime;
        retTimes[1] = maxTime;
        return retTimes;
    }

    /**
     * 获取差别月份
     * 
     * @param year
     *            当前年
     * @param month
     *            当前月
     * @param otherYear
     *            比较年
     * @param otherMonth
     *            比较月
     * @return 差别月份
     */
    public static int getMonthDiffFromFields(int year, int month, int otherYear, int otherMonth)
    {
        // Positive when the other month is later: (2025, 11) against (2026, 0) gives 12 - 11 = 1.
        // Months may be 0- or 1-based as long as both use the same base.
        return (otherYear - year) * 12 + (otherMonth - month);
    }

    /**
     * 获取当前时间
     * 
     * @return 单位：秒
     */
    public static int currentTimeSeconds()
    {
        // An int holds epoch seconds only up to 2,147,483,647.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static long addDaysInSeconds(long someDaySeconds, int days)
    {
        // days * 86,400 is computed in int before it is added to the long, so days must stay
        // within about ±24,855 to avoid overflow.
        long nDaySeconds = someDaySeconds + days * 24 * 60 * 60;
        return nDaySeconds;
    }

    /**
     * 获取指定时间当天某个整点的时间
     * 
     * @param someDaySeconds
     *            单位：毫秒
     * @return 整点时间，单位：秒
     */
    public static long getSecondsAtHour(long someDaySeconds, int hour)
    {
        Calendar calendar = Calendar.getInstance();
        // The input is milliseconds despite the name. The result is epoch seconds at hour:00 local
        // on that day.
        calendar.setTimeInMillis(someDaySeconds);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long dayTime = calendar.getTimeInMillis() / 1000;

        return dayTime;
    }

    public static int getWeekIntervalIfRepeat(int repeatDayMask)
    {
        if ((repeatDayMask & 0x7F) != 0)
        {
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in int. Any of the seven low
            // bits (0x7F, one per weekday) marks a weekly repeat; otherwise the result is 0.
            return 7 * 24 * 60 * 60 * 1000;
        }
        return 0;
    }

    public static String getCurrentDateTimeString()
    {
        // Abbreviated date and time in the device locale.
        return DateUtils.formatDateTime(MyApplication.getAppContext(), System.currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    public static String formatDayOfMonth(long time)
    {
        int day = getDayOfMonth(time);
        String str = String.valueOf(day);
        // Pads to two digits, so 5 becomes "05".
        if (day < 10)
        {
            str = "0" + str;
        }

        return str;
    }

    public static int getDayOfMonth(long time)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今年显示 月-日，否则显示 年-月-日
     * 
     * @param time
     *            毫秒时间戳
     * @return
     */
    public static String formatMonthDay(long time)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar nowCal = Calendar.getInstance();

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if (year == nowCal.get(Calendar.YEAR))
        {
            // The same year gives "03-05"; other years give "2024-03-05".
            return (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day);
        }

        return year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day);
    }

    /**
     * 毫秒时长格式化为 分:秒
     * 
     * @param millis
     *            单位：毫秒
     * @return
     */
    public static String formatPlayTime(long millis)
    {
        long seconds = millis / 1000;
        String text;
        if (seconds >= 60)
        {
            long second = seconds % 60;
            // Minutes are not capped at 60: 125,000 ms gives "2:05" and 3,725,000 ms gives
            // "62:05".
            text = second >= 10 ? seconds / 60 + ":" + second : seconds / 60 + ":0" + second;
        }
        else
        {
            // Under a minute, 9,000 ms gives "0:09".
            text = seconds >= 10 ? "0:" + seconds : "0:0" + seconds;
        }
        return text;
    }

    public static String formatDuration(Integer duration)
    {
        String hour = "00";
        String minute = "00";
        String second = "00";
        // duration is in seconds. 3,725 gives "01:02:05", and 125 gives "02:05" because the hour
        // part is dropped when it is zero. A null Integer throws on unboxing.
        int hourSpan = duration / 3600;
        Integer leftDurationSec = duration % 3600;
        int minuteSpan = leftDurationSec / 60;
        int secondSpan = leftDurationSec % 60;
        hour = hourSpan < 10 ? "0" + hourSpan : Integer.valueOf(hourSpan).toString();
        minute = minuteSpan < 10 ? "0" + minuteSpan : Integer.valueOf(minuteSpan).toString();
        second = secondSpan < 10 ? "0" + secondSpan : Integer.valueOf(secondSpan).toString();
        if (hourSpan == 0) {
            return  minute + ":" + second;
        }

        return hour + ":" + minute + ":" + second;
    }

    public static int[] parseDuration(String duration)
    {
        int[] durations = new int[2];

        // null or empty input returns {0, 0}.
        if (null == duration || duration.length() <= 0)
        {
            LogUtil.error(TAG, "getDuration -> param error");
            return durations;
        }
        Context context = MyApplication.getAppContext();
        String[] parts = duration.split(" ");
        // With at most two space-separated tokens only one unit is present. Padding a zero for the
        // missing unit makes the digit scan below always see hours first and minutes second.
        if (parts.length <= 2)
        {
            if (duration.contains(context.getString(R.string.uc_date_time_hour)))
            {
                // Only an hour part was given, so zero minutes is appended.
                duration += "0min";
            }
            else if (duration.contains(context.getString(R.string.uc_date_time_min)))
            {
                duration = "0h" + duration;
            }
            else
            {
                // Any other short string is treated as minutes and gets zero hours in front.
                duration = "0h" + duration;
            }
        }

        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(duration);
        int count = 0;
        // Only the first two digit runs are kept, as [hours, minutes]. Later numbers are ignored.
        // A run too long for int makes parseInt throw.
        while (matcher.find() && count < durations.length)
        {
            durations[count++] = Integer.parseInt(matcher.group());
        }

        return durations;
    }

    public static long getRoundedFutureMillis()
    {
        // get currentMinute
        Calendar calendar = Calendar.getInstance();
        int currentMinute = calendar.get(Calendar.MINUTE);
        int unit = 10;
        currentMinute = currentMinute % unit;
        // With unit 10 the halfway point is 5. Minutes 5 to 9 within each ten go to the next ten,
        // and 0 to 4 go to the next five.
        int roundUpMinute = unit / 2;
        int roundDownMinute = unit - roundUpMinute;
        // Moves to the next multiple of 5 minutes, always 1 to 5 minutes ahead. At :13 it adds 2
        // (to :15), at :17 it adds 3 (to :20), and at :15 or :10 it adds a full 5. The seconds and
        // milliseconds of now are kept.
        int addMinute = (currentMinute >= roundUpMinute) ? (unit - currentMinute) : (roundDownMinute - currentMinute);
        long ms = System.currentTimeMillis() + addMinute * 60 * 1000;
        return ms;
    }

    public static int generateId()
    {
        long ret = System.nanoTime() / 1000;
        // nanoTime in microseconds with the sign bit cleared, so the id is never negative.
        return (int) (ret & 0x7FFFFFFF);
    }

    public static String formatTimeAgo(Context context, long millis)
    {
        int MSG_TIME_SECOND_MAX = 30;
        long ms_now = System.currentTimeMillis();
        String ios = "";
        Integer timeTo = 1;

        // A time in the future is shown as one minute.
        if (millis > ms_now)
        {
            ios = String.format(context.getString(R.string.msg_time_minute), timeTo);
            return ios;
        }

        long ms_diff = Math.abs(ms_now - millis);
        if (ms_diff <= (60 * 1000))
        {
            Integer timeToSec = new Integer((int) (ms_diff / 1000));
            // Between 31 and 60 seconds is shown as one minute. 0 seconds is raised to 1 second.
            if (timeToSec > MSG_TIME_SECOND_MAX)
            {
                ios = String.format(context.getString(R.string.msg_time_minute), timeTo);
            }
            else
            {
                if (timeToSec == 0)
                {
                    timeToSec = 1;
                }
                ios = String.format(context.getString(R.string.msg_time_second), timeToSec);
            }
        }
        else if (ms_diff <= (30 * 60 * 1000))
        {
            // Whole minutes, rounded down: 90 seconds shows 1, and 30 minutes shows 30.
            timeTo = new Integer((int) (ms_diff / (60 * 1000)));
            ios = String.format(context.getString(R.string.msg_time_minute), timeTo);
        }
        else
        {
            //展示 "HH:mm"、"MM/dd" 或 "yy/MM/dd"
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTimeInMillis(ms_now);

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);

            int nyear = nowCal.get(Calendar.YEAR);
            int nmonth = nowCal.get(Calendar.MONTH) + 1;
            int nday = nowCal.get(Calendar.DAY_OF_MONTH);

            String shortYear = String.valueOf(year);
            // Keeps the last two digits of a four-digit year, so 2024 becomes "24".
            shortYear = shortYear.substring(2);
            if (year == nyear && month == nmonth && day == nday)
            {
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);
                ios = (hour > 9 ? hour : "0" + hour) + ":" + (minute > 9 ? minute : "0" + minute);
            }else if (year == nyear)
            {
                ios = (month > 9 ? month : "0" + month) + "/"  + (day > 9 ? day : "0" + day);
            }
            else {
                ios = shortYear + "/" + (month > 9 ? month : "0" + month) + "/"  + (day > 9 ? day : "0" + day);
            }
        }

        return ios;
    }

    public static String formatClock(int second, boolean isIncludeHour)
    {
        int mod_min = second / 60;
        int mod_sec = second % 60;
        if (!isIncludeHour)
        {
            // Without hours the minutes are not capped, so 3,725 seconds becomes "62:05". A fixed
            // locale keeps the digits independent of the device default locale.
            return String.format(Locale.CHINESE, "%02d:%02d", mod_min, mod_sec);
        }
        else
        {
            int mod_hour = mod_min / 60;
            // Minutes within the hour: 3,725 seconds gives 1 hour, (3,725 - 3,600) / 60 = 2
            // minutes and 5 seconds, so "01:02:05".
            mod_min = (second - mod_hour * 60 * 60) / 60;
            return String.format(Locale.CHINESE, "%02d:%02d:%02d", mod_hour, mod_min, mod_sec);
        }
    }

    public static String getCurrentTimeText(Context context)
    {
        long roundedFutureMillis = getRoundedFutureMillis();
        // The rounded future time is formatted as HH:mm.
        String dateStringReminder = formatHourMinute(roundedFutureMillis, true, context);

        return dateStringReminder;
    }

    public static String formatHourMinute(long aTime, boolean isMillis, Context context)
    {
        StringBuilder builder = new StringBuilder();
        Calendar cal = Calendar.getInstance();

        if (isMillis)
        {
            cal.setTimeInMillis(aTime);
        }
        else
        {
            cal.setTimeInMillis(aTime * 1000);
        }

        // 时间
        builder.append(String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)));
        builder.append(":");
        builder.append(String.format("%02d", cal.get(Calendar.MINUTE)));

        return builder.toString();
    }

    public static Date parseShortDate(String shortDate)
    {
        Date date = null;
        try
        {
            SimpleDateFormat sf = new SimpleDateFormat("yy/MM/dd HH:mm");
            // SimpleDateFormat resolves the two-digit yy year relative to the current date, from
            // 80 years before to 20 years after. Returns null if parsing fails.
            date = sf.parse(shortDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDuration(long seconds, boolean appendSeconds)
    {
        long hours = 0;
        long minutes = 0;
        long second = 0;
        String strDur = "";

        hours = seconds / 3600;
        if (hours > 0)
        {
            strDur = strDur + hours + " ";
            // The plural resource is used only above 1. Both 0 and 1 use the singular.
            strDur = strDur + ((hours > 1) ? MyApplication.getAppContext().getResources().getString(R.string.uc_date_time_hours)
                    : MyApplication.getAppContext().getResources().getString(R.string.uc_date_time_hour));
        }

        minutes = (seconds % 3600) / 60;
        if (minutes > 0 || hours == 0)
        {
            strDur = strDur + (hours > 0 ? " " : "") + minutes + " ";
            strDur = strDur + ((minutes > 1) ? MyApplication.getAppContext().getResources().getString(R.string.uc_date_time_mins)
                    : MyApplication.getAppContext().getResources().getString(R.string.uc_date_time_min));
        }

        if (!appendSeconds)
        {
            return strDur;
        }

        second = ((seconds % 3600) % 60) % 60;
        if (second > 0)
        {
            strDur = strDur + second;
            strDur = strDur + ((second > 1) ? MyApplication.getAppContext().getResources().getString(R.string.uc_date_time_seconds)
                    : MyApplication.getAppContext().getResources().getString(R.string.uc_date_time_second));
        }

        return strDur;
    }

    // 10 hours 38 min
    public static String formatDurationLocalized(Context context, int minutes)
    {
        int hours = 0;
        int otherMinutes = 0;
        String strDur = "";
        int hr = R.string.uc_date_time_hour;
        int min = R.string.uc_date_time_min;
        hours = minutes / 60;

        otherMinutes = minutes % 60;
        hr = hours > 1 ? R.string.uc_date_time_hours : hr;
        min = otherMinutes > 1 ? R.string.uc_date_time_mins : min;
        String split = "";
        if (hours > 0)
        {
            split = " ";
        }
        // 638 minutes gives 10 hours and 38 minutes, each with its plural resource. A zero part is
        // left out, and 0 minutes returns an empty string.
        strDur = ((hours > 0) ? (hours + " " + context.getString(hr)) : "") + split
                + ((otherMinutes > 0) ? (otherMinutes + " " + context.getString(min)) : "");
        return strDur;
    }

    public static String getWeekdayName(long currentTime, Context context)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTime);

        return getWeekdayNameOfDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
                context);
    }

    public static String getWeekdayNameById(Context context, int weekdayId)
    {
        int resId = 0;
        switch (weekdayId)
        {
            case Calendar.SUNDAY:
                resId = R.string.sunday;
                break;
            case Calendar.MONDAY:
                resId = R.string.monday;
                break;
            case Calendar.TUESDAY:
                resId = R.string.tuesday;
                break;
            case Calendar.WEDNESDAY:
                resId = R.string.wednesday;
                break;
            case Calendar.THURSDAY:
                resId = R.string.thursday;
                break;
            case Calendar.FRIDAY:
                resId = R.string.friday;
                break;
            case Calendar.SATURDAY:
                resId = R.string.saturday;
                break;
        }

        // Ids outside SUNDAY..SATURDAY leave resId at 0, and getString then throws
        // Resources.NotFoundException.
        return context.getString(resId);
    }

    public static String getWeekdayNameOfDate(int year, int month, int day, Context context)
    {
        String weekdayName[];
        weekdayName = new String[] {
                context.getString(R.string.sunday),
                context.getString(R.string.monday),
                context.getString(R.string.tuesday),
                context.getString(R.string.wednesday),
                context.getString(R.string.thursday),
                context.getString(R.string.friday),
                context.getString(R.string.saturday) };

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // month is 1-based here and is converted to Calendar's 0-based month.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);

        // The array starts at Sunday so it lines up with DAY_OF_WEEK - 1.
        return weekdayName[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /*
     * convert milli second to utc date time
     */
    public static String formatUtcTimestamp(long milliseconds)
    {
        Calendar cal = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        cal.setTimeInMillis(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(new SimpleTimeZone(0, "UTC"));
        String timestamp = sdf.format(cal.getTime());
        timestamp = timestamp.replaceAll("-", "");
        timestamp = timestamp.replace(' ', 'T');
        timestamp = timestamp.replace(":", "");
        // 0 ms produces "19700101T000000Z". Dashes and colons are removed and the space becomes T
        // to give the compact UTC form.
        timestamp = timestamp.concat("Z");
        return timestamp;
    }

    public static long parseTimestamp(String dtStart, String timezone)
    {
        try
        {
            // Removing T and Z leaves yyyyMMddHHmmss, so "19700101T000000Z" becomes
            // "19700101000000". The zone then comes only from the timezone argument, not from the
            // Z.
            String dateTime = dtStart.replaceAll("T", "");
            dateTime = dateTime.replace("Z", "");
            dateTime = dateTime.replace("Z", "");

            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise.
            formatter.setTimeZone(TimeZone.getTimeZone(timezone));
            ParsePosition pos = new ParsePosition(0);
            // The ParsePosition overload returns null instead of throwing. The null then fails on
            // getTime and lands in the catch, so any failure, including a null dtStart, returns 0.
            Date currentTime_2 = formatter.parse(dateTime, pos);
            return currentTime_2.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.warn(TAG, " getTimeStampForCalendar-> Exception.%s. tzDateTimeString = %s. timeZone=%s",
                    e.toString(),
                    dtStart,
                    timezone);
            return 0;
        }
    }

    // ---- the names the screens call these by ----

    /** The time the given number of days later, both in seconds. */
    public static long addDays(long someDaySeconds, int days)
    {
        return addDaysInSeconds(someDaySeconds, days);
    }

    public static long currentTimeMillis()
    {
        return getCurrentMillis();
    }

    /** The current time in seconds, as the conference records keep their local update time. */
    public static long getCurrentTime()
    {
        return currentTimeSeconds();
    }

    public static long getDayStart(long someDaySeconds)
    {
        return getDayStartTime(someDaySeconds);
    }

    /** The place of the date's weekday in a week from Monday: 0 Monday to 6 Sunday. */
    public static int getMondayBasedDayIndex(Calendar calendar)
    {
        return getDayIndexByDate(calendar);
    }

    /** True when the time in seconds falls today. */
    public static boolean isToday(long seconds)
    {
        return isInToday(seconds);
    }

    /** A time in seconds kept as a load time is still good while it is today's. */
    public static boolean isValidTime(long seconds)
    {
        return isInToday(seconds);
    }

    /** True when two message times (ms) are at most five minutes apart. */
    public static boolean isWithinInterval(long aTime, long bTime)
    {
        return Math.abs(bTime - aTime) <= 5L * 60L * 1000L;
    }

    public static String formatDateLine(Context context, long time)
    {
        return formatDayLabel(context, time);
    }

    /** Month and day this year, else the year too, of a time in ms. */
    public static String formatDateShort(long time)
    {
        return formatMonthDay(time);
    }

    public static String formatDayWithTomorrow(Context context, long time)
    {
        return formatTimeOrTomorrow(context, time);
    }

    public static String formatDurationText(long seconds, boolean appendSeconds)
    {
        return formatDuration(seconds, appendSeconds);
    }

    public static String formatMinuteSecond(long millis)
    {
        return formatPlayTime(millis);
    }
}
