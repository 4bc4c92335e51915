package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Resource
import java.io.IOException

/**
 * 后台任务，按排序获取任务下一页: like FetchTaskNextPageTask, for a folder sorted by deadline or creation time.
 * Posts true when tasks were added, false when the server had no more.
 */
class FetchOrderTaskNextPageTask(
        private val call: retrofit2.Call<BaseResponse<MutableList<TaskBean>>>,
        private val sessionRepository: SessionRepository,
        private val db: TudouDb
) : Runnable {
    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    override fun run() {
        val newValue = try {
            val apiResponse = ApiResponse.create(call.execute())
            when (apiResponse) {
                is ApiSuccessResponse -> if (apiResponse.body.code == 0) {
                    val dbTasks = apiResponse.body.data.map { it.toMyVO(sessionRepository) }
                    if (dbTasks.isNotEmpty()) {
                        db.runInTransaction { db.TaskDao().insertTasks(dbTasks) }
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
