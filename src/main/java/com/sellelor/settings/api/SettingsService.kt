/*
 * Declares the two POST calls to the account server that fetch and update settings, and builds the
 * Retrofit service with its TLS setup. get registers the proxy's current settings URL as the base
 * URL on each call, before it asks RetrofitFactory for the service. The proxy must therefore
 * return a usable URL before the first get. getTrustManager wraps the platform's default X509
 * trust manager, and getSslSocketFactory builds an SSLContext from it.
 */
package com.sellelor.settings.api

import com.sellelor.common.mvvm.http.RetrofitFactory
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.ConfigDataV1
import com.sellelor.settings.bean.ResponseData
import com.sellelor.settings.bean.changeRequest
import com.sellelor.settings.bean.userConfig
import com.google.gson.JsonObject
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SettingsService {
    /**
     * 获取设置请求
     * @param json
     * @return
     */
    @POST("accountserver/users/settingstatus")
    suspend fun requestSettings(@Body json : userConfig): ResponseData<JsonObject>

    /**
     * 更新会议设置
     * @param json
     * @return
     */
    @POST("accountserver/users/updates")
    suspend fun updateSettings(@Body json : changeRequest): ResponseData<ConfigDataV1>

    companion object {
        internal fun get(): SettingsService {
            RetrofitFactory.addBaseUrl(SettingsService::class.java, SettingsApi.settingsProxy.getSettingApiUrl())
            return RetrofitFactory.getService(SettingsService::class.java, SettingsRetrofitConfig())
        }

        // Each call creates a new TrustManagerFactory. Passing a null KeyStore makes it use the
        // system's default trusted certificates, and its first manager is cast to
        // X509TrustManager.
        internal fun getTrustManager() =arrayOf<TrustManager>(
            DelegatingTrustManager(
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
                    .trustManagers.get(0) as X509TrustManager
            ))

        internal fun getSslSocketFactory():SSLSocketFactory{
            try {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, getTrustManager(), SecureRandom())
                // 通过上面我们得到了SSLContext,然后具体的Https相关的信息就从这里拿
                // 从上述SSLContext对象中得到SSLSocketFactory对象
                return sslContext.getSocketFactory()
            } catch (e: Exception) {
                // Any failure while getting or setting up the context is rethrown unchecked, so
                // building the HTTP client fails.
                throw RuntimeException(e)
            }
        }
    }
}
