/*
 * Wraps a DWebView that also passes its URLs to a cache interceptor and serves WebView file-choose
 * requests. A host calls init with an activity, a settings flag and four page callbacks. When the
 * flag is true, init sets up the settings and installs CacheWebChromeClient and
 * CacheWebViewClient. Those clients call the stored lambdas and fill mUploadMessage5. The picker's
 * result must then be passed to onActivityForResult, which hands the chosen Uri to the pending
 * callback and clears it.
 */
package com.sellelor.dsbridge.webview

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.sellelor.dsbridge.Target2
import java.io.File
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

class CacheWebView : DWebView, Target2<CacheWebView> {
    companion object {
        private var cacheFile: File? = null
        private var cachePath: String? = null

        /**
         * 文件选择请求编码
         */
        const val FILECHOOSER_RESULTCODE = 5173

        /**
         * Handled by the second branch of onActivityForResult; the chooser built in init starts
         * its picker with FILECHOOSER_RESULTCODE instead.
         */
        const val FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    private var activity: AppCompatActivity? = null
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Set by CacheWebChromeClient when WebView asks for a file; onActivityForResult answers it and
     * sets it back to null.
     */
    internal var mUploadMessage5: ValueCallback<Array<Uri>>? = null

    /**
     * TAG
     */
    internal val TAG = CacheWebView::class.java.simpleName

    /**
     * 是否初始化WebSeeting
     */
    private var initWebSeeting = true

    /**
     * 获取页面标题
     */
    internal var receivedTitle: (String?) -> Unit = {}

    /**
     * 页面加载进度
     */
    internal var progress: (Int) -> Unit = {}

    /**
     * 页面开始加载
     */
    internal var pageStarted: (String) -> Unit = {}

    /**
     * 页面加载完成
     */
    internal var pageFinished: (String) -> Unit = {}

    /**
     * Stores the arguments first and only then builds the chooser and clients. The chooser lambda
     * reads this.activity each time it runs, so the activity from the most recent init is the one
     * used.
     */
    fun init(
        activity: AppCompatActivity?,
        initWebSeeting: Boolean,
        receivedTitle: (String?) -> Unit,
        progress: (Int) -> Unit,
        pageStarted: (String) -> Unit,
        pageFinished: (String) -> Unit
    ) {
        this.activity = activity
        this.initWebSeeting = initWebSeeting

        /**
         * 设置接收标题回调函数
         */
        this.receivedTitle = receivedTitle

        /**
         * 设置接受进度回调函数
         */
        this.progress = progress

        /**
         * 页面开始加载
         */
        this.pageStarted = pageStarted

        /**
         * 页面加载完成
         */
        this.pageFinished = pageFinished

        // Opens the picker with FILECHOOSER_RESULTCODE, so the host must route its result to
        // onActivityForResult. While activity is null, any pending callback is answered with no file.
        val chooseFile: () -> Unit = {
            this.activity?.let {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                it.startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE
                )
            } ?: onActivityForResult(FILECHOOSER_RESULTCODE, RESULT_CANCELED, null)
        }

        if (this.initWebSeeting) {
            // This is a static switch, so it turns off remote debugging for every WebView in the
            // process, not just this one.
            DWebView.setWebContentsDebuggingEnabled(false)
            val webSettings = settings
            webSettings.defaultTextEncodingName = "UTF-8"
            webSettings.setSupportZoom(false) //禁用缩放
            // 1024 * 1024 * 1000 = 1,048,576,000 bytes, below Int.MAX_VALUE (2,147,483,647), so
            // the Int product does not overflow before toLong.
            webSettings.setAppCacheMaxSize((1024 * 1024 * 1000).toLong()) //设置缓冲大小，我设的是1000M

            // The !! throws NullPointerException when getExternalFilesDir returns null, so init
            // with the flag set needs app external storage to be available.
            webSettings.setAppCachePath(context.getExternalFilesDir("Webcaches")!!.absolutePath) //设置缓冲路径
            webSettings.setAppCacheEnabled(true)
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)
            webSettings.setDatabaseEnabled(true)
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.domStorageEnabled = true
            webSettings.allowFileAccess = true
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // waivedWhenNotVisible = false keeps the renderer at important priority even while
                // this view is hidden.
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are allowed only for this WebView; mixed content uses the
                // compatibility mode.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)//接受第三方cookie
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            /**
             * 设置 视图客户端
             */
            this.webChromeClient = CacheWebChromeClient(this, this, chooseFile)

            /**
             * 设置 客户端
             */
            this.webViewClient = CacheWebViewClient(this, this, chooseFile)
        }
    }

    /**
     * 加载URL，同时交给缓存拦截器加载
     */
    override fun loadUrl(url: String) {
        // WebView starts loading before the interceptor receives the same URL and this view's user
        // agent string.
        super.loadUrl(url)
        WebViewCacheInterceptorInst.getInstance()
            .loadUrl(url, this@CacheWebView.settings.userAgentString)
    }

    fun setCookie(domain: String, token: String, username: String) {}

    /**
     * 等同于 onActivityResult， 只不过必须实在 onActivityResult之中回调。 如果不是，需要在onActivityResult之中回调此方法。
     * 必须在宿主的  onActivityResult 之中回调
     */
    fun onActivityForResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null && mUploadMessage5 == null)
                return
            if (mUploadMessage != null) {
                val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
                mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }
            if (mUploadMessage5 != null) {
                val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
                if (result != null)
                    mUploadMessage5!!.onReceiveValue(arrayOf(result))
                else mUploadMessage5!!.onReceiveValue(null)
                mUploadMessage5 = null
            }
        } else if (FILECHOOSER_RESULTCODE_FOR_ANDROID_5 == requestCode) {
            if (mUploadMessage5 == null)
                return
            // On this code the Uri is delivered only when non-null, as a one-element array; the
            // field is cleared either way.
            val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
            if (result != null) {
                mUploadMessage5!!.onReceiveValue(arrayOf(result))
            }
            mUploadMessage5 = null
        }

    }

    override fun clearCache(includeDiskFiles: Boolean) {
        super.clearCache(includeDiskFiles)
        // The base cache is cleared first; the extra file is deleted only when cacheFile is set
        // and exists on disk.
        if (cacheFile != null && cacheFile!!.exists()) {
            deleteFile(cacheFile)
        }
    }

    /**
     * Returns this same instance as the Target2 view.
     */
    override fun getWebView(): CacheWebView {
        return this
    }
}
