/*
 * Wraps the returned TaskBean items in one non-null task_list field.
 */
package com.sellelor.tudousdk.api

data class ExpireTasksGetResponse(
        val task_list: List<TaskBean>
)
