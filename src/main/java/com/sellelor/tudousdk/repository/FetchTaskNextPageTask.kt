/*
 * Runs an already built folder-task request on the calling thread and stores the returned tasks.
 * The response is unwrapped through ApiResponse, each task is converted with the session
 * repository, and the rows are inserted in one transaction. liveData then receives success(true)
 * for a stored non-empty page, success(false) for an empty one, or an error Resource.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.TasksGetByFolderReponse
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Resource

import java.io.IOException

/**
 * 后台任务，获取任务下一页
 */
class FetchTaskNextPageTask(
        private val call: retrofit2.Call<BaseResponse<TasksGetByFolderReponse>>,
        private val sessionRepository: SessionRepository,
        private val db: TudouDb
) : Runnable {

    private val _liveData = MutableLiveData<Resource<Boolean>>()
    val liveData get() = _liveData as LiveData<Resource<Boolean>>

    /**
     * A Retrofit Call can be executed only once, so each instance supports a single run(); a
     * second call throws from execute() instead of fetching again.
     */
    override fun run() {
        val newValue = try {
            // load from server
            val response = call.execute()
            val apiResponse = ApiResponse.create(response)
            if (apiResponse is ApiSuccessResponse) {
                if (apiResponse.body.code == 0) {
                    // update DB
                    val dbTasks = apiResponse.body.data.task_list.map {
                        it.toMyVO(sessionRepository)
                    }
                    // Unlike the search tasks, no search result or cursor is updated here; only
                    // task rows are inserted.
                    if (dbTasks.isNotEmpty()) {
                        try {
                            db.beginTransaction()
                            db.TaskDao().insertTasks(dbTasks)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        Resource.success(true)
                    } else {
                        Resource.success(false)
                    }
                } else {
                    // A non-zero body code inside an HTTP success is reported as an error carrying
                    // that code.
                    Resource.error(apiResponse.body.code.toString(), true)
                }
            } else if (apiResponse is ApiEmptyResponse) {
                Resource.success(false)
            } else if (apiResponse is ApiErrorResponse) {
                Resource.error(apiResponse.errorMessage, true)
            } else {
                throw NoWhenBranchMatchedException()
            }
        } catch (e: IOException) {
            // A missing exception message falls back to the fixed text "io error".
            Resource.error(e.message ?: "io error", true)
        }
        _liveData.postValue(newValue)
    }
}
