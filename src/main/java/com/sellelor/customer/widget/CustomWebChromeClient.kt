package com.sellelor.customer.widget

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File

class CustomWebChromeClient : WebChromeClient {

    /**
     * Held until uploadValueCallBack or cancelValueCallBack answers it. It is then nulled, so it
     * is answered at most once.
     */
    private var mFileCallback: ValueCallback<Array<Uri?>?>? = null
    private var mValueCallback: ValueCallback<Uri>? = null

    companion object {
        val TAG = "CustomWebChromeClient"
        /**
         * Matched by exact equality, so "image/png" is treated as unsupported.
         */
        val imageType = "image/*"
    }

    var fileChooseListener:FileChooseListener? = null


    interface FileChooseListener {
        fun chooseImage()
        fun chooseNothing()
    }



    constructor():super()

    constructor(chooseListener: FileChooseListener?):super() {
        fileChooseListener = chooseListener
    }


    private fun nothingChoose() {
        fileChooseListener?.chooseNothing()
    }

    private fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String?) {
        // The callback is stored before the listener runs, so the listener may answer at once.
        mValueCallback = valueCallback

        if (acceptType == CustomWebChromeClient.imageType) {
            startChooseImage()
        } else {
            nothingChoose()
        }
    }

    private fun startChooseImage() {
        fileChooseListener?.chooseImage()
    }



    fun cancelValueCallBack() {
        // Every pending callback gets an empty result, which releases the page's file input.
        mValueCallback?.onReceiveValue(Uri.EMPTY)
        mValueCallback = null

        mFileCallback?.onReceiveValue(emptyArray())
        mFileCallback = null
    }


    /**
     * 为新窗口创建一个新的WebView，其中的链接交给外部应用打开
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,

        resultMsg: Message?
    ): Boolean {
        if (resultMsg == null) {
            return true
        }
        val context = view!!.context
        val newWebView = WebView(context)
        // The new WebView is never shown: its first navigation is sent as ACTION_VIEW to another
        // app. When no app can handle it, the link is silently dropped.
        newWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        val transport: WebView.WebViewTransport = resultMsg.obj as WebView.WebViewTransport
        //把新的WebView绑定到resultMsg.obj
        transport.webView = newWebView
        resultMsg.sendToTarget()

        return true
    }

    /**
     * 回调这个方法打开文件选择器
     */
    fun openFileChooser(valueCallback: ValueCallback<Uri>) {

        openFileChooser(valueCallback, CustomWebChromeClient.imageType)
    }

    /**
     * 调用这方法打开文件选择器
     */
    override fun openFileChooser(
        valueCallback: ValueCallback<Uri>,
        acceptType: String,
        capture: String) {
        // The capture hint is ignored.
        openFileChooser(valueCallback, acceptType)
    }

    /**
     * 打开文件选择器时回调
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        mFileCallback = filePathCallback
        fileChooserParams?.let {fp ->
            val acceptTypes = fp.acceptTypes
            if (acceptTypes == null || acceptTypes.isEmpty()) {
                nothingChoose()
            } else if (acceptTypes[0].equals(CustomWebChromeClient.imageType)) {
                startChooseImage()
            } else {
                nothingChoose()
            }
        }

        return true
    }


    fun uploadValueCallBack(file: File) {
        // A missing path or a directory cancels both callbacks. From Lollipop onward only
        // mFileCallback receives the file Uri.
        if (file.isFile) {

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    mFileCallback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
                    mFileCallback = null
                }
                else -> {
                    mValueCallback?.onReceiveValue(Uri.fromFile(file))
                    mValueCallback = null
                }
            }
        } else {
            cancelValueCallBack()
        }
    }

}
