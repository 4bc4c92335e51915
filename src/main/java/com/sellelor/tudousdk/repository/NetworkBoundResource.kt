package com.sellelor.tudousdk.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.EmptyResponse
import com.sellelor.tudousdk.vo.Resource

/**
 * A resource served from the database and refreshed from the network: the database row is shown while the call runs,
 * the answer is saved, and the database is read again.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    // Started by the first asLiveData(), once the subclass's own properties are set.
    private fun start() {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.success(newData)) }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        result.addSource(dbSource) { newData -> setValue(Resource.loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> appExecutors.diskIO().execute {
                    saveCallResult(processResponse(response))
                    appExecutors.mainThread().execute {
                        result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                    }
                }
                is ApiEmptyResponse -> appExecutors.mainThread().execute {
                    result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                }
                is ApiErrorResponse -> {
                    onFetchFailed()
                    result.addSource(dbSource) { newData -> setValue(Resource.error(response.errorMessage, newData)) }
                }
            }
        }
    }

    protected open fun onFetchFailed() {}

    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result
    }

    @WorkerThread
    protected open fun processResponse(response: ApiSuccessResponse<RequestType>) = response.body

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}

/**
 * Like [NetworkBoundResource] for the tasks server, whose answers come wrapped in a [BaseResponse]: a code other than
 * 0 is an error (its message is the code), and the database is always refreshed.
 */
abstract class NetworkBoundResourceBaseResponse<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    // Started by the first asLiveData(), once the subclass's own properties are set.
    private fun start() {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.success(newData)) }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        result.addSource(dbSource) { newData -> setValue(Resource.loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> {
                    if (response.body.code == 0) {
                        appExecutors.diskIO().execute {
                            saveCallResult(response.body.data)
                            appExecutors.mainThread().execute {
                                result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                            }
                        }
                    } else {
                        result.addSource(dbSource) { newData -> setValue(Resource.error(response.body.code.toString(), newData)) }
                    }
                }
                is ApiEmptyResponse -> appExecutors.mainThread().execute {
                    result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                }
                is ApiErrorResponse -> {
                    result.addSource(dbSource) { newData -> setValue(Resource.error(response.errorMessage, newData)) }
                }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result
    }

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected open fun shouldFetch(data: ResultType?): Boolean = true

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<out ApiResponse<BaseResponse<RequestType>>>
}

/**
 * A server call whose answer is saved and handed on, without a database source: loading, then success with what
 * [saveCallResult] returns, or an error (the server's code, or the transport's message).
 */
abstract class NetworkOperation<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    // Started by the first asLiveData(), once the subclass's own properties are set.
    private fun start() {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            when (response) {
                is ApiSuccessResponse -> {
                    if (response.body.code == 0) {
                        appExecutors.diskIO().execute {
                            val saved = saveCallResult(response.body.data)
                            appExecutors.mainThread().execute { result.value = Resource.success(saved) }
                        }
                    } else {
                        result.value = Resource.error(response.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> result.value = Resource.error("empty", null)
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, null)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result
    }

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType): ResultType

    @MainThread
    protected abstract fun createCall(): LiveData<out ApiResponse<BaseResponse<RequestType>>>
}

/**
 * [NetworkOperation] for calls that answer an [EmptyResponse].
 */
abstract class NetworkOperationEmpty<ResultType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    // Started by the first asLiveData(), once the subclass's own properties are set.
    private fun start() {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            when (response) {
                is ApiSuccessResponse -> {
                    if (response.body.code == 0) {
                        appExecutors.diskIO().execute {
                            val saved = saveCallResult(response.body)
                            appExecutors.mainThread().execute { result.value = Resource.success(saved) }
                        }
                    } else {
                        result.value = Resource.error(response.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> result.value = Resource.error("empty", null)
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, null)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result
    }

    @WorkerThread
    protected abstract fun saveCallResult(item: EmptyResponse): ResultType

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<EmptyResponse>>
}

/**
 * A database write off the main thread, reported as a [Resource].
 */
abstract class DatabaseOperation<ResultType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    // Started by the first asLiveData(), once the subclass's own properties are set.
    private fun start() {
        result.value = Resource.loading(null)
        appExecutors.diskIO().execute {
            val saved = doSaveAction()
            appExecutors.mainThread().execute { result.value = Resource.success(saved) }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result
    }

    @WorkerThread
    protected abstract fun doSaveAction(): ResultType
}
