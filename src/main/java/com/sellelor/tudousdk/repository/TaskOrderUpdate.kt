/*
 * Sends a task's new order number to the server and then saves it to the local task row. The order
 * travels inside a single ExecutorCommitBean rather than at the top level of TaskCommitBean.
 * saveCallResult takes both the id and orderNum from the task passed in, ignores the response item
 * and returns that same task object.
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

class TaskOrderUpdate (private val repository: TaskRepository, private val task : Task, appExecutors: AppExecutors) :
    NetworkOperation<Task, TaskCommitResponse>(appExecutors) {
    override fun saveCallResult(item: TaskCommitResponse): Task {
        repository.db.runInTransaction {
            repository.taskDao.updateTaskOrder(task.id, task.orderNum)
        }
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
                task.id,
                5,
                12,
                TaskCommitBean(
                    executors = listOf(ExecutorCommitBean(
                        order_num = task.orderNum
                    ))
                )
            )
        )
    }
}
