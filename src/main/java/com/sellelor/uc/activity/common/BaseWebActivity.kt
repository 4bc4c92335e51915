/*
 * Gives web-based screens a common base: the subclass supplies a layout, and it passes its bridge
 * WebView to setupWebView. That call sets up JavaScript, zoom, storage, cookies, downloads,
 * console-message bridging and a fallback handler. The view is kept so onDestroy can release it.
 */
package com.sellelor.uc.activity.common

import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.uc.activity.BaseActivity

abstract class BaseWebActivity : BaseActivity() {

    /**
     * Stays null until setupWebView runs, so onDestroy only destroys a view that was set up.
     */
    private var webView: BridgeWebView? = null

    abstract fun getLayoutId(): Int

    /**
     * Call after onCreate has inflated the layout, because the view passed in usually comes from
     * it.
     */
    fun setupWebView(webView: BridgeWebView) {
        this.webView = webView
        webView.run {
            settings.apply {
                javaScriptEnabled = true
                //build UA
                userAgentString = userAgentString + " Acmecorp/Bee"
                setBuiltInZoomControls(true)
                setSupportZoom(false)
                savePassword = true
                saveFormData = true
                useWideViewPort = true
                displayZoomControls = false
                loadWithOverviewMode = true
                domStorageEnabled = true
                // mixedContentMode exists only from API 21, so older devices keep their default
                // handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }

            //removeJavascriptInterface 防止js获取安卓方法
            removeJavascriptInterface("searchBoxJavaBridge_")
            // Creates the sync manager before the cookie manager is used, and turns cookies on
            // only when they are off.
            CookieSyncManager.createInstance(this@BaseWebActivity)
            CookieManager.getInstance().apply {
                if (!acceptCookie()) {
                    setAcceptCookie(true)
                }
            }

            // setwebviewDownLoadListener
            setDownloadListener(WebDownloadListener(this@BaseWebActivity))

            // Console output is the channel the page uses to reach native code; see
            // BridgeChromeClient.
            setWebChromeClient(BridgeChromeClient(this))

            setDefaultHandler(UnsupportedBridgeHandler())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }
}
