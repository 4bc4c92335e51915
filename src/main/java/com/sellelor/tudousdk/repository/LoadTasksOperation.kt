/*
 * Keeps one folder's tasks for one completion scope in the local database in step with the server.
 * loadFromDb supplies the cached list, createCall fetches the same folder and scope, and
 * saveCallResult writes the reply in one transaction, also updating the folder's complete count.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.api.TasksGetByFolderReponse
import com.sellelor.tudousdk.api.TasksGetByFolderRequest
import com.sellelor.tudousdk.api.TasksGetExtraType
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task

// Load tasks of a folder from server. On refresh, tasks whose id occurs only on one side (local or server)
// are removed before the server tasks are inserted.
class LoadTasksOperation(
    private val repository: TaskRepository,
    private val folderId: Long,
    private val isComplete: Boolean, private val isToDo: Boolean,
    private val refresh: Boolean,
    executors: AppExecutors
) : NetworkBoundResourceBaseResponse<List<Task>, TasksGetByFolderReponse>(executors) {

    /**
     * The scope (complete or normal) and the extra type (to-do or custom) follow the constructor
     * flags; the other arguments are fixed.
     */
    override fun createCall(): LiveData<ApiResponse<BaseResponse<TasksGetByFolderReponse>>> {
        return repository.tudouService.tasksGetByFolder(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByFolderRequest(
                folderId,
                (if (isComplete) TasksGetScopeType.COMPLETE else TasksGetScopeType.NORMAL).value,
                20, 0L,
                (if (isToDo) TasksGetExtraType.TODO else TasksGetExtraType.CUSTOM).value
            )
        )
    }

    override fun loadFromDb(): LiveData<List<Task>> {
        return repository.taskDao.loadTasks(folderId, if (isComplete) 1 else 0)
    }

    override fun saveCallResult(item: TasksGetByFolderReponse) {
        // If any DAO call below throws, setTransactionSuccessful is skipped and endTransaction
        // rolls everything back, so deletes never land without their inserts.
        repository.db.beginTransaction()
        try {
            if (refresh) {
                val tasksBeforeRefresh = repository.taskDao.loadTasksSync(folderId, if (isComplete) 1 else 0)
                val tasksFromServer = item.task_list.map { it.toMyVO(repository.sessionRepository) }

                // Example: with local ids 1,2,3 and server ids 2,3,4, ids 2 and 3 each get two
                // entries while 1 and 4 get one.
                val tasksMap = tasksBeforeRefresh.plus(tasksFromServer).groupBy { it.id }
                val tasksNeedRemove = mutableMapOf<Long?, List<Task>>()
                for (entry in tasksMap) {
                    // A single entry means the id is on one side only, so in the example both the
                    // local task 1 and the server task 4 are collected.
                    if (entry.value.size == 1) {
                        tasksNeedRemove[entry.key] = entry.value
                    }
                }

                val tasksRemove = mutableListOf<Task>()
                for (entry in tasksNeedRemove) {
                    tasksRemove.addAll(entry.value)
                }

                // Local-only tasks such as 1 are deleted here; the server-only task 4 is in this
                // list too, but it is inserted again just below.
                repository.taskDao.deleteTasks(tasksRemove)
                // Each inserted task's folderName is set to the stored folder's name, or "" if the
                // folder isn't in the database. Only the refresh path does this.
                val folderName = repository.taskDao.loadFolderSync(folderId)?.name ?: ""
                val tasksInsert = tasksFromServer.map { it.copy(folderName = folderName) }
                repository.taskDao.insertTasks(tasksInsert)
                repository.taskDao.updateFolderCompleteTaskCount(folderId, item.complete_count)
            } else {
                // Without refresh nothing is deleted, so local tasks missing from the reply stay
                // in the folder.
                val tasksFromServer = item.task_list.map { it.toMyVO(repository.sessionRepository) }
                repository.taskDao.insertTasks(tasksFromServer)
                repository.taskDao.updateFolderCompleteTaskCount(folderId, item.complete_count)
            }
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
    }

}
