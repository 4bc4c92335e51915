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
) {
    val isTimeTrack: Boolean get() = trackType == TrackType.TIME.value

    /** 跟踪类型: by time (a report each period) or by event. */
    enum class TrackType(val value: Int) {
        TIME(1),
        EVENT(2)
    }

    /** When a time track pushes its report. */
    enum class PushType(val value: Int) {
        DAY(1),
        WEEK(2),
        MONTH(3)
    }
}
