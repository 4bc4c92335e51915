/*
 * Mutable pair of a success flag and an integer result, defaulting to false and 0.
 */
package com.cydelix.meeting.channel

data class ChangeChannelResult(var success: Boolean = false, var resultRes: Int = 0)
