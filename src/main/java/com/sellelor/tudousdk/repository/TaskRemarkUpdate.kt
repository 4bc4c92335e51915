/*
 * Saves a task remark on the server through remarkUpdate and then stores it locally as a
 * TaskRemark row. The response has no BaseResponse wrapper, so saveCallResult takes an
 * EmptyResponse. It inserts TaskRemark(taskId, remark) inside a transaction and returns the remark
 * text that was sent.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.EmptyResponse
import com.sellelor.tudousdk.api.RemarkUpdateRequest
import com.sellelor.tudousdk.vo.TaskRemark

/**
 * 任务备注更新
 */
class TaskRemarkUpdate(private val repository: TaskRepository, private val taskId: Long, private val remark: String, appExecutors: AppExecutors) :
    NetworkOperationEmpty<String>(appExecutors) {
    override fun saveCallResult(item: EmptyResponse): String {
        repository.db.runInTransaction {
            repository.taskDao.insert(TaskRemark(taskId, remark))
        }
        return remark
    }

    override fun createCall(): LiveData<ApiResponse<EmptyResponse>> {
        return repository.tudouService.remarkUpdate(
                repository.sessionRepository.session.userId,
                repository.sessionRepository.session.sessionId,
                1,
                2,
                RemarkUpdateRequest(taskId, remark)
        )
    }

}
