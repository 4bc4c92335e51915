/*
 * Fetches one task from the server by its id and converts it to a Task; unlike the other
 * operations here, it writes nothing to the database.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.api.TasksGetByIdsRequest
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Task

class LoadTaskBoundMyselfOperation(private val repository: TaskRepository, private val taskId: Long, executors: AppExecutors) : NetworkOperation<Task?, List<TaskBean>>(executors) {
    override fun createCall(): LiveData<ApiResponse<BaseResponse<List<TaskBean>>>> {
        return repository.tudouService.tasksGetByIds(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByIdsRequest(arrayOf<Long>(taskId))
        )
    }

    /**
     * Only the first bean is converted, and any others are ignored; an empty list yields null, so
     * a task the server does not return comes out as a null result.
     */
    override fun saveCallResult(item: List<TaskBean>): Task? {
        return if (item.isNotEmpty()) item.first().toMyVO(repository.sessionRepository) else null
    }
}
