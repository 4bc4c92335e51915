/*
 * Weekly strategy: the first period is the week of the conference start, with one time per
 * selected weekday at the start's time of day. Each later period shifts every time forward by
 * interval weeks. Weekdays are indexed with Monday as 0 and Sunday as 6, derived from
 * Calendar.DAY_OF_WEEK in the conference's time zone.
 */
package com.sellelor.uc.biz.conf.recurrent;

import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.conf.Conference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * 重复“每周例会”的策略
 * 
 */
public class WeeklyRecurrence implements RecurrenceStrategy {

    private static WeeklyRecurrence instance;
    private static String lock = "e";

    private WeeklyRecurrence() {}

    public static WeeklyRecurrence getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WeeklyRecurrence();
                }
            }
        }
        return instance;
    }

    @Override
    public List<Long> getOccurrences(Conference conference) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(conference.timezone));
        long timeMillis = conference.startTime * 1000;
        cal.setTimeInMillis(timeMillis);
        int day = cal.get(Calendar.DAY_OF_WEEK) - 2;
        if (day < 0) {
            day += 7;
        }
        List<Integer> weekNums = RecurrentHelper.toWeekIndexes(conference.recurrentProp.weekDays);
        List<Long> times = new ArrayList<Long>();
        // 根据指定的星期，获取这一周内星期几的几时几分的时间
        for (Integer selectDay : weekNums) {
            // The offset can be negative. A Wednesday start (index 2) with Monday and Friday
            // selected gives offsets of -2 and +2 days, and the calculator later drops the Monday
            // because it falls before the start day.
            times.add(DateTimeUtil.addDaysInSeconds(conference.startTime, (selectDay - day)));
        }
        Collections.sort(times);
        return times;
    }

    @Override
    public List<Long> nextOccurrences(List<Long> currentTimes, RecurrentConfProperty property, TimeZone timezone) {
        List<Long> newTimes = new ArrayList<Long>();
        for (Long time : currentTimes) {
            // The day count passed is interval * 7, so interval 2 passes 14, and the list is
            // sorted again afterwards.
            newTimes.add(DateTimeUtil.addDaysInSeconds(time, property.interval * 7));
        }
        Collections.sort(newTimes);
        return newTimes;
    }

}
