package com.sellelor.tudousdk.ui.taskList

import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.ui.common.NextPageHandler

/**
 * Pages the expired tasks of today or of the days before.
 */
class ExpireTaskNextPageHandler(private val repository: TaskRepository) : NextPageHandler() {
    fun queryNextPage(today: Boolean) = load { repository.loadExpireTasksNextPage(today) }
}
