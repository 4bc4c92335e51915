/*
 * Expands a recurring conference into RecurrentConfTime entries by driving a RecurrenceStrategy
 * one period at a time. getStrategy picks the strategy from recurrentType, getOccurrences gives
 * the first period, and each period is fed back to nextOccurrences to get the next one. buildBatch
 * turns one period into entries: it applies the per-day exclusions, the repeat end date and the
 * start-day lower bound, and it reports when the end date has been passed. getNextOccurrence walks
 * the same periods but stops at the first usable time. All times are epoch seconds.
 */
package com.sellelor.uc.biz.conf.recurrent;

import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.conf.Conference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * 重复例会结果提供类
 * 
 */
public class RecurrentConfCalculator {

    private static RecurrentConfCalculator instance;
    private static String lock = "d";

    private RecurrentConfCalculator() {}

    public static RecurrentConfCalculator getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RecurrentConfCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * 根据conference结构对象而获取之后会议的重复例会所有的时间，包括会议开始时间,
     * 如果传入fromTime为0表示要获取自重复开始时间开始的全部，否则获取自fromTime开始之后的
     */
    public List<RecurrentConfTime> getRecurrences(Conference conference, long fromTime) {
        if (conference == null || conference.recurrentProp == null) {
            return null;
        }
        if (!conference.isRecurrent) {
            return null;
        }
        RecurrenceStrategy strategy = getStrategy(conference.recurrentProp);
        if (strategy == null) {
            return null;
        }
        // 获取第一天的的会议
        List<Long> times = strategy.getOccurrences(conference);
        if (CollectionUtil.isEmpty(times)) {
            return null;
        }
        List<RecurrentConfTime> recurrentTimes = new ArrayList<RecurrentConfTime>();

        // 排除的列表
        List<RecurrentConfExclude> excludeList = null;
        if (!CollectionUtil.isEmpty(conference.excludeList)) {
            // A shallow copy is taken because removeExclusion deletes the entries it matches, and
            // the conference's own list must stay intact. The cast requires excludeList to be an
            // ArrayList at runtime.
            excludeList = (ArrayList<RecurrentConfExclude>) ((ArrayList<RecurrentConfExclude>) conference.excludeList).clone();
        }
        while (true) {
            // Every strategy sorts its list, so the last entry is the latest time of the period
            // and decides when to stop.
            Long latestTime = times.get(times.size() - 1);
            // 超过2037年底的时间不再计算
            if (latestTime > 2145887999L) {
                break;
            }
            // The 300 check runs before a batch is added, so the result can pass 300 by up to one
            // batch. For example, 299 entries plus a week with three weekdays give 302. With
            // fromTime set, earlier times are still collected; fromTime only delays the stop until
            // the periods reach it.
            if (fromTime > 0) {
                // 已经到达fromTime之后，并且已有300条时停止
                if (latestTime >= fromTime && recurrentTimes.size() >= 300) {
                    break;
                }
            } else {
                // 如果没有时间限制，达到300条时停止
                if (recurrentTimes.size() >= 300) {
                    break;
                }
            }
            // 生成一批例会时间，并标记是否已经超过重复结束日期
            RecurrentTimeSettings recurrentSettings = buildBatch(times, excludeList, conference);
            List<RecurrentConfTime> batch = recurrentSettings.times;
            if (!CollectionUtil.isEmpty(batch)) {
                recurrentTimes.addAll(batch);
            }
            // enabled is set once any time in the batch lies past the repeat end date, and the
            // loop ends after that batch.
            if (recurrentSettings.enabled) {
                // 提早结束
                break;
            }
            // 查询更新时间
            times = strategy.nextOccurrences(times, conference.recurrentProp, TimeZone.getTimeZone(conference.timezone));
        }
        return recurrentTimes;
    }

    /**
     * 移除排除会议时间
     *
     * @return 是否找到并移除了同一天的排除项
     */
    public boolean removeExclusion(List<RecurrentConfExclude> excludeList, long time) {
        // 排除null情况
        if (CollectionUtil.isEmpty(excludeList)) {
            return false;
        }
        // 移除有效例会排除列表
        Iterator<RecurrentConfExclude> it = excludeList.iterator();
        // The comparison is by day start, so an exclusion at any hour cancels an occurrence on the
        // same day. Each exclusion entry is removed on its first match, so it cancels one
        // occurrence at most.
        while (it.hasNext()) {
            // 按天比较
            long excludeTime = it.next().excludeTime;
            long eTime = DateTimeUtil.getDayStartTime(excludeTime);
            long ctTime = DateTimeUtil.getDayStartTime(time);
            if (eTime == ctTime) {
                // 移除已匹配的排除项
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * 获取重复例会一段时间的开始结束时间
     *
     * @return 用于生成例会的开始时间与是否已超过重复结束时间
     */
    private RecurrentTimeSettings buildBatch(List<Long> times, List<RecurrentConfExclude> excludeList, Conference conference) {
        // 用于返回的数据结构
        List<RecurrentConfTime> array = new ArrayList<RecurrentConfTime>();
        // 获取例会结束时间减去例会开始的秒数作为例会时长
        long duration = conference.endTime - conference.startTime;
        // A limit of 0 means there is no end date. Otherwise the limit is the last second of the
        // end date's day, so an occurrence at any hour of that day still counts.
        long limit = 0;// 重复结束时间的限制
        boolean enabled = false;// 是否已经超过重复结束时间
        if (conference.recurrentProp.repeatEndTime > 0) {
            // 获取结束日期第二天的零时，减一秒即结束日期最后一秒
            limit = DateTimeUtil.getDayStartTime(DateTimeUtil.addDaysInSeconds(conference.recurrentProp.repeatEndTime, 1)) - 1;
        }
        // Exclusions are tested before the end date, so an excluded time past the end still
        // consumes its exclusion and does not set enabled.
        for (Long time : times) {
            // 跳过排除列表中的时间
            if (removeExclusion(excludeList, time)) {
                continue;
            }
            // 超过了重复结束时间，标记结束
            if (limit > 0 && time > limit) {
                enabled = true;
                continue;
            }
            // 如果会议重复时间小于当前会议开始时间，则不算入重复例会列表中
            if (time < DateTimeUtil.getDayStartTime(conference.startTime)) {
                continue;
            }
            RecurrentConfTime conferenceTime = new RecurrentConfTime();
            conferenceTime.confId = conference.eventId;
            conferenceTime.startTime = time;// 开始时间为time
            // Every entry keeps the original length. For example, start 1000 and end 4600 give a
            // duration of 3600, so an occurrence at T ends at T + 3600.
            conferenceTime.endTime = conferenceTime.startTime + duration;// 结束时间为开始时间加上例会时长
            array.add(conferenceTime);
        }

        RecurrentTimeSettings recurrentSettings = new RecurrentTimeSettings();
        recurrentSettings.enabled = enabled;
        recurrentSettings.times = array;
        return recurrentSettings;
    }

    /**
     * 得到例会的第一个有效时间,不超过2037年底，没有则返回0
     */
    public long getNextOccurrence(Conference conference) {
        // Unlike getRecurrences, this method does not consult isRecurrent or the exclusion list.
        // recurrentProp must be non-null, because getStrategy and the limit read it.
        RecurrenceStrategy strategy = getStrategy(conference.recurrentProp);

        long limit = 0;// 重复结束时间的限制
        if (conference.recurrentProp.repeatEndTime > 0) {
            limit = DateTimeUtil.getDayStartTime(DateTimeUtil.addDaysInSeconds(conference.recurrentProp.repeatEndTime, 1)) - 1;
        }
        // 超过2037年底
        if (conference.startTime > 2145887999L) {
            return 0;
        }
        if (strategy == null) {
            return 0;
        }
        List<Long> times = strategy.getOccurrences(conference);
        if (CollectionUtil.isEmpty(times)) {
            return 0;
        }

        long candidate = 0;
        // The list is sorted, so the first time on or after the start day wins. A time past the
        // end date or past the cutoff ends the search with 0.
        for (Long time : times) {
            // 超过了重复结束时间
            if (limit > 0 && time > limit) {
                return 0;
            }
            // 超过了2037年底
            if (time > 2145887999L) {
                return 0;
            }
            // 如果会议重复时间小于当前会议开始时间，则不算入重复例会列表中
            if (time < DateTimeUtil.getDayStartTime(conference.startTime)) {
                continue;
            }
            // 返回第一个有效的候选
            candidate = time;
            break;
        }
        if (candidate > 0) {
            return candidate;
        }
        // Later periods are fetched until one yields a usable time. Each period is built from the
        // previous one, and the same end-date and cutoff checks return 0 once a time passes them.
        while (candidate == 0) {
            times = strategy.nextOccurrences(times, conference.recurrentProp, TimeZone.getTimeZone(conference.timezone));
            for (Long time : times) {
                if (limit > 0 && time > limit) {
                    // 结束，超过了重复结束时间
                    return 0;
                }
                if (time > 2145887999L) {
                    // 结束，超过了2037年底
                    return 0;
                }
                // 如果会议重复时间小于当前会议开始时间，则不算入重复例会列表中
                if (time < DateTimeUtil.getDayStartTime(conference.startTime)) {
                    continue;
                }
                // 返回第一个有效的候选
                candidate = time;
                break;
            }
        }
        return candidate;
    }

    /**
     * 获取重复例会的策略对象
     */
    public RecurrenceStrategy getStrategy(RecurrentConfProperty property) {
        // recurrentType 0, 1 and 2 map to the daily, weekly and monthly singletons. Any other
        // value, including the unset -1, gives null, and the callers above treat null as no
        // recurrence.
        if (property.isDaily()) {
            return DailyRecurrence.getInstance();
        } else if (property.isWeekly()) {
            return WeeklyRecurrence.getInstance();
        } else if (property.isMonthly()) {
            return MonthlyRecurrence.getInstance();
        }
        return null;
    }
}
