package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.ExpireTasksGetRequest
import com.sellelor.tudousdk.api.ExpireTasksGetScopeType
import com.sellelor.tudousdk.api.TudouService
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskExpireResult
import java.io.IOException

/**
 * 后台任务，获取过期任务下一页: asks for the tasks after the stored result's smallest order number and appends them
 * to that result. Posts null when the scope was never loaded, true when tasks were added.
 */
class FetchExpireTaskNextPageTask(
        private val scope: ExpireTasksGetScopeType,
        private val sessionRepository: SessionRepository,
        private val tudouService: TudouService,
        private val db: TudouDb
) : Runnable {
    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    override fun run() {
        val current = db.TaskDao().findExpireResult(scope.value)
        if (current == null) {
            _liveData.postValue(null)
            return
        }
        val nextOrderNum = current.nextOrderNum
        if (nextOrderNum == null) {
            _liveData.postValue(Resource.success(false))
            return
        }
        val newValue = try {
            val session = sessionRepository.session
            val response = tudouService.expireTasksGetSync(session.userId, session.sessionId, 1, 2,
                    ExpireTasksGetRequest(scope.value, 20, nextOrderNum)).execute()
            val apiResponse = ApiResponse.create(response)
            when (apiResponse) {
                is ApiSuccessResponse -> if (apiResponse.body.code == 0) {
                    val newItems = apiResponse.body.data.task_list.map { it.toMyVO(sessionRepository) }
                    if (newItems.isNotEmpty()) {
                        val taskIds = mutableListOf<Long>()
                        taskIds.addAll(current.taskIds)
                        taskIds.addAll(newItems.map { it.id })
                        val result = TaskExpireResult(scope.value, taskIds, newItems.minOf { it.orderNum })
                        db.runInTransaction {
                            db.TaskDao().insertTasks(newItems)
                            db.TaskDao().insert(result)
                        }
                        Resource.success(true)
                    } else {
                        Resource.success(false)
                    }
                } else {
                    Resource.error(apiResponse.body.code.toString(), true)
                }
                is ApiEmptyResponse -> Resource.success(false)
                is ApiErrorResponse -> Resource.error(apiResponse.errorMessage, true)
            }
        } catch (e: IOException) {
            Resource.error(e.message ?: "io error", true)
        }
        _liveData.postValue(newValue)
    }
}
