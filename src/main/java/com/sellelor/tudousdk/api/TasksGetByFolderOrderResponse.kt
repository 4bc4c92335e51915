/*
 * Wraps a list of TaskBean items as one response value.
 */
package com.sellelor.tudousdk.api

data class TasksGetByFolderOrderResponse(val task_list: List<TaskBean>)
