/*
 * WebView client that sends URL loads and resource requests through the cache interceptor, cancels
 * pages with SSL errors, and forwards page start and finish to the target view's lambdas. It is
 * installed by CacheWebView with itself as owner and target.
 */
package com.sellelor.dsbridge.webview

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sellelor.dsbridge.PreloadManager
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

class CacheWebViewClient  constructor(
    internal val owner: CacheWebView,
    internal val target: CacheWebView,
    private val initAction: () -> Unit
) : WebViewClient() {
    /**
     * Cancelling, rather than calling proceed, stops the load whenever certificate validation
     * fails.
     */
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // 证书校验失败时取消加载
        handler?.cancel()
    }

    /**
     * The interceptor's response is served to the page; a null return lets WebView fetch the URL
     * itself.
     */
    override fun shouldInterceptRequest(
        webview: WebView,
        url: String
    ): WebResourceResponse? {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        PreloadManager.getLogger().i(owner.TAG, "shouldOverrideUrlLoading: $url")
        WebViewCacheInterceptorInst.getInstance().loadUrl(view, url)
        // Returning true stops WebView from loading; the interceptor's loadUrl loads the page into
        // view.
        return true
    }

    /**
     * API 21+ form of the override above; it takes the URL from the request and loads it the same
     * way, without logging.
     */
    @TargetApi(21)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        WebViewCacheInterceptorInst.getInstance().loadUrl(view, request.url.toString())
        return true
    }

    override fun shouldInterceptRequest(
        webview: WebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(webResourceRequest)
    }

    /**
     * The owner's tag is used for logging, and the URL is forwarded to the pageStarted lambda
     * given to init.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        PreloadManager.getLogger().i(owner.TAG, "onPageStarted: $url")
        target.pageStarted(url)
    }

    /**
     * Runs once the page finishes; the URL goes to the pageFinished lambda given to init.
     */
    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        PreloadManager.getLogger().i(owner.TAG, "onPageFinished: $url")
        target.pageFinished(url)
    }
}
