package com.sellelor.tudousdk.vo

/**
 * 任务跟踪; unread is 1 while a report is unread.
 */
data class TaskTrack(
    val trackId: Long,
    val trackName: String,
    val createUser: Long,
    val trackType: Int,
    val timeRange: Int,
    val pushType: Int,
    val pushWeek: Int,
    val pushMonth: Int,
    val taskStatus: Int,
    val createTime: Long,
    val updateTime: Long,
    val orderNum: Long,
    val unread: Int
)
