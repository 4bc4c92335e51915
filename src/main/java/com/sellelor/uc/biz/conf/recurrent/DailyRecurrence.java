/*
 * Daily strategy for the recurrence calculator. The first period holds only the conference's own
 * start time. Each later period comes from the previous one by passing every time, with
 * property.interval, to DateTimeUtil.addDaysInSeconds. Callers get the shared instance through
 * getInstance, because the constructor is private.
 */
package com.sellelor.uc.biz.conf.recurrent;

import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.conf.Conference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * 重复“每日例会”的策略
 * 
 */
public class DailyRecurrence implements RecurrenceStrategy {

    private static DailyRecurrence instance;
    private static String lock = "b";

    private DailyRecurrence() {}

    public static synchronized DailyRecurrence getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DailyRecurrence();
                }
            }
        }
        return instance;
    }

    @Override
    public List<Long> getOccurrences(Conference conference) {
        List<Long> times = new ArrayList<Long>();
        times.add(conference.startTime);
        return times;
    }

    @Override
    public List<Long> nextOccurrences(List<Long> currentTimes, RecurrentConfProperty property, TimeZone timezone) {
        List<Long> newTimes = new ArrayList<Long>();
        for (Long time : currentTimes) {
            // There is one output time per input time, and the list is sorted before it is
            // returned. With a single input, interval 2 gives every second day.
            newTimes.add(DateTimeUtil.addDaysInSeconds(time, property.interval));
        }
        Collections.sort(newTimes);
        return newTimes;
    }

}
