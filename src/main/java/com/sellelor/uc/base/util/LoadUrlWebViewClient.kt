/*
 * Loads each URL the page navigates to in the same WebView and returns true to tell WebView the
 * navigation was handled.
 */
package com.sellelor.uc.base.util

import android.webkit.WebView
import android.webkit.WebViewClient

class LoadUrlWebViewClient internal constructor() : WebViewClient() {
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    view.loadUrl(url)
    return true
  }
}
