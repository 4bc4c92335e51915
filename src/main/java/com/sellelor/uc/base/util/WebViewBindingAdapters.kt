/*
 * Data-binding adapters for WebView. The url attribute loads a page. Setting js and jsName
 * together enables JavaScript, exposes the object under that name and installs
 * LoadUrlWebViewClient.
 */
package com.sellelor.uc.base.util

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.databinding.BindingAdapter
import com.sellelor.uc.base.log.LogUtil

/**
 * 描 述：web view相关的UI行为的BindingAdapters
 */
object WebViewBindingAdapters {
  @JvmStatic
  @BindingAdapter(value=["url"])
  fun loadUrl(view: WebView, url: String?) {
    LogUtil.info("BindingAdapters", "loadUrl -> url = $url")
    // A null url is replaced by an empty string instead of being skipped.
    view.loadUrl(url ?: "")
  }
  @JvmStatic
  @SuppressLint(value=["JavascriptInterface"])
  @BindingAdapter(value=["js", "jsName"], requireAll=true)
  fun addJsInterface(view: WebView, any: Any, name: String) {
    LogUtil.info("BindingAdapters", "addJsInterface ->")
    view.settings.setJavaScriptEnabled(true)
    view.addJavascriptInterface(any, name)
    view.webViewClient = LoadUrlWebViewClient()
  }
}
