package com.sellelor.tudousdk.vo

/**
 * 任务通知: one change made to a task (action) by another user; dataContent holds the task as JSON.
 * isNotSupport marks an action or content this version can't show.
 */
data class Notification(
    val id: Long,
    val seq: Long,
    val dataId: Long,
    val dataType: Int,
    val action: Int,
    val operateUserId: Long,
    val operateUserName: String,
    val createTime: Long,
    val dataContent: String
) {
    var isNotSupport: Boolean = false
}
