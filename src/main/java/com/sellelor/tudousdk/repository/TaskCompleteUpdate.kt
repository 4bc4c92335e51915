/*
 * Marks a task complete or not complete on the server, then mirrors the change locally. createCall
 * sends the task id and a single executor entry carrying is_complete. saveCallResult writes
 * isComplete and completeTime and toggles the folder count inside one transaction, so both changes
 * commit together or not at all.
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
import com.sellelor.tudousdk.vo.Task

/**
 * 任务完成更新
 */
class TaskCompleteUpdate (private val repository: TaskRepository, private val task : Task, appExecutors: AppExecutors) :
    NetworkOperation<Task, TaskCommitResponse>(appExecutors) {

    override fun saveCallResult(item: TaskCommitResponse): Task {
        repository.db.runInTransaction {
            repository.taskDao.updateTaskComplete(task.id, task.isComplete, task.completeTime)
            // Only isComplete equal to 1 passes true; any other value, such as 0, passes false.
            repository.toggleFolderCount(task.folderId, task.isComplete == 1)
        }
        // Returns the task that was passed in, not data from the response.
        return task
    }

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskCommitResponse>>> {
        return repository.tudouService.taskCommit(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TaskCommitRequest(
                null,
                task.id.toLong(),
                5,
                9,
                TaskCommitBean(
                    executors = listOf(ExecutorCommitBean(is_complete = task.isComplete))
                )
            )
        )
    }
}
