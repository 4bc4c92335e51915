/*
 * Builds Retrofit API clients and runs network calls away from the main thread. Each service
 * getter first registers its base URL with RetrofitFactory for that interface class and only then
 * asks the factory for the instance, so registration always comes before lookup. request runs a
 * suspending block on the IO dispatcher and hands the outcome back on the main scope to the
 * success or error callback.
 */
package com.sellelor.sdk.service

import com.sellelor.common.mvvm.http.RetrofitFactory
import com.sellelor.common.mvvm.http.exception.ExceptionUtil
import com.sellelor.common.mvvm.http.exception.KThrowable
import com.sellelor.sdk.conf.api.ConfApiService
import com.sellelor.sdk.login.api.AuthApiService
import com.sellelor.sdk.login.api.CasApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ServiceManager {

    fun authApiService(baseUrl: String): AuthApiService {
        RetrofitFactory.addBaseUrl(AuthApiService::class.java, baseUrl)
        return RetrofitFactory.getService(AuthApiService::class.java) as AuthApiService
    }

    fun casApiService(): CasApiService {
        RetrofitFactory.addBaseUrl(CasApiService::class.java, "https://cas.sdk.example/")
        return RetrofitFactory.getService(CasApiService::class.java) as CasApiService
    }

    internal fun confApiService(baseUrl: String): ConfApiService {
        RetrofitFactory.addBaseUrl(ConfApiService::class.java, baseUrl)
        return RetrofitFactory.getService(ConfApiService::class.java) as ConfApiService
    }

    /**
     * A null result is turned into an error with code -1501 and never reaches success; any
     * Throwable, cancellation included, is printed, passed through ExceptionUtil.handle and sent
     * to error.
     */
    fun <T : Any> request(
        requestBlock: suspend () -> T?,
        success: (T) -> Unit,
        error: (KThrowable) -> Unit = {}
    ) {
        MainScope().launch {
            try {
                when (val response = withContext(Dispatchers.IO) { requestBlock() }) {
                    null -> {
                        error(ExceptionUtil.handle(KThrowable(-1501, "NullPointerException")))
                    }
                    else -> {
                        success(response)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                error(ExceptionUtil.handle(e))
            }
        }
    }
}
