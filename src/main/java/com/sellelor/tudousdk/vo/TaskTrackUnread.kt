package com.sellelor.tudousdk.vo

/**
 * Unread state of one task track's reports.
 */
data class TaskTrackUnread(val trackId: Long, val unread: Int)
