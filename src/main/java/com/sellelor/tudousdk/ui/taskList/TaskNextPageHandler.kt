package com.sellelor.tudousdk.ui.taskList

import com.sellelor.tudousdk.api.TasksOrderType
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.ui.common.NextPageHandler

/**
 * Pages a folder's tasks after lastId: open tasks in the default order, in another order, or completed tasks.
 */
class TaskNextPageHandler(private val repository: TaskRepository, private val isComplete: Boolean) : NextPageHandler() {
    fun queryNextPage(folderId: Long, lastId: Long, orderType: TasksOrderType?, isTodo: Boolean) = load {
        if (orderType == null || orderType == TasksOrderType.ORDER_NUM) {
            repository.loadTasksNextPage(folderId, isComplete, isTodo, lastId)
        } else {
            repository.loadTasksOrderNextPage(folderId, isComplete, isTodo, orderType, lastId)
        }
    }
}
