/*
 * Mutable live stream state: nullable statuses and URL, times starting at zero.
 */
package com.cydelix.meeting.channel

data class LiveInfo(var status: Int? = null, var pushStatus: Int? = null, var pullUrl: String? = "", var timestamp: Long = 0L, var startTime: Long = 0L)
