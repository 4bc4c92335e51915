/*
 * Chrome client that logs page progress and title and forwards them to the target view's lambdas.
 * It also turns WebView's file-choose request into a picker launch. CacheWebView installs it with
 * itself as both owner and target. The owner gives the log tag and stores the pending file
 * callback.
 */
package com.sellelor.dsbridge.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sellelor.dsbridge.PreloadManager

class CacheWebChromeClient constructor(
    internal val owner: CacheWebView,
    internal val target: CacheWebView,
    internal val initAction: () -> Unit
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        PreloadManager.getLogger().i(owner.TAG, "progress: ----${newProgress}----")
        target.progress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        PreloadManager.getLogger().i(owner.TAG, "onReceivedTitle: $title")
        target.receivedTitle(title)

    }

    // For Android >= 5.0
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The callback must be stored before initAction runs, because with no activity the action
        // answers it at once through onActivityForResult; returning true tells WebView the app
        // will answer this callback.
        owner.mUploadMessage5 = filePathCallback
        initAction()
        return true
    }
}
