/*
 * Replaces a task's executors on the server and records them locally. createCall sends one
 * ExecutorCommitBean per id in userIds, so an empty list sends no executors at all. saveCallResult
 * stores the taskId, the single userId and the whole list encoded as a string, and returns userId
 * rather than the list.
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
import com.sellelor.tudousdk.db.TudouTypeConverters

/**
 * 任务执行人更新
 */
class TaskExecutorUpdate (private val repository: TaskRepository, private val taskId : Long, private val userIds : List<Long>, private val userId : Long, appExecutors: AppExecutors) :
    NetworkOperation<Long, TaskCommitResponse>(appExecutors) {
    override fun saveCallResult(item: TaskCommitResponse): Long {
        repository.db.runInTransaction {
            // If the converter yields null, the userId alone is stored as text, so userId 42
            // becomes "42". The write happens inside a transaction.
            repository.taskDao.updateTaskExecutor(taskId, userId, TudouTypeConverters.longListToString(userIds) ?: userId.toString())
        }
        return userId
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
                11,
                TaskCommitBean(
                    executors = userIds.map { ExecutorCommitBean(executor_id = it) }
                )
            )
        )
    }

}
