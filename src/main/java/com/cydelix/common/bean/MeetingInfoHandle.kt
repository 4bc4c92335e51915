/*
 * Pairs a success flag, which defaults to false, with a joinKey string.
 */
package com.cydelix.common.bean

data class MeetingInfoHandle(val success: Boolean = false, val joinKey: String="")
