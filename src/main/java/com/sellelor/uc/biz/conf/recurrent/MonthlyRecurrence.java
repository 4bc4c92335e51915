/*
 * Monthly strategy: each period is one calendar month, and its occurrences are the configured day
 * numbers of that month. getOccurrences starts from the conference start in the conference's time
 * zone. nextOccurrences moves the first time of the previous period forward by property.interval
 * months. Both hand the calendar to monthlyDates, which places each day number at the calendar's
 * time of day, clamps it to the month's length, drops duplicates and sorts. Days before the start
 * day in the first month are still returned; the calculator filters them out.
 */
package com.sellelor.uc.biz.conf.recurrent;

import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.conf.Conference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * 重复“每月例会”的策略
 * 
 */
public class MonthlyRecurrence implements RecurrenceStrategy {

    private static MonthlyRecurrence instance;
    private static String lock = "c";

    private MonthlyRecurrence() {}

    public static synchronized MonthlyRecurrence getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MonthlyRecurrence();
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
        return monthlyDates(cal, conference.recurrentProp.dayNumbers, TimeZone.getTimeZone(conference.timezone));
    }

    @Override
    public List<Long> nextOccurrences(List<Long> currentTimes, RecurrentConfProperty property, TimeZone timezone) {
        // Only the year, month and time of day of the first entry matter, because monthlyDates
        // resets the day. If Calendar.add clamps Jan 31 to Feb 28, the February day numbers are
        // still placed normally.
        Long firstTime = currentTimes.get(0);
        Calendar cal = Calendar.getInstance(timezone);
        cal.setTimeInMillis(firstTime * 1000);
        
        cal.add(Calendar.MONTH, property.interval);
        return monthlyDates(cal, property.dayNumbers, timezone);
    }

    /**
     * (每月例行需要)根据传入的日期列表，得到在指定年，月的几月几日，列表为空时返回null
     */
    private List<Long> monthlyDates(Calendar cal, List<Integer> dayNumbers, TimeZone timezone) {
        List<Long> times = new ArrayList<Long>();
        if (CollectionUtil.isEmpty(dayNumbers)) {
            return null;
        }
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (Integer day : dayNumbers) {
            if (day > maxDay) {
                // 有些月份没有31日时，就等于当月的最后一天
                day = maxDay;
            }
            
            // 内部生成新的日历对象，防止重置传入的环境对象
            Calendar calendar = Calendar.getInstance(timezone);
            calendar.setTimeInMillis(cal.getTimeInMillis());
            calendar.set(Calendar.DAY_OF_MONTH, day);
            
            long time = calendar.getTimeInMillis();
            time /= 1000;
            
            // Clamping can map two day numbers to one date. For example, 30 and 31 in a 28-day
            // February both become the 28th, and that date is kept once.
            if (!times.contains(time)) {
                times.add(time);
            }
        }
        Collections.sort(times);
        return times;
    }

}
