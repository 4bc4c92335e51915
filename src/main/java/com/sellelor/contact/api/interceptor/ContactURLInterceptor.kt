/*
 * Signs each outgoing request by adding query parameters. For a POST whose body has a content type
 * other than multipart, the body is read into a string. That string is joined with appKey, the
 * millisecond timestamp and a random UUID nonce with its dashes removed, and the result goes to
 * URLUtil.generateMD5 to give the token. The token, timestamp, formatted time and nonce are then
 * appended, except on paths that start with /accountserver/proxy/, where the URL is rebuilt
 * without them.
 */
package com.sellelor.contact.api.interceptor

import android.text.TextUtils
import com.sellelor.common.mvvm.http.RetrofitFactory
import com.sellelor.common.mvvm.http.intercept.URLUtil
import androidx.collection.LruCache
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class ContactURLInterceptor : Interceptor {
    private val urlBucket by lazy { RetrofitFactory.urlMap }
    private val logTag = "URL"
    private var appKey = "YOUR_APP_KEY"
    private val charset = Charset.forName("UTF-8")
    private val urlCache by lazy { LruCache<String, String>(100) }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val timestamp = System.currentTimeMillis()
        val currentTime: String = URLUtil.getUrlCurrentTime(timestamp)

        var request: Request = chain.request()
        val originalUrl: HttpUrl = request.url()
        var postBody = ""
        // Non-POST requests, POST requests with no body or content type, and multipart bodies all
        // sign with an empty postBody.
        if (TextUtils.equals("POST", request.method())) {
            val body: RequestBody? = request.body()
            if (body?.contentType() != null) {
                val contentType: MediaType? = body.contentType()
                if ("multipart" != contentType?.type()) {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    // Falls back to UTF-8 when the content type names no charset.
                    val charset = body.contentType()?.charset(this.charset)
                    postBody = buffer.readString(charset)
                }
            }
        }

        val rawNonce = UUID.randomUUID().toString()
        val nonce = rawNonce.replace("-".toRegex(), "")
        // Concatenation order is appKey, body, timestamp, nonce, and the same timestamp value is
        // sent as the timestamp parameter.
        val initStr = appKey + postBody + timestamp + nonce
        val token = URLUtil.generateMD5(initStr)
        val urlPath = originalUrl.encodedPath()
        val newUrl: HttpUrl = if (!urlPath.startsWith("/accountserver/proxy/")) {
            originalUrl.newBuilder()
                .addQueryParameter("token", token)
                .addQueryParameter("timestamp", "$timestamp")
                .addQueryParameter("time", currentTime)
                .addQueryParameter("nonce", nonce)
                .build()
        } else {
            originalUrl.newBuilder().build()
        }

        // Only the URL changes; the request's method, headers and body are passed on as they were.
        return chain.proceed(request.newBuilder().url(newUrl).build());
    }
}
