/*
 * Same shape as TaskSearchByTagResponse: a TaskBean list plus a total_count integer.
 */
package com.sellelor.tudousdk.api

data class TaskSearchResponse(
        val task_list: List<TaskBean>,
        val total_count: Int
)
