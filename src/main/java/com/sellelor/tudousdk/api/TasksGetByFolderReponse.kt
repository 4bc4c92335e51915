/*
 * Pairs a completed-task count with a list of TaskBean items.
 */
package com.sellelor.tudousdk.api

data class TasksGetByFolderReponse(val complete_count: Int, val task_list: List<TaskBean>)
