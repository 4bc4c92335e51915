/*
 * Loads a local HTML page into a DWebView subclass as soon as either constructor runs, and sends
 * the page's console output to LogUtil.
 */
package com.sellelor.interaction.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.sellelor.common.utils.LogUtil
import com.sellelor.dsbridge.webview.DWebView

class QuestionnaireWebview : DWebView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Logs the message's level, text and source position at info level; if the message
                // is null, each field prints as "null".
                LogUtil.i("BaseCommentWebView", "[${consoleMessage?.messageLevel()}] ${consoleMessage?.message()}(${consoleMessage?.sourceId()}:${consoleMessage?.lineNumber()})")
                return super.onConsoleMessage(consoleMessage)
            }
        })

        // Loads from the app's assets during construction, so loading begins before the caller can
        // configure the view.
        loadUrl("file:///android_asset/wenjuan/index.html?#/wenjuan")
    }

}
