package com.sellelor.tudousdk.vo

/**
 * 仓库搜索结果: the repo ids found for a query.
 */
data class RepoSearchResult(val query: String, val repoIds: List<Int>, val totalCount: Int, val next: Int?)
