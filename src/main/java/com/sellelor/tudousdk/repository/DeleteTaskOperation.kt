/*
 * Deletes a task on the server and then locally, keeping the owning folder's counters in step. The
 * request carries only task.id. saveCallResult ignores the response body, deletes the cached row,
 * adjusts the folder counts using the Task given at construction, and returns true.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskCommitRequest
import com.sellelor.tudousdk.api.TaskCommitResponse
import com.sellelor.tudousdk.vo.Task

/**
 * 删除任务操作.
 */
internal class DeleteTaskOperation(
    private val repository: TaskRepository,
    private val task: Task,
    executors: AppExecutors) : NetworkOperation<Boolean, TaskCommitResponse>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskCommitResponse>>> {
        return repository.tudouService.taskCommit(repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId, 1, 2, TaskCommitRequest(
            null, task.id, 5, 14, null
        ))
    }

    override fun saveCallResult(item: TaskCommitResponse): Boolean {
        repository.db.beginTransaction()
        try {
            repository.taskDao.deleteTask(task.id)
            // 更新文件夹的任务数或完成数
            TaskRepository.updateFolderCount(repository.taskDao, task.folderId, task.isCompleted, false)
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
        return true
    }
}
