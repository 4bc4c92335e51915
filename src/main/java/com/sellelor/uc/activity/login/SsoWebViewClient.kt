package com.sellelor.uc.activity.login

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sellelor.uc.base.log.LogUtil

class SsoWebViewClient: WebViewClient() {
    /**
     * Every SSL error cancels the load, so a page with a certificate error never shows.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        LogUtil.info("SsoLoginActivity","onReceivedSslError -> cancel")
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Loads the URL in this same WebView. Returns true since the load is handled here.
        view.loadUrl(url)
        return true
    }
}
