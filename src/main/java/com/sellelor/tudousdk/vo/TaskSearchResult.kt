package com.sellelor.tudousdk.vo

/**
 * 任务搜索结果
 */
data class TaskSearchResult(
    val query: String,          // 搜索内容
    val taskIds: List<Long>,  // 任务id列表
    val totalCount: Int,        // 结果总数量
    val nextPage: Int?           // 下一页
)
