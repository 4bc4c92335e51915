/*
 * Gives access to the app's HTTP services and to registered BaseService instances. Each Retrofit
 * accessor first registers its base URL from API with RetrofitFactory, then fetches the service.
 * That URL must already be set, because the !! throws otherwise. request runs a suspend call in a
 * new main-thread coroutine and routes the outcome to success or error, and release tears down
 * every registered service.
 */
package com.cydelix.service

import com.sellelor.common.mvvm.GnetTool
import com.sellelor.common.mvvm.http.BaseRetrofitConfig
import com.sellelor.common.mvvm.http.RetrofitFactory
import com.sellelor.common.mvvm.http.exception.ExceptionUtil
import com.sellelor.common.mvvm.http.exception.KThrowable
import com.cydelix.api.API
import com.cydelix.service.base.ApiService
import com.cydelix.service.base.BaseService
import com.cydelix.service.base.MeetingApiService
import com.cydelix.service.base.UsApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

object ServiceManager {

    /**
     * Keyed by service class; getService looks services up here and release empties it.
     */
    val serviceMap = HashMap<Class<out BaseService>, BaseService>()

    fun apiService(): ApiService {
        // The current API.uniformHostUrl is handed to RetrofitFactory on every call, before the
        // service is fetched.
        RetrofitFactory.addBaseUrl(ApiService::class.java, API.uniformHostUrl!!)
        return RetrofitFactory.getService(ApiService::class.java)
    }

    inline fun <reified T : BaseService> getService(): T {
        return serviceMap.getOrElse(T::class.java, {
        }) as T
    }

    fun meetingApiService(): MeetingApiService {
        RetrofitFactory.addBaseUrl(MeetingApiService::class.java, API.meetServiceUrl!!)
        return RetrofitFactory.getService(MeetingApiService::class.java)
    }

    fun release() {
        serviceMap.values.forEach { it.release() }
        serviceMap.clear()
    }

    /**
     * error defaults to a no-op, so without it failures are only printed.
     */
    fun <T> request(requestBlock: suspend () -> T, success: (T) -> Unit, error: (KThrowable) -> Unit = {}) {
        MainScope().launch {
            try {
                val data: T? = withContext(Dispatchers.Main) {
                    requestBlock()
                }
                // A null result does not reach success: for example, a requestBlock that returns
                // null makes error receive ExceptionUtil.handle applied to KThrowable(-1501).
                if (null == data) {
                    error(ExceptionUtil.handle(KThrowable(-1501, "NullPointerException")))
                    return@launch
                }
                success(data)
            } catch (t: Throwable) {
                t.printStackTrace()
                error(ExceptionUtil.handle(t))
            }
        }
    }

    fun usService(): UsApiService {
        RetrofitFactory.addBaseUrl(UsApiService::class.java, API.usServerUrl!!)

        // Unlike the other accessors, this one builds its own Retrofit from only the base URL and
        // the OkHttp client of GnetTool.retrofitConfig.
        return RetrofitFactory.getService(UsApiService::class.java, object : BaseRetrofitConfig() {
            override fun initRetrofit(baseUrl: String): Retrofit {
                return Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(GnetTool.retrofitConfig.initOkHttpClient())
                        .build()
            }
        })
    }
}
