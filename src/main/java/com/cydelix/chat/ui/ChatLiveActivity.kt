/*
 * Shows a meeting chat page in a DWebView and links it to the activity both ways. The page loads
 * from the chatUrl in ConfigService.meetingInfo, and the "chatUser" intent extra sets up
 * ChatViewModel. The page can close the screen through the JsApi bridge. In turn, role changes
 * from ChatLiveViewModel go to the page's "onUserRoleChange" handler, and a true quit value
 * finishes the activity. A file request from the page is stored as a pending callback and opens a
 * MediaHelper photo picker with request code 1001. onActivityResult then answers that callback and
 * clears it.
 */
package com.cydelix.chat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.dsbridge.webview.DWebView
import com.gyf.immersionbar.ImmersionBar
import com.cydelix.chat.vm.ChatLiveViewModel
import com.cydelix.chat.vm.ChatViewModel
import com.cydelix.components.QsToast
import com.cydelix.media.MediaHelper
import com.cydelix.media.MediaSelectConfig
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R

class ChatLiveActivity : BaseSkinCompactActivity(), OnMessageListener {

    /**
     * Both view models are lateinit, and nothing in this class assigns them. They must be bound
     * before initView or dataObserver reads them, or reading them throws.
     */
    @BindViewModel
    lateinit var chatViewModel: ChatViewModel
    @BindViewModel
    lateinit var chatLiveViewModel: ChatLiveViewModel
    /**
     * The view is looked up on first use, so it must not be read before the layout that holds
     * gnet_web is in place.
     */
    private val mWebView: DWebView by lazy {
        findViewById<DWebView>(R.id.gnet_web)
    }
    /**
     * At most one pending callback of each kind is held. It is set to null once answered, so a
     * later result cannot answer it twice.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * onChatClose ignores its argument and closes the screen.
     */
    inner class JsApi() {
        @JavascriptInterface
        fun onChatClose(msg: Any) {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.gnet_activity_chat_live

    override fun enableImmersionBar(): Boolean = true

    override fun initBefore() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.setAppCacheEnabled(true)//开启H5(APPCache)缓存功能
        mWebView.settings.loadsImagesAutomatically = true //自动加载图片
        mWebView.settings.databaseEnabled = true //开启 database storage API 功能
        mWebView.settings.domStorageEnabled = true //开启 DOM storage API 功能
        mWebView.settings.allowFileAccess = true //启用或禁止WebView访问文件数据
        // Every requested URL is loaded in this same WebView and true is returned, so navigation
        // stays inside the page.
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams?): Boolean {
                // Returning true means the activity promises to call filePathCallback later.
                // onActivityResult does this.
                uploadMessageAboveL = filePathCallback
                openImageChooserActivity()
                return true
            }

            // Overrides WebChromeClient's hidden openFileChooser, which only older WebViews call.
            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                uploadMessage = valueCallback
                openImageChooserActivity()
            }
        }

        val meetingInfo = ConfigService.meetingInfo
        // If meetingInfo or chatUrl is null, nothing is loaded. The suffix starts with &, so it
        // extends a query string already in the URL, such as "…?room=1" becoming
        // "…?room=1&platform=5".
        meetingInfo?.chatUrl?.let {
            mWebView.loadUrl("$it&platform=5")
        }
        // If the extra is missing, userId is 0.
        val userId = intent.getLongExtra("chatUser", 0)
        chatViewModel.initChatUser(this, userId)
        chatViewModel.clearUnread()
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1001 || uploadMessageAboveL == null)
            return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    override fun initData() {
        mWebView.addJavascriptObject(JsApi(), null)
    }

    override fun initListener() {

    }

    override fun dataObserver() {
        // Each new role is passed to the page as a one-element argument array.
        chatLiveViewModel.roleLiveData.observe(this, Observer<String> { newRole ->
            mWebView.callHandler("onUserRoleChange", arrayOf(newRole))
        })
        chatLiveViewModel.quitLiveData.observe(this, Observer<Boolean> {
            if (it) {
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result answers both pending callbacks with null. This ends the
        // page's file request instead of leaving it open.
        if (resultCode != Activity.RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL!!.onReceiveValue(null)
                uploadMessageAboveL = null
            }
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
            return
        }

        // Only the first selected image is passed, with its path parsed as a Uri. An empty
        // selection passes null.
        if (requestCode == 1001) {
            if (uploadMessageAboveL != null) {
                val images = MediaHelper.handleSelect(this, data)
                uploadMessageAboveL!!.onReceiveValue(if (images.isNotEmpty()) arrayOf(Uri.parse(images[0].path)) else null)
                uploadMessageAboveL = null
            }

            if (uploadMessage != null) {
                val images = MediaHelper.handleSelect(this, data)
                uploadMessage!!.onReceiveValue(if (images.isNotEmpty()) Uri.parse(images[0].path) else null)
                uploadMessage = null
            }
        }
    }

    fun openImageChooserActivity() {
        // One image at most, compressed, using request code 1001 to match the check in
        // onActivityResult.
        MediaHelper.selectPhoto(this, MediaSelectConfig().apply {
            maxSelectNum = 1
            enableCompress = true
            minCompressSize = 5120
            requestCode = 1001
        })
    }

    override fun showToast(resId: Int) {
        // The resource id is turned into a string, so both overloads show their message through
        // QsToast.showLastShort.
        showToast(getString(resId))
    }

    override fun showToast(msg: String) {
        QsToast.showLastShort(this, msg)
    }
}
