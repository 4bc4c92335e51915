package com.sellelor.tudousdk.vo

/**
 * 过期任务列表
 */
data class TaskExpireResult(
    val scope: Int,              // 过期任务类型
    val taskIds: List<Long>,// 过期任务列表
    val nextOrderNum: Long?,      // 过期任务的orderNumber
)
