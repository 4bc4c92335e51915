/*
 * Builds an OkHttpClient with the caller's interceptors followed by logging and URL interceptors,
 * the system's default hostname check, a TLS socket factory and fixed timeouts. create is the only
 * public entry; getSslSocketFactory and getTrustManager supply the SSL pieces. getTrustManager
 * runs once for the socket factory's context and once more for OkHttp's trust manager argument, so
 * each gets its own wrapper around the platform's default manager.
 */
package com.sellelor.common.mvvm.http

import com.sellelor.common.mvvm.http.intercept.LoggingInterceptor
import com.sellelor.common.mvvm.http.intercept.URLInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object BaseOkHttpClient {

    /**
     * 创建OkHttpClient
     */
    fun create(vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        //OkhttpBuilder 对象添加拦截器
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        // Added after the caller's interceptors, so these two run later in the chain and see any
        // request changes those made.
        builder.addInterceptor(LoggingInterceptor.init())
        builder.addInterceptor(URLInterceptor())
        //使用系统默认的主机名校验
        builder.hostnameVerifier(HostnameVerifier { hostName, sslSession ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession)
        })
        // The second getTrustManager call builds a separate wrapper from the one inside the socket
        // factory's context; both delegate to the default manager, so they accept the same chains.
        builder.sslSocketFactory(getSslSocketFactory(), getTrustManager()[0] as X509TrustManager)
        //全局超时设置
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.connectTimeout(5, TimeUnit.SECONDS)
        return builder.build()
    }

    private fun getSslSocketFactory(): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance("SSL")
            // Null key managers mean no client certificate is offered; server trust comes only
            // from the wrapper array.
            sslContext.init(null, getTrustManager(), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Any setup failure surfaces as an unchecked exception, so create throws instead of
            // returning a client.
            throw RuntimeException(e)
        }
    }

    private fun getTrustManager(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        // A null KeyStore makes the factory load the platform's default trusted certificate set.
        factory.init(null as KeyStore?)
        // Only the first manager is used, and the cast throws ClassCastException if it is not an
        // X509TrustManager.
        val trustManager: X509TrustManager = factory.trustManagers[0] as X509TrustManager
        // Each check forwards to the default manager, so a chain it rejects throws
        // CertificateException from here as well.
        return arrayOf(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                trustManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                trustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return trustManager.acceptedIssuers
            }
        })
    }

}
