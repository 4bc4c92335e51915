/*
 * Builds an OkHttp logging interceptor that sends its output to LogUtil under the tag HTTP.
 */
package com.sellelor.common.mvvm.http.intercept

import com.sellelor.common.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptor {
    fun init(): Interceptor {
        // create the HttpLoggingInterceptor
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            LogUtil.i("HTTP", message)
        }
        // BASIC logs only the request and response lines, with no headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return loggingInterceptor
    }
}
