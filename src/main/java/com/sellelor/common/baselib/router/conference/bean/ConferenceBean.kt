/*
 * Carries one schedule event's ID, start and end times, title and recurrence flag, and sorts
 * events by start time, then by ID.
 */
package com.sellelor.common.baselib.router.conference.bean

import java.io.Serializable

/**
 * get today's conference schedule info
 */
data class ConferenceBean(
        val eventId: Long, //日程ID
        val startTime: Long = 0L, //开始时间
        val endTime: Long = 0L, //结束时间
        val eventTitle: String? = null,//日程标题
        val isRecurrent: Boolean = false //是否为重复日程
) : Serializable, Comparable<ConferenceBean> {
    /**
     * Equal startTime values fall back to eventId, so start 900 with ID 7 sorts before start 900
     * with ID 9, and 0 means both fields match.
     */
    override fun compareTo(other: ConferenceBean): Int {
        if (this.startTime < other.startTime) {
            return -1
        } else if (this.startTime > other.startTime) {
            return 1
        } else {
            if (this.eventId < other.eventId) {
                return -1
            } else if (this.eventId > other.eventId) {
                return 1
            }
        }
        return 0
    }
}
