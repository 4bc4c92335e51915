/*
 * Fetches one task by id in two ways. LoadTaskOperation uses network-then-cache resource logic: it
 * requests the id, stores the first returned task while keeping the folder name already cached for
 * it, and loadFromDb observes the stored task. LoadTaskAltOperation sends the same request but
 * only converts the first returned bean with toAllVO and returns it, writing nothing to the
 * database.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.api.TasksGetByIdsRequest
import com.sellelor.tudousdk.util.toAllVO
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task

/**
 * 加载任务详情.
 */
internal class LoadTaskOperation(
    private val repository: TaskRepository,
    private val taskId: Long,
    executors: AppExecutors
) : NetworkBoundResourceBaseResponse<Task, List<TaskBean>>(executors) {

    override fun createCall() = repository.tudouService.tasksGetByIds(repository.sessionRepository.session.userId,
                                                                      repository.sessionRepository.session.sessionId, 1, 2, TasksGetByIdsRequest(
                                                                          arrayOf(taskId)
                                                                      ))

    override fun loadFromDb(): LiveData<Task> = repository.taskDao.loadTask(taskId)

    override fun saveCallResult(item: List<TaskBean>) {
        if (!item.isNullOrEmpty()) {
            // Only the first bean is used because the request holds a single id, and an empty list
            // writes nothing.
            val task = item.first().toMyVO(repository.sessionRepository)
            repository.db.beginTransaction()
            try {
                // This read comes before the insert so that the cached folderName carries over
                // onto the fresh task; it is null when the task was not cached yet.
                val taskWithFolderName = repository.taskDao.loadTaskSync(task.id)
                repository.taskDao.insertTask(task.copy(
                    folderName = taskWithFolderName?.folderName
                ))
                repository.db.setTransactionSuccessful()
            } finally {
                repository.db.endTransaction()
            }
        }
    }
}

// Fetches a single task by id (a task opened from a reminder, see TaskRepository.loadTask); an empty response yields a blank task.
class LoadTaskAltOperation(
    private val repository: TaskRepository,
    private val taskId: Long,
    executors: AppExecutors
) : NetworkOperation<Task, List<TaskBean>>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<List<TaskBean>>>> {
        return repository.tudouService.tasksGetByIds(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByIdsRequest(arrayOf<Long>(taskId))
        )
    }

    override fun saveCallResult(item: List<TaskBean>): Task {
        // No session data is needed here because toAllVO takes none. An empty list returns a task
        // whose numbers are all 0, whose strings are all empty and whose list has no items.
        return if (item.isNotEmpty()) item.first().toAllVO() else
            Task(0L, "", 0L, emptyList(), 0L, 0, 0L, 0L, 0L, 0, 0, 0L, 0L, 0, 0L, "", 0, "", 0L, 0L, "", "")
    }
}
