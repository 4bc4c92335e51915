/*
 * Follows the same cache and merge flow as LoadTasksOperation, but the server request also carries
 * an order type and the reply is a bare list of task beans. Unlike that class, saveCallResult
 * neither sets folderName on inserted tasks nor updates the folder's complete count. loadFromDb
 * takes no order argument, so orderType only affects the server request.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.api.TasksGetByFolderOrderRequest
import com.sellelor.tudousdk.api.TasksGetExtraType
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.api.TasksOrderType
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task

// Load ordered tasks of a folder from server. On refresh, tasks whose id occurs only on one side (local or
// server) are removed before the server tasks are inserted.
class LoadTasksOrderOperation(
    private val repository: TaskRepository,
    private val folderId: Long,
    private val isComplete: Boolean,
    private val orderType: TasksOrderType,
    private val isToDo: Boolean,
    private val refresh: Boolean,
    executors: AppExecutors
) : NetworkBoundResourceBaseResponse<List<Task>, List<TaskBean>>(executors) {

    /**
     * orderType.value is sent along with the scope and extra type derived from the flags; the
     * remaining arguments are fixed.
     */
    override fun createCall(): LiveData<ApiResponse<BaseResponse<List<TaskBean>>>> {
        return repository.tudouService.tasksGetByFolderOrder(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByFolderOrderRequest(
                folderId, orderType.value,
                (if (isComplete) TasksGetScopeType.COMPLETE else TasksGetScopeType.NORMAL).value,
                20, null,
                (if (isToDo) TasksGetExtraType.TODO else TasksGetExtraType.CUSTOM).value,
                1
            )
        )
    }

    override fun loadFromDb(): LiveData<List<Task>> {
        return repository.taskDao.loadTasks(folderId, if (isComplete) 1 else 0)
    }

    override fun saveCallResult(item: List<TaskBean>) {
        // The transaction makes the delete and the insert land together or not at all.
        repository.db.beginTransaction()
        try {
            if (refresh) {
                val tasksBeforeRefresh = repository.taskDao.loadTasksSync(folderId, if (isComplete) 1 else 0)
                val tasksFromServer = item.map { it.toMyVO(repository.sessionRepository) }

                // Ids found on only one side form one-entry groups; local ids 5,6 and server ids
                // 6,7 put local task 5 and server task 7 in the remove list, and the insert below
                // then writes 6 and 7.
                val tasksMap = tasksBeforeRefresh.plus(tasksFromServer).groupBy { it.id }
                val tasksNeedRemove = mutableMapOf<Long?, List<Task>>()
                for (entry in tasksMap) {
                    if (entry.value.size == 1) {
                        tasksNeedRemove[entry.key] = entry.value
                    }
                }

                val tasksRemove = mutableListOf<Task>()
                for (entry in tasksNeedRemove) {
                    tasksRemove.addAll(entry.value)
                }

                repository.taskDao.deleteTasks(tasksRemove)

                repository.taskDao.insertTasks(tasksFromServer)
            } else {
                // Without refresh no task is deleted, so local tasks absent from this reply
                // remain.
                val tasksFromServer = item.map { it.toMyVO(repository.sessionRepository) }
                repository.taskDao.insertTasks(tasksFromServer)
            }
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
    }
}
