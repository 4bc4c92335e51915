/*
 * Finds the local-midnight boundary in the default time zone and uses it to decide whether two
 * millisecond timestamps fall on the same local day.
 */
package com.sellelor.common.baselib_tmp.util

import java.util.TimeZone

object DateUtil {
    private const val TAG = "DateUtil"
    //一天的秒数
    private const val SECONDS_IN_DAY = 60 * 60 * 24

    //一天的毫秒数
    private const val MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY

    /**
     * 判断是否是同一天（根据毫秒的时间戳）
     *
     *
     * 注意：
     * 1、如果传入的毫秒时间戳中包含毫秒，则会先转换为秒的时间戳（毫秒/1000）
     * 2、用传入的那一天的0:0:0到次日的0:0:0的时间差比较，如果时间差不超过24小时，则判定为同一天
     */
    @JvmStatic
    fun isSameDayOfMillis(millis1: Long, millis2: Long): Boolean {
        // At UTC+8, 1,700,000,000,000 ms and 1,700,003,600,000 ms are an hour apart. Both map to a
        // day start of 1,699,977,600 s, so the result is true.
        val seconds1 = millis1 / 1000
        val seconds2 = millis2 / 1000
        return (
                getSomeDay00Time(seconds1) == getSomeDay00Time(seconds2) && Math.abs(millis1 - millis2) < MILLIS_IN_DAY
                )
    }

    /**
     * 获得那一天0:0:0时刻的时间戳
     */
    fun getSomeDay00Time(someDaySeconds: Long): Long {
        LogUtil.d(TAG, "timezone: ${TimeZone.getDefault()}")
        // 获取当前时区距离UTC(协调世界时)的时区偏移量（单位：秒）
        // getOffset 传入的是UTC的时间戳。
        val timeZoneOffsetSeconds = TimeZone.getDefault()
            .getOffset(someDaySeconds * 1000) / 1000
        LogUtil.d(
            TAG,
            "someDaySeconds: $someDaySeconds, offsetSeconds: $timeZoneOffsetSeconds"
        )
        // This gives the local seconds since midnight, and subtracting them from the UTC seconds
        // gives the UTC second of local midnight. For example, 90,000 s at UTC+0 leaves 3,600, so
        // midnight is 86,400. The offset is taken at that instant, so daylight saving time in
        // force then counts.
        val daySeconds = (someDaySeconds + timeZoneOffsetSeconds) % SECONDS_IN_DAY
        return someDaySeconds - daySeconds
    }

}
