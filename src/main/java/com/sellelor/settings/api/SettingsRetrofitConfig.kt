package com.sellelor.settings.api

import com.sellelor.common.mvvm.http.BaseRetrofitConfig
import com.sellelor.common.utils.LogUtil
import com.sellelor.settings.SettingsApi
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class SettingsRetrofitConfig : BaseRetrofitConfig() {
    /**
     * Interceptors run in the order added: header, session timeout, then logging, so the log sees
     * requests after the first one adds headers. Connection failures are not retried.
     */
    override fun initOkHttpClient(): OkHttpClient =OkHttpClient.Builder()
        .retryOnConnectionFailure(false)
        .addInterceptor(SettingsApi.settingsProxy.getHeaderInterceptor())
        .addInterceptor(SettingsApi.settingsProxy.getSessionTimeoutInterceptor())
        .addInterceptor(HttpLoggingInterceptor {
            LogUtil.i(
                "[GNet_SETTINGS]",
                it
            )
        }.apply {
            // BASIC level logs only request and response lines through LogUtil, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        })
        .connectTimeout(10, TimeUnit.SECONDS)
        .sslSocketFactory(SettingsService.getSslSocketFactory(), SettingsService.getTrustManager()[0] as X509TrustManager)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .build()
}
