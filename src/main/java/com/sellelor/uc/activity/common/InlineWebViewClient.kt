/*
 * Keeps all navigation in the same WebView by loading each requested URL itself.
 */
package com.sellelor.uc.activity.common

import android.webkit.WebView
import android.webkit.WebViewClient

class InlineWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.loadUrl(url)
        return true
    }
}
