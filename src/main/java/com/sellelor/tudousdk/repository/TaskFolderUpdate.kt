/*
 * Moves a task to another folder on the server, then updates the local folder counts and the
 * task's folder id. saveCallResult builds the returned Task from the task in the response, not
 * from local data, and attaches the target folder's name.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.ExecutorCommitBean
import com.sellelor.tudousdk.api.TaskCommitBean
import com.sellelor.tudousdk.api.TaskCommitRequest
import com.sellelor.tudousdk.api.TaskCommitResponse
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Task

/**
 * 任务分组移动
 */
class TaskFolderUpdate (private val repository: TaskRepository, private val taskId : Long, private val folderId: Long, appExecutors: AppExecutors) :
    NetworkOperation<Task, TaskCommitResponse>(appExecutors) {
    override fun saveCallResult(item: TaskCommitResponse): Task {
        val task = item.task.toMyVO(repository.sessionRepository)
        // This is declared outside the transaction lambda, so the folder loaded inside the lambda
        // is still available for the return value.
        var folder: Folder? = null
        repository.db.runInTransaction {
            val oldTask = repository.taskDao.loadTaskSync(task.id)
            folder = repository.taskDao.loadFolderSync(folderId)
            // Counts move only when the task already exists locally. The old folderId has to be
            // read before updateTaskFolderId overwrites it.
            oldTask?.run {
                repository.updateFolderCountByMove(oldTask.folderId, folderId)
            }
            repository.taskDao.updateTaskFolderId(taskId, folderId)
        }
        // folderName is null when no local folder matches folderId.
        return task.copy(folderName = folder?.name)
    }

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskCommitResponse>>> {
        return repository.tudouService.taskCommit(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TaskCommitRequest(
                null,
                taskId,
                5,
                6,
                TaskCommitBean(
                executors = listOf(ExecutorCommitBean(
                    folder_id = folderId
                ))
                )
            )
        )
    }

}
