package com.sellelor.tudousdk.vo

/**
 * 标签搜索结果: the task ids found for a tag, their total, and where the next page starts.
 */
data class TaskTagSearchResult(
    val tag: String,
    val taskIds: List<Long>,
    val totalCount: Int,
    val nextFolderId: Long?,
    val nextOrderNum: Long?
)
