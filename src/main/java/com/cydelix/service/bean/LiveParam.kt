/*
 * Immutable holder of a live session's duration, start time and end time.
 */
package com.cydelix.service.bean

data class LiveParam(val liveDuration: Long, val liveStartTime: Long, val liveEndTime: Long)
