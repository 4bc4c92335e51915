package com.sellelor.tudousdk.vo

/**
 * 任务备注
 */
data class TaskRemark(
    val taskId: Long,
    val remark: String
)
