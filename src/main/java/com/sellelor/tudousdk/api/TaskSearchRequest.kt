/*
 * Carries page, count, keyword and scope for a search; only is_complete may be null.
 */
package com.sellelor.tudousdk.api

data class TaskSearchRequest(
        val page: Int,
        val count: Int,
        val keyword: String,
        val scope: Int,
        val is_complete: Int?
)
