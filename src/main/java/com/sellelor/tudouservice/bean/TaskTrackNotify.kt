package com.sellelor.tudouservice.bean

/**
 * Returned by getTaskTrackNotify; trackId and isTimeTrack fit showTaskTrackDetail's id and flag.
 */
data class TaskTrackNotify(val trackId: Long, val title: String, val userId: Long, val isTimeTrack: Boolean)
