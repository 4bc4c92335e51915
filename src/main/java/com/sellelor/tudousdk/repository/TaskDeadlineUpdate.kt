/*
 * Changes a task's deadline on the server and then stores the same value locally. createCall sends
 * the deadline as end_time with the task id and the session's userId and sessionId. saveCallResult
 * ignores the response item, writes the deadline through updateTaskDeadline inside a transaction
 * and returns it, so the caller gets back the value it sent rather than one from the server.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskCommitBean
import com.sellelor.tudousdk.api.TaskCommitRequest
import com.sellelor.tudousdk.api.TaskCommitResponse

class TaskDeadlineUpdate(private val repository: TaskRepository, private val taskId: Long, private val deadline : Long, appExecutors: AppExecutors) :
    NetworkOperation<Long, TaskCommitResponse>(appExecutors) {

    override fun saveCallResult(item: TaskCommitResponse): Long {
        repository.db.runInTransaction {
            repository.taskDao.updateTaskDeadline(taskId, deadline)
        }
        return deadline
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
                5,
                TaskCommitBean(
                    end_time = deadline
                )
            )
        )
    }
}
