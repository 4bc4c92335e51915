/*
 * Creates a task on the server from an EditTask, then caches it locally and updates the target
 * folder's count. createCall turns the edit into a TaskBean through the repository and sends it as
 * a task commit for the current session. saveCallResult converts the server's task, writes it, and
 * returns it with its folder name filled in.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskCommitRequest
import com.sellelor.tudousdk.api.TaskCommitResponse
import com.sellelor.tudousdk.ui.taskCreate.EditTask
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task

/**
 * 创建任务操作.
 */
internal class CreateTaskOperation(
    private val repository: TaskRepository,
    private val editTask: EditTask,
    executors: AppExecutors) : NetworkOperation<Task, TaskCommitResponse>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskCommitResponse>>> {
        return repository.tudouService.taskCommit(repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId, 1, 2, TaskCommitRequest(
                null, 0L, 5, 1, repository.toTaskBean(editTask)
            ))
    }

    override fun saveCallResult(item: TaskCommitResponse): Task {
        // The conversion runs before the transaction opens, so if it throws, the database is never
        // touched.
        val task = item.task.toMyVO(repository.sessionRepository)
        repository.db.beginTransaction()
        val taskWithFolderName = try {
            repository.taskDao.insertTask(task)
            // The counter update shares the transaction with the insert, so both commit or neither
            // does.
            TaskRepository.updateFolderCount(repository.taskDao, editTask.folderId, false, true)
            val folder = repository.taskDao.loadFolderSync(editTask.folderId)
            // folderName stays null when the folder is not in the local database.
            val copied = task.copy(folderName = folder?.name)
            repository.db.setTransactionSuccessful()
            copied
        } finally {
            repository.db.endTransaction()
        }
        return taskWithFolderName
    }
}
