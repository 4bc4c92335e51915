/*
 * Rewrites a request's scheme, host, port and leading path from a named base URL, then appends
 * signing query parameters before passing the request on. A single URL header picks the base from
 * RetrofitFactory.urlMap. The new path is the base path followed by the request path minus its
 * first pathSize segments, and rebuilt paths are cached. intercept then hashes appKey, a POST
 * body, a timestamp and a nonce into token.
 */
package com.sellelor.common.mvvm.http.intercept

import android.text.TextUtils
import android.util.Log
import com.sellelor.common.mvvm.http.RetrofitFactory
import android.util.LruCache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.util.UUID

/**
 * 每次请求携带 当前时间戳 随机数 加密后的Token token值为 appKey+请求体+时间戳+随机数 再md5
 */
class URLInterceptor : Interceptor {

    /**
     * url头 待替换的请求URL值
     */
    private val urlBucket: HashMap<String, HttpUrl> by lazy {
        // Read from RetrofitFactory.urlMap on first use; URL header values are its keys.
        RetrofitFactory.urlMap
    }

    /**
     * url头 待替换的请求URL key
     */
    private val URL_KEY = "URL"
    /**
     * Number of request path segments to drop. parseHeaderHttpUrl sets it, then
     * realCreateHttpBuilder and getKey read it later in the same call, so it is instance state
     * shared by every request through this interceptor.
     */
    private var pathSize = 0

    private var appKey = "YOUR_APP_KEY"


    private val UTF_8: Charset = Charset.forName("UTF-8")

    /**
     * key = pathSize-baseUrl-requestUrl
     */
    private val urlCache: LruCache<String, String> by lazy {
        // Holds at most 100 rebuilt encoded paths, evicting the least recently used first.
        LruCache<String, String>(100)
    }

    private fun processRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()
        requestBuilder.url(getHttpUrl(request))
        return requestBuilder.build()
    }

    private fun getHttpUrl(request: Request): HttpUrl {
        val name = getUrlFromHeader(request)

        val requestUrl = request.url()

        // A missing or unknown header name leaves the URL as sent.
        urlBucket[name]?.let {
            return parseHeaderHttpUrl(it, requestUrl) ?: requestUrl
        }

        return requestUrl
    }

    private fun getUrlFromHeader(request: Request): String? {

        val headers = request.headers(URL_KEY)

        if (headers.size == 0) {
            return null
        }
        // Two or more URL headers throw IllegalArgumentException rather than picking one.
        if (headers.size > 1) {
            throw java.lang.IllegalArgumentException("Only one URL_PREFIX in the headers")
        }
        return request.header(URL_KEY)
    }

    private fun parseHeaderHttpUrl(value: HttpUrl?, requestUrl: HttpUrl): HttpUrl? {
        return value?.let {
            this.pathSize = it.pathSize()
            // A trailing slash makes a final empty segment. Base path /v2/ has pathSize 2 but
            // counts as 1, so request /v1/user/info becomes /v2/user/info.
            if (it.pathSegments().last().isEmpty()) {
                this.pathSize -= 1
            }
            createHttpUrl(it, requestUrl)
        }
    }

    private fun createHttpUrl(baseUrl: HttpUrl, requestUrl: HttpUrl): HttpUrl {
        val realUrlBuilder = createHttpBuilder(baseUrl, requestUrl)

        //覆盖URL 除path外
        realUrlBuilder.scheme(baseUrl.scheme())
        realUrlBuilder.host(baseUrl.host())
        realUrlBuilder.port(baseUrl.port())

        val realUrl = realUrlBuilder.build()

        updateUrlCache(baseUrl, requestUrl, realUrl)

        return realUrl
    }

    private fun createHttpBuilder(baseUrl: HttpUrl, requestUrl: HttpUrl): HttpUrl.Builder {
        val httpUrl = getUrlFromCache(baseUrl, requestUrl)

        // On a cache hit only the path is replaced; the caller still overwrites scheme, host and
        // port.
        return httpUrl?.let {
            val urlBuilder = requestUrl.newBuilder()
            urlBuilder.encodedPath(it)
            return urlBuilder
        } ?: realCreateHttpBuilder(baseUrl, requestUrl)

    }

    private fun realCreateHttpBuilder(baseUrl: HttpUrl, requestUrl: HttpUrl): HttpUrl.Builder {
        val realUrlPathSegments: MutableList<String> = ArrayList()
        val urlBuilder = requestUrl.newBuilder()

        // Clears every request segment while keeping the query, so only the rebuilt path remains.
        for (i in 0 until requestUrl.pathSize()) {
            urlBuilder.removePathSegment(0)
        }

        realUrlPathSegments.addAll(baseUrl.encodedPathSegments())

        // A request with fewer segments than the base path fails with IllegalArgumentException.
        if (requestUrl.pathSize() < this.pathSize) {
            throw java.lang.IllegalArgumentException("$baseUrl pathSize more than $requestUrl pathSize")
        }

        val requestPathSegments = requestUrl.encodedPathSegments()

        for (i in this.pathSize until requestPathSegments.size) {
            realUrlPathSegments.add(requestPathSegments.get(i))
        }

        for (s in realUrlPathSegments) {
            urlBuilder.addEncodedPathSegment(s)
        }
        return urlBuilder
    }

    private fun getKey(baseUrl: HttpUrl, requestUrl: HttpUrl): String {
        return "" + this.pathSize + "-" + baseUrl.encodedPath() + "-" + requestUrl.encodedPath()
    }

    private fun updateUrlCache(baseUrl: HttpUrl, requestUrl: HttpUrl, realUrl: HttpUrl) {
        val key = getKey(baseUrl, requestUrl)
        val orig = urlCache.get(key)
        // The first result for a key wins; later rebuilds never replace it.
        if (orig == null) {
            urlCache.put(key, realUrl.encodedPath())
        }
    }

    private fun getUrlFromCache(baseUrl: HttpUrl, requestUrl: HttpUrl): String? {
        val key = getKey(baseUrl, requestUrl)
        return urlCache.get(key)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentTimeMillis = System.currentTimeMillis()
        //获取当前时间
        val currentTime = URLUtil.getUrlCurrentTime(currentTimeMillis)
        //get original request
        val originalRequest = processRequest(chain.request())
        // The URL is rewritten before signing, so the query parameters land on the rebuilt URL.
        val originalUrl = originalRequest.url()

        // 根据请求方法判断不同的逻辑
        val method = originalRequest.method();
        Log.i("Intercept", "method:" + method);
        var postBody = "";
        // Only POST bodies feed the token; other methods hash an empty body.
        if (TextUtils.equals("POST", method)) {
            // 对于POST请求，获取RequestBody的内容
            val requestBody = originalRequest.body()
            if (requestBody != null && requestBody.contentType() != null) {
                // Multipart bodies and bodies without a content type are not read, so they add
                // nothing to the token.
                if (!"multipart".equals(requestBody.contentType()?.type())) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    postBody += buffer.readString(requestBody.contentType()?.charset(UTF_8))
                    Log.i("Intercept", "postBody:" + postBody)
                }
            }
        }

        // 32 hex characters with the dashes removed, fresh for every request.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        //生成的token = md5(appKey + postBody + timestamp + nonce)
        val token = URLUtil.generateMD5(appKey + postBody + currentTimeMillis + nonce)
        /**
         * 为请求URL加上token、timeStamp、time
         */
        val builder = originalUrl.newBuilder()
        //添加公共参数
        builder.addQueryParameter("token", token)
        // timestamp and nonce carry the exact values hashed into token.
        builder.addQueryParameter("timestamp", "" + currentTimeMillis.toString())
        builder.addQueryParameter("time", currentTime)
        builder.addQueryParameter("nonce", nonce)
        //新的url
        val url = builder.build()
        //创建新的请求
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.url(url)
        //返回请求结果
        return chain.proceed(requestBuilder.build())

    }

    companion object {
        /**
         * url头 请求URL key
         */
        const val URL_PREFIX = "URL: "
    }
}
