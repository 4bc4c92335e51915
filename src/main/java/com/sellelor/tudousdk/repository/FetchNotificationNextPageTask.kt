package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.Resource
import java.io.IOException

/**
 * 后台任务，获取通知下一页: stores the older notifications the call returns. Posts true when some were added.
 */
class FetchNotificationNextPageTask(
        private val call: retrofit2.Call<BaseResponse<MutableList<Notification>>>,
        private val db: TudouDb
) : Runnable {
    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    override fun run() {
        val newValue = try {
            val apiResponse = ApiResponse.create(call.execute())
            when (apiResponse) {
                is ApiSuccessResponse -> if (apiResponse.body.code == 0) {
                    val items = apiResponse.body.data
                    if (items.isNotEmpty()) {
                        db.runInTransaction { db.TaskDao().insert(items) }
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
