/*
 * Turns WebView console messages into bridge traffic: a message with a marker is cut after the
 * marker length and passed on as a call or a return value. Any other message goes to the default
 * handling.
 */
package com.sellelor.uc.activity.common

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView

class BridgeChromeClient(private val bridgeView: BridgeWebView) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val message = consoleMessage?.message() ?: ""
        return when {
            //app handle js方法调用
            message.contains("__JS_CALL_NATIVE_MESSAGE_PREFIX__") -> {
                // For "__JS_CALL_NATIVE_MESSAGE_PREFIX__{...}" this leaves "{...}"; returning true
                // marks the message as handled.
                val json = message.substring("__JS_CALL_NATIVE_MESSAGE_PREFIX__".length)
                bridgeView.handleJSCall(json)
                true
            }
            //app handle js返回值
            message.contains("__JS_RETURN_DATA_PREFIX__") -> {
                val json = message.substring("__JS_RETURN_DATA_PREFIX__".length)
                bridgeView.handleJSReturnData(json)
                true
            }
            else -> {
                super.onConsoleMessage(consoleMessage)
            }
        }
    }


}
