/*
 * Builds the LinkCodeService client through RetrofitFactory. Every call to linkCodeService
 * registers CAS_SERVER_URL_OFFLINE as the base URL for that interface and then requests the
 * service with a fresh RetrofitConfig. That config builds an OkHttp client with 30-second timeouts
 * and a logging interceptor set to log nothing. It also installs an SSL socket factory whose trust
 * manager delegates every certificate check to the platform's default X509 trust manager.
 */
package com.cydelix.sdk.linkjoin

import android.util.Log
import com.sellelor.common.mvvm.http.BaseRetrofitConfig
import com.sellelor.common.mvvm.http.RetrofitFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object InjectorUtil {

    private const val TAG = "[account_lib] InjectorUtil"
    private const val OKHTTP_CONNECT_TIMEOUT = 30L
    private const val OKHTTP_READ_TIMEOUT = 30L
    private const val OKHTTP_WRITE_TIMEOUT = 30L

    private fun getSslSocketFactory(): SSLSocketFactory {
        // Any failure from getInstance or init is rethrown unchecked, so building the client fails
        // at once instead of returning a half-configured factory.
        try {
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, getTrustManager(), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    private fun getTrustManager(): Array<TrustManager> {
        val trustManager: X509TrustManager // 使用java默认的证书校验
        // A null KeyStore makes the factory load the system's default trusted certificates.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        factory.init(null as KeyStore?)
        // Takes the first manager returned and casts it; a non-X509 first entry would throw
        // ClassCastException here.
        trustManager = factory.trustManagers[0] as X509TrustManager
        // The wrapper adds no rules of its own; each check goes straight to the default manager,
        // so invalid chains are still rejected.
        return arrayOf(object : X509TrustManager {
            @Throws(CertificateException::class)
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                trustManager.checkClientTrusted(chain, authType)
            }

            @Throws(CertificateException::class)
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                trustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return trustManager.acceptedIssuers
            }
        })
    }

    fun linkCodeService(): LinkCodeService {
        // Registered on every call, before getService, so the base URL is known when the service
        // is built.
        RetrofitFactory.addBaseUrl(LinkCodeService::class.java, CAS_SERVER_URL_OFFLINE)
        return RetrofitFactory.getService(LinkCodeService::class.java, RetrofitConfig())
    }

    class RetrofitConfig : BaseRetrofitConfig() {
        override fun initOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Each log line would be written at error level under the account_lib tag.
            val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                Log.e("[account_lib]", it)
                if (it.contains("\"code\":0")) {
                    if (it.contains("\"phone\":")) {
                    } else {
                    }
                }
            })
            // At Level.NONE OkHttp passes nothing to the logger above, so it is never invoked
            // unless the level is raised.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            builder.addInterceptor(interceptor)
            // Connect, read and write each time out after 30 seconds.
            builder.connectTimeout(OKHTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            builder.readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
            builder.writeTimeout(OKHTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
            // getTrustManager runs twice here, once inside getSslSocketFactory and once for this
            // argument, giving two separate wrappers over the same default trust store.
            builder.sslSocketFactory(getSslSocketFactory(), getTrustManager()[0] as X509TrustManager)
            return builder.build()
        }
    }
}
