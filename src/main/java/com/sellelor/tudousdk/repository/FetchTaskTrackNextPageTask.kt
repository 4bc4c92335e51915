/*
 * Executes a prepared request for one page of task tracks and caches the result in the task track
 * database. Each TaskTrackBean is converted with TaskTrackRepository.toVO and the list is inserted
 * in one transaction. liveData receives success(true) when rows were stored, success(false) for an
 * empty list or an empty response, or an error Resource.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TaskTrackBean
import com.sellelor.tudousdk.db.TaskTrackDb
import com.sellelor.tudousdk.vo.Resource

import java.io.IOException

/**
 * 后台任务，获取任务指定页的任务动态
 */
class FetchTaskTrackNextPageTask(
        private val call: retrofit2.Call<BaseResponse<List<TaskTrackBean>>>,
        private val db: TaskTrackDb
) : Runnable {

    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    override fun run() {
        val newValue: Resource<Boolean> = try {
            // load from server
            val response = call.execute()
            val apiResponse = ApiResponse.create(response)
            if (apiResponse is ApiSuccessResponse) {
                if (apiResponse.body.code == 0) {
                    // update DB
                    if (apiResponse.body.data.isNotEmpty()) {
                        try {
                            db.beginTransaction()
                            // All beans are converted before the insert, so a failing conversion
                            // throws before any row is written and the transaction ends
                            // uncommitted.
                            db.TaskTrackDao().insertTaskTracks(apiResponse.body.data
                                    .map { TaskTrackRepository.toVO(it) })
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        Resource.success(true)
                    } else {
                        Resource.success(false)
                    }
                } else {
                    Resource.error(apiResponse.body.code.toString(), true)
                }
            } else if (apiResponse is ApiEmptyResponse) {
                Resource.success(false)
            } else if (apiResponse is ApiErrorResponse) {
                Resource.error(apiResponse.errorMessage, true)
            } else {
                // Any response other than the three handled kinds throws
                // NoWhenBranchMatchedException, which is not an IOException and escapes run()
                // without posting.
                throw NoWhenBranchMatchedException()
            }
        } catch (e: IOException) {
            Resource.error(e.message ?: "io error", true)
        }
        _liveData.postValue(newValue)
    }
}
