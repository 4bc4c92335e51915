package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.api.TasksGetByIdsRequest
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

    /**
     * An empty response leaves the cache untouched. Only the first bean is used, since the request
     * names the single taskId.
     */
    override fun saveCallResult(item: List<TaskBean>) {
        if (!item.isNullOrEmpty()) {
            val task = item.first().toMyVO(repository.sessionRepository)
            repository.db.beginTransaction()
            try {
                // Read before the insert so the cached folderName survives the overwrite. It is
                // null when the task was not cached yet. Read and insert share one transaction.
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
