/*
 * Resolves a meeting link into conference data by posting a key taken from the link to the meeting
 * service and reporting the outcome through caller callbacks. One OkHttp client, built once when
 * the object initialises, is shared by every Retrofit service built here. It has 30-second
 * timeouts, basic request logging, and TLS that defers certificate checks to the platform's
 * default trust manager. getPcode runs on a background coroutine scope and extracts the key with
 * getUkey. It then builds a fresh service through provideService and turns the blocking call, via
 * getResponse, into a ResponseResult whose status picks the success or failure callback.
 */
package com.cydelix.sdk.linkjoin

import android.content.Context
import android.util.Log
import com.cydelix.TangSdkApp
import com.cydelix.sdk.linkjoin.bean.ConfDataRequest
import com.cydelix.sdk.linkjoin.bean.ConfDataResp
import com.cydelix.sdk.linkjoin.bean.ResponseResult
import com.cydelix.tangmeeting.util.LanguageSettingUtil
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LinkCodeManager {

    private const val REGEX_PATTERN = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)"

    private const val TAG = "LinkCodeManager"

    private var activityCount = 0

    private val codeList by lazy {
        CopyOnWriteArrayList<String>()
    }

    private var linkCodeService: LinkCodeService? = null

    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope, so later getPcode calls can
     * still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private const val OKHTTP_CONNECT_TIMEOUT = 30L
    private const val OKHTTP_READ_TIMEOUT = 30L
    private const val OKHTTP_WRITE_TIMEOUT = 30L

    private val client: OkHttpClient

    /**
     * Runs once, on first access to the object; an exception while building the TLS socket factory
     * surfaces from this initializer.
     */
    init {
        val builder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor { message: String ->
            Log.e("[LinkCode]", message)
        }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(httpLoggingInterceptor)

        builder.connectTimeout(OKHTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(OKHTTP_READ_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(OKHTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)

        val sslSocketFactory = sslSocketFactory
        // Reads the trustManager getter a second time, so this is a separate wrapper from the one
        // inside the socket factory, though both forward to the platform default.
        val x509TrustManager = trustManager[0] as X509TrustManager
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
        client = builder.build()
    }

    private fun buildService(url: String): LinkCodeService {
        return Retrofit
            .Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LinkCodeService::class.java)
    }

    /**
     * Executes synchronously on the caller's thread and maps each failure to ErrorCode.ERROR: a
     * non-2xx reply, a network exception, or a 2xx reply with a null body, whose !! throws inside
     * the try and is caught.
     */
    private fun <T: Any> Call<ResponseResult<T>>.getResponse(): ResponseResult<T> {
        var result: ResponseResult<T>
        try {
            val response = this.execute()
            if (response.isSuccessful) {
                result = response.body()!!
            } else {
                result = ResponseResult(ErrorCode.ERROR.code)
            }
        } catch (e: Throwable) {
            result = ResponseResult(ErrorCode.ERROR.code)
        }
        return result
    }

    private val sslSocketFactory: SSLSocketFactory
        get() {
            try {
                val sc = SSLContext.getInstance("SSL")
                sc.init(null, trustManager, SecureRandom())
                return sc.socketFactory
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

    private val trustManager: Array<TrustManager>
        get() {
            val trustManagers: Array<TrustManager>
            // Delegates to the platform's default trust manager
            val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers[0] as X509TrustManager
            // All three methods forward unchanged to the default manager, so this wrapper accepts
            // exactly the chains the platform accepts.
            val trustAllCert =
                object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                        trustManager.checkClientTrusted(chain, authType)
                    }

                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                        trustManager.checkServerTrusted(chain, authType)
                    }

                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        return trustManager.acceptedIssuers
                    }
                }
            trustManagers = arrayOf(trustAllCert)
            return trustManagers
        }

    /**
     * Keeps the text after the first slash up to the first '?', e.g. "a.b/xyz?t=1" gives "xyz";
     * with no slash, indexOf is -1 and the whole link is scanned, and with no '?' the rest is kept
     * whole.
     */
    private fun getUkey(link: String): String {
        val index = link.indexOf("/")
        var key = link.substring(index + 1)
        val buffer = StringBuffer()
        // Keep everything up to the query part
        for (it in key) {
            if (it.equals('?')) {
                break
            }
            buffer.append(it)
        }
        key = buffer.toString()
        return key
    }

    /**
     * Builds a new service on every call, overwriting the cached field, then calls onReady
     * synchronously on the current thread; Retrofit requires the base URL to end in '/'.
     */
    private fun provideService(onReady: (LinkCodeService) -> Unit) {
        linkCodeService = buildService(TangSdkApp.meetServiceUrl)
        linkCodeService?.let {
            onReady(it)
        }
    }

    /**
     * Returns at once. complete and fail run on an IO worker thread, or on a Default thread for
     * the unmatched-link failure, so UI callers must switch threads themselves.
     */
    fun getPcode(link: String, complete: (ConfDataResp) -> Unit, fail: (Int, String) -> Unit, context: Context, onError: ((Throwable) -> Unit)? = null) {
        coroutineScope.launch {
            // Only links containing this fixed host marker are looked up; any other input fails
            // immediately with ErrorCode.ERROR and a fixed message.
            if (link.contains("qsh1.cn")) {
                val ukey = getUkey(link)
                val local =
                    if (LanguageSettingUtil.getInstance(BaseContextHolder.getContext()).isChinese())
                        "Zh-cn"
                    else
                        "En-us"
                val req = ConfDataRequest(ukey, local)
                // The blocking execute inside getResponse needs the IO dispatcher.
                withContext(Dispatchers.IO) {
                    provideService { service ->
                        try {
                            val result = service.getCopyConfData(req)
                            val resp = result.getResponse()
                            // Status 0 means success. A null result with status 0, or a null msg
                            // with any other status, invokes no callback, so the caller may never
                            // hear back.
                            if (resp.status == 0) {
                                resp.result?.let(complete)
                            } else {
                                resp.msg?.let { fail(resp.status, it) }
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            onError?.invoke(e)
                        }
                    }
                }
            } else {
                fail(ErrorCode.ERROR.code, "获取入会链接失败")
            }
        }
    }

}
