/*
 * Carries one conference event as a Serializable value and orders events by start time, then by
 * event id.
 */
package com.sellelor.common.baselib_tmp.router.conference.bean

import java.io.Serializable

data class ConferenceBean(
        val eventId: Long,
        val startTime: Long = 0,
        val endTime: Long = 0,
        val eventTitle: String? = null,
        val isRecurrent: Boolean = false
):Serializable,Comparable<ConferenceBean>{
    /**
     * Start times 100 and 200 give -1 whatever the ids. Equal start times with ids 7 and 3 give 1.
     * Only an equal start time and id give 0, so title, end time and recurrence never affect the
     * order.
     */
    override fun compareTo(other: ConferenceBean): Int {
        var result = 1
        if (startTime < other.startTime) {
            result = -1
        } else if (startTime > other.startTime) {
            result = 1
        } else {
            if (eventId < other.eventId) {
                result = -1
            } else if (eventId > other.eventId) {
                result = 1
            } else {
                result = 0
            }
        }
        return result
    }
}
