/*
 * Pages task track reports from TaskTrackService under the androidx.paging ItemKeyedDataSource
 * contract, keyed by each report's orderNum. loadInitial and loadAfter make a blocking call on the
 * calling thread, map the reports to VOs with TaskTrackRepository.toVO and post progress to
 * networkState; loadInitial also posts to initialLoad. On failure, each load stores a closure that
 * repeats the same load, and retryAllFailed runs it once on retryExecutor. loadBefore does
 * nothing, so the list only grows at its end. When isTimeTrack is false, the first request asks
 * for one report and loadAfter fetches nothing.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.TaskTrackReportGetRequest
import com.sellelor.tudousdk.api.TaskTrackService
import com.sellelor.tudousdk.vo.TaskTrackReport
import java.io.IOException
import java.util.concurrent.Executor

/**
 * A data source for task track reports, keyed by the report's order number
 * 日志
 */
class ItemKeyedReportDataSource(
    private val sessionRepository: SessionRepository,
    private val service: TaskTrackService,
    private val trackId: Long,
    private val retryExecutor: Executor,
    private val isTimeTrack: Boolean
) : ItemKeyedDataSource<Long, TaskTrackReport>() {
    // keep a function reference for the retry event
    private var retry: (() -> Any)? = null
    /**
     * Receives the state of initial and appended loads alike; postValue lets the blocking loads
     * update it from a background thread.
     */
    val networkState = MutableLiveData<NetworkState>()
    // keep the initial load state separate
    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * The key returned for the last loaded item becomes params.key in the next loadAfter, so each
     * following request continues from that report's orderNum.
     */
    override fun getKey(item: TaskTrackReport): Long {
        return item.orderNum
    }

    /**
     * Left empty, so the callback is never called and no earlier reports are loaded.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<TaskTrackReport>) {
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<TaskTrackReport>) {
        // When isTimeTrack is false, no request is made and the callback is never invoked, so
        // paging stops after the initial page.
        if (isTimeTrack) {
            // set network value to loading.
            networkState.postValue(NetworkState.LOADING)
            // The request carries the session's userId and sessionId, the fixed values 1 and 2,
            // the trackId, the page size and the last loaded orderNum.
            val call = service.taskTrackReportGetSync(
                sessionRepository.session.userId, sessionRepository.session.sessionId, 1, 2,
                TaskTrackReportGetRequest(trackId, params.requestedLoadSize, params.key)
            )

            //thread blocked
            try {
                // execute() blocks until the server answers; an IOException skips the when block
                // and is handled by the catch below.
                val updateResponse = ApiResponse.create(call.execute())
                when (updateResponse) {
                    is ApiSuccessResponse -> {
                        val reportsBean = updateResponse.body
                        // A successful HTTP response still counts as a failure unless the body's
                        // code is 0.
                        if (reportsBean.code == 0) {
                            val data = reportsBean.data.map { v-> TaskTrackRepository.toVO(v) }
                            // Cleared on success so a later retryAllFailed cannot repeat a page
                            // that has already been delivered.
                            retry = null
                            callback.onResult(data)
                            networkState.postValue(NetworkState.LOADED)
                        } else {
                            // The closure keeps these params and this callback, so a retry
                            // requests the same page and delivers it through the callback left
                            // unanswered here.
                            retry = {
                                loadAfter(params, callback)
                            }
                            networkState.postValue(NetworkState.error("error code: ${reportsBean.code}"))
                        }
                    }
                    is ApiEmptyResponse -> {
                        retry = {
                            loadAfter(params, callback)
                        }
                        networkState.postValue(
                            NetworkState.error("empty")
                        )
                    }
                    is ApiErrorResponse -> {
                        retry = {
                            loadAfter(params, callback)
                        }
                        networkState.postValue(
                            NetworkState.error("error code: ${updateResponse.errorMessage}")
                        )
                    }
                }
            } catch (ioException: IOException) {
                retry = {
                    loadAfter(params, callback)
                }
                // A null exception message falls back to fixed text, so the error state always has
                // a message.
                val error = ioException.message ?: "unknown err"
                networkState.postValue(NetworkState.error(error))
            }
        } else {
            networkState.postValue(NetworkState.error("empty"))
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<TaskTrackReport>
    ) {
        // No key is given, so this asks for the first page; without isTimeTrack, a
        // requestedLoadSize of 30 becomes 1.
        val request = service.taskTrackReportGetSync(
            sessionRepository.session.userId, sessionRepository.session.sessionId, 1, 2,
            TaskTrackReportGetRequest(trackId, if (isTimeTrack) params.requestedLoadSize else 1)
        )
        networkState.postValue(NetworkState.LOADING)
        // Only loadInitial updates initialLoad, so observers can tell a first load or refresh
        // apart from appending.
        initialLoad.postValue(NetworkState.LOADING)

        //thread blocked
        try {
            val updateResponse = ApiResponse.create(request.execute())
            when (updateResponse) {
                is ApiSuccessResponse -> {
                    val reportsBean = updateResponse.body
                    if (reportsBean.code == 0) {
                        val data = reportsBean.data.map { v-> TaskTrackRepository.toVO(v) }
                        retry = null
                        // Both states become LOADED before onResult hands the page to the paging
                        // library.
                        networkState.postValue(NetworkState.LOADED)
                        initialLoad.postValue(NetworkState.LOADED)
                        callback.onResult(
                            data
                        )
                    } else {
                        // On failure, initialLoad and networkState both receive the same error
                        // object.
                        retry = {
                            loadInitial(params, callback)
                        }
                        val error = NetworkState.error("error code: ${reportsBean.code}")
                        networkState.postValue(error)
                        initialLoad.postValue(error)
                    }
                }
                is ApiEmptyResponse -> {
                    retry = {
                        loadInitial(params, callback)
                    }
                    val error = NetworkState.error("empty")
                    networkState.postValue(error)
                    initialLoad.postValue(error)
                }
                is ApiErrorResponse -> {
                    retry = {
                        loadInitial(params, callback)
                    }
                    val error = NetworkState.error("error code: ${updateResponse.errorMessage}")
                    networkState.postValue(error)
                    initialLoad.postValue(error)
                }
            }
        } catch (ioException: IOException) {
            retry = {
                loadInitial(params, callback)
            }
            val error = NetworkState.error(ioException.message ?: "unknown error")
            networkState.postValue(error)
            initialLoad.postValue(error)
        }
    }

    /**
     * Retry all failed request.
     */
    fun retryAllFailed() {
        // retry is cleared before the stored load runs, so a second call cannot start it again; if
        // the retried load fails, it sets retry once more.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            // Runs on retryExecutor because the stored load blocks on its network call.
            retryExecutor.execute {
                it.invoke()
            }
        }
    }
}
