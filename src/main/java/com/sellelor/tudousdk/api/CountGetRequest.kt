package com.sellelor.tudousdk.api

/**
 * 计数请求: which counts to fetch (CountGetScopeType).
 */
data class CountGetRequest(val scope: Int)

/**
 * 计数: task count per folder id, and the unread notification count (absent when not asked for).
 */
data class CountGetResponse(val task_count: Map<Long, Int>?, val unread_notify_count: Int?)

enum class CountGetScopeType(val value: Int) {
    ALL(0)
}
