/*
 * Pairs a numeric result code with a download URL.
 */
package com.cydelix.meeting.handup

data class HandAskResult(val code: Int, val downloadUrl: String)
