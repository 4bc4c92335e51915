package com.sellelor.uc.biz.conf.recurrent;

import com.sellelor.uc.biz.conf.Conference;

import java.util.List;
import java.util.TimeZone;

/**
 * 重复例会的判定策略接口
 * 
 */
public interface RecurrenceStrategy {
    /**
     * 获取第一个周期内的所有可能时间
     */
    List<Long> getOccurrences(Conference conference);

    /**
     * 获取所有可能下一次的重复例会的时间
     */
    List<Long> nextOccurrences(List<Long> currentTimes, RecurrentConfProperty property, TimeZone timezone);
}
