/*
 * Pairs a list of TaskBean results with a separate total_count integer.
 */
package com.sellelor.tudousdk.api

data class TaskSearchByTagResponse(
        val task_list: List<TaskBean>,
        val total_count: Int
)
