/*
 * Renames a task on the server and then stores the same name locally. createCall sends the name as
 * task_name, with the task id and the current session's userId and sessionId. saveCallResult does
 * not read the response item. It writes the name inside a transaction through updateTaskName and
 * returns it, so callers see the name they sent.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskCommitBean
import com.sellelor.tudousdk.api.TaskCommitRequest
import com.sellelor.tudousdk.api.TaskCommitResponse

class TaskNameUpdate(private val repository: TaskRepository, private val taskId : Long, private val name : String, appExecutors: AppExecutors) :
    NetworkOperation<String, TaskCommitResponse>(appExecutors) {
    override fun saveCallResult(item: TaskCommitResponse): String {
        repository.db.runInTransaction {
            repository.taskDao.updateTaskName(taskId, name)
        }
        return name
    }

    override fun createCall(): LiveData<ApiResponse<BaseResponse<TaskCommitResponse>>> {
        return repository.tudouService.taskCommit(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TaskCommitRequest(
                null,
                taskId.toLong(),
                5,
                3,
                TaskCommitBean(
                    task_name = name
                )
            )
        )
    }
}
