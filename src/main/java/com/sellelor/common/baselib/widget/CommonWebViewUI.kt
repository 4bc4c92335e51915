/*
 * Shows a single web page with a title bar, taking its title and address from the Intent that
 * launch builds. onCreate inflates the layout and calls initView. initView sets the title,
 * configures the WebView through initWebViewSetting, then loads the address. onDestroy tears the
 * same WebView down. Title and URL are read lazily, so they come from whatever Intent started the
 * activity.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib.ui.AppBar
import com.sellelor.common.baselib.ui.AppBarBlue
import com.sellelor.common.baselib.ui.CommonBaseActivity
import com.sellelor.common.baselib_tmp.util.LogUtil

class CommonWebViewUI : CommonBaseActivity() {

    /**
     * A null or absent title extra becomes an empty title.
     */
    private val extraTitle: String by lazy {
        intent.getStringExtra(WEBVIEW_TITLE) ?: ""
    }
    /**
     * A missing URL extra yields an empty string, which is still passed to loadUrl.
     */
    private val extraUrl: String by lazy {
        intent.getStringExtra(WEBVIEW_URL) ?: ""
    }

    companion object {
        private const val TAG = "CommonWebViewUI"

        private const val WEBVIEW_TITLE = "webview_title"
        private const val WEBVIEW_URL = "webview_url"

        /**
         * Starts this screen with the two extras stored under the same keys that the lazy
         * properties read back.
         */
        fun launch(context: Context, title: String?, url: String) {
            val intent = Intent(context, CommonWebViewUI::class.java)
            intent.putExtra(WEBVIEW_TITLE, title)
            intent.putExtra(WEBVIEW_URL, url)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        val appBar: AppBar = findViewById<AppBarBlue>(R.id.app_bar)
        appBar.setTitle(extraTitle)
        // Long titles are cut in the middle, so both ends stay visible.
        appBar.titleTv.ellipsize = TextUtils.TruncateAt.MIDDLE

        val webView = findViewById<WebView>(R.id.web_view)
        // Settings and the chrome client are applied before loadUrl, so the first page already
        // runs with JavaScript and console logging in place.
        initWebViewSetting(webView)
        webView.loadUrl(extraUrl)
        LogUtil.i(TAG, "loadUrl -> $extraUrl")
    }

    private fun initWebViewSetting(webView: WebView) {
        val settings: WebSettings = webView.settings
        settings.run {
            builtInZoomControls = true
            javaScriptEnabled = true // 是否启用JavaScript
            setSupportZoom(true)//是否启用缩放功能
            loadWithOverviewMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Lets pages start audio or video without a tap.
                this.mediaPlaybackRequiresUserGesture = false //播放音频，多媒体需要用户手动？设置为false为可自动播放
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(msg: ConsoleMessage): Boolean {
                // Builds text such as "x is not defined, source: page.js in 12", which is then
                // logged after the message level.
                val message = TextUtils.concat("${msg.message()}, source: ${msg.sourceId()} in ${msg.lineNumber()}")
                LogUtil.i(TAG, "onConsoleMessage -> ${msg.messageLevel()} $message")
                return super.onConsoleMessage(msg)
            }
        }
        // Every load bypasses the cache and goes to the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.sellelor.common.baselib.R.layout.bl_webview_layout)
        initView()
    }

    override fun onDestroy() {
        // The view is looked up again from the layout and destroyed before super.onDestroy runs.
        val webView = findViewById<WebView>(R.id.web_view)
        webView.destroy()
        super.onDestroy()
    }

}
