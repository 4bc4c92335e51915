/*
 * Holds a conference's recurrence rule. recurrentType selects daily, weekly or monthly, interval
 * spaces the periods, and weekDays or dayNumbers pick the days inside a period. create builds a
 * default one-day rule from a type and a moment. setWeekDays and setDayNumbers fill the lists from
 * ical4j rule parts. matchesWeekly and matchesMonthly test whether a date fits a simple rule with
 * interval 1 and one day. equals and hashCode compare only the type, the interval and, for weekly
 * and monthly rules, the day lists.
 */
package com.sellelor.uc.biz.conf.recurrent;

import com.sellelor.uc.base.common.CommonArrays;
import com.sellelor.uc.base.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.fortuna.ical4j.model.NumberList;
import net.fortuna.ical4j.model.WeekDay;
import net.fortuna.ical4j.model.WeekDayList;

/**
 * 重复例会属性
 * 
 */
public class RecurrentConfProperty implements Serializable {
    private static final long serialVersionUID = -6858992652593326119L;

    /** 基础时间 */
    public long baseTime;
    /** 会议的重复频率，取值包括：daily、weekly、monthly */
    public String frequency;
    /** 每...天，周，月 */
    public int interval;
    /** 当每月例会时 */
    public List<Integer> dayNumbers;
    /** 当每周例会时 */
    public List<String> weekDays;
    /** 重复规则中的位置 */
    public int setPosition;
    /** 第几月份 */
    public int month;

    /** 第一次重复的起始时间 */
    public long repeatStartTime;
    /** 重复的结束时间 */
    public long repeatEndTime;
    /** 重复次数 */
    public int repeatCount;

    /** 重复类型：0每日例会，1每周例会，2每月例会，-1未设置 */
    public int recurrentType = -1;

    /**
     * 根据参数类型转换初始化，不支持的类型返回null
     */
    public static RecurrentConfProperty create(int type, long timeSeconds) {
        // A non-positive time falls back to the current moment, so create(1, 0) picks today's
        // weekday.
        if (timeSeconds <= 0) {
            timeSeconds = System.currentTimeMillis() / 1000;
        }
        // Calendar.getInstance() uses the default time zone, which decides the weekday or day of
        // month that is read.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000);

        RecurrentConfProperty property = new RecurrentConfProperty();
        property.recurrentType = type;
        // 默认间隔1
        property.interval = 1;
        switch (type) {

            // 每日例会
            case 0:
                property.weekDays = null;
                property.dayNumbers = null;
                property.frequency = "daily";
                break;
            case 1:
                // 周例会
                List<String> week = new ArrayList<String>(1);
                // Calendar numbers Sunday 1 and Monday 2, so subtracting 2 and wrapping makes
                // Monday 0 and Sunday 6. For a Sunday, 1 - 2 = -1 becomes 6.
                int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 2;
                if (weekday < 0) {
                    weekday += 7;
                }
                week.add(CommonArrays.WEEK_DAYS[weekday]);
                property.weekDays = week;
                property.dayNumbers = null;
                property.frequency = "weekly";
                break;
            case 2:
                // 月例会
                List<Integer> months = new ArrayList<Integer>(1);
                // The rule repeats on the same day of month as the given time; a time on the 15th
                // gives [15].
                months.add(calendar.get(Calendar.DAY_OF_MONTH));
                property.weekDays = null;
                property.dayNumbers = months;
                property.frequency = "monthly";
                break;
            default:
                // 不支持的重复类型
                return null;
        }
        return property;
    }

    /**
     * 是否“每日”重复
     */
    public boolean isDaily() {
        return this.recurrentType == 0;
    }

    /**
     * 是否“每天”重复
     */
    public boolean isEveryDay() {
        // 每日例行
        if (this.recurrentType == 0) {
            // Only a daily rule with interval 1 qualifies. Interval 2, every other day, returns
            // false.
            if (this.interval == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否“每周”重复
     */
    public boolean isWeekly() {
        return this.recurrentType == 1;
    }

    /**
     * 给定日期所属类型是否匹配
     */
    public boolean matchesWeekly(Calendar date) {
        if (this.recurrentType != 1) {
            return false;
        }

        // 间隔必须是1才符合规则
        if (this.interval != 1) {
            return false;
        }

        // 只支持选择一个天的例会
        // 数量不为1或者不是符合要求的星期几
        if (CollectionUtil.isEmpty(this.weekDays) || this.weekDays.size() != 1) {
            return false;
        }

        // The stored weekday is turned into an index that is compared with the Monday-zero index
        // computed below, so both must use that numbering.
        int weekno = RecurrentHelper.toWeekIndexes(this.weekDays).get(0);
        int weekday = date.get(Calendar.DAY_OF_WEEK) - 2;
        if (weekday < 0) {
            weekday += 7;
        }
        if (weekno != weekday) {
            return false;
        }
        return true;
    }

    /**
     * 是否“每月”重复
     */
    public boolean isMonthly() {
        return this.recurrentType == 2;
    }

    /**
     * 给定日期所属类型是否匹配
     */
    public boolean matchesMonthly(Calendar date) {
        if (this.recurrentType != 2) {
            return false;
        }

        // 间隔必须是1才符合规则
        if (this.interval != 1) {
            return false;
        }

        // 只支持选择一个日期的例会
        // 数量不为1或者不是符合要求的日期
        if (CollectionUtil.isEmpty(this.dayNumbers) || this.dayNumbers.size() != 1) {
            return false;
        }
        // 日期
        int dayNo = this.dayNumbers.get(0);
        // The raw day number is compared, so a rule for the 31st never matches a 30-day month.
        // MonthlyRecurrence behaves differently and moves such days to the month's last day.
        if (date.get(Calendar.DAY_OF_MONTH) != dayNo) {
            return false;
        }
        return true;
    }

    /**
     * 获取日期数字使用分隔符分隔的文本内容，比如: 5,10,15,29
     */
    public String getDayNumbersText() {
        return RecurrentHelper.joinIntegersWithSeparator(this.dayNumbers, ',');
    }

    /**
     * 获取星期使用分隔符分隔的文本内容
     */
    public String getWeekDaysText() {
        return RecurrentHelper.joinStringsWithSeparator(this.weekDays, ',');
    }

    @Override
    public String toString() {
        return "RecurrentConfProperty [recurrentType=" + recurrentType + ", frequency=" + frequency + ", interval=" + interval + ", dayno="
                + getDayNumbersText() + ", weekno=" + getWeekDaysText() + ", setPos=" + setPosition + ", month=" + month + ", repeatStartTime="
                + repeatStartTime + ", repeatEndTime=" + repeatEndTime + "," + "repeatCount=" + repeatCount + "]";
    }

    public List<String> setWeekDays(WeekDayList weekdayList) {
        // The list is refilled in place: an existing list is cleared and reused, so anyone holding
        // it sees the new contents. An empty input ends as a new empty list. Entries that are not
        // WeekDay are skipped, and each kept entry adds its getDay code.
        if (CollectionUtil.isEmpty(weekdayList)) {
            this.weekDays = null;
        }
        if (this.weekDays == null) {
            this.weekDays = new ArrayList<String>();
        }
        this.weekDays.clear();
        for (Object o : weekdayList) {
            if (o instanceof WeekDay) {
                WeekDay weekDay = (WeekDay) o;
                this.weekDays.add(weekDay.getDay());
            }
        }
        return this.weekDays;
    }

    public List<Integer> setDayNumbers(NumberList numberList) {
        // Same pattern as setWeekDays: only Integer entries are copied, in their order, into a
        // cleared or new list.
        if (CollectionUtil.isEmpty(numberList)) {
            this.dayNumbers = null;
        }
        if (this.dayNumbers == null) {
            this.dayNumbers = new ArrayList<Integer>();
        }
        this.dayNumbers.clear();
        for (Object o : numberList) {
            if (o instanceof Integer) {
                Integer dayNumber = (Integer) o;
                this.dayNumbers.add(dayNumber);
            }
        }
        return this.dayNumbers;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance is never equal.
        if (RecurrentConfProperty.class != obj.getClass()) {
            return false;
        }
        RecurrentConfProperty another = (RecurrentConfProperty)obj;
        if (recurrentType != another.recurrentType) {
            return false;
        }
        if (this.interval != another.interval) {
            return false;
        }
        
        // 每日循环
        if (isDaily()) {
            return true;
        }

        // 每周循环
        if (isWeekly()) {
            // Null and empty lists count as the same; one side empty and the other not makes the
            // rules unequal.
            if ((CollectionUtil.isEmpty(this.weekDays) && !CollectionUtil.isEmpty(another.weekDays))
                    || (!CollectionUtil.isEmpty(this.weekDays) && CollectionUtil.isEmpty(another.weekDays))) {
                return false;
            }
            if (CollectionUtil.isEmpty(this.weekDays)) {
                return true;
            }
            // Equal size plus containment makes order irrelevant, so [a, b] equals [b, a].
            if (this.weekDays.size() != another.weekDays.size()) {
                return false;
            }
            for (String weekDay : this.weekDays) {
                if (!another.weekDays.contains(weekDay)) {
                    return false;
                }
            }
            return true;
        } else if (isMonthly()) {
            // 每月循环
            if ((CollectionUtil.isEmpty(this.dayNumbers) && !CollectionUtil.isEmpty(another.dayNumbers))
                    || (!CollectionUtil.isEmpty(this.dayNumbers) && CollectionUtil.isEmpty(another.dayNumbers))) {
                return false;
            }
            if (CollectionUtil.isEmpty(this.dayNumbers)) {
                return true;
            }
            if (this.dayNumbers.size() != another.dayNumbers.size()) {
                return false;
            }
            for (Integer day : this.dayNumbers) {
                if (!another.dayNumbers.contains(day)) {
                    return false;
                }
            }
            return true;
        } else {
            // An unset or unknown type is never equal here, even when every field matches.
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only fields that every equal pair shares are used, so equal objects hash alike. For
        // example, type 1 with interval 2 gives 33.
        return 31 * recurrentType + interval;
    }
}
