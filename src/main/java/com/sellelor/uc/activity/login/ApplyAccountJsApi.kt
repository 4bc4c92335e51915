/*
 * Exposes the "applyAccount" JavaScript namespace on a BridgeWebView and registers its
 * "onApplySuccess" and "onClose" calls. Each call goes to a handler that forwards it to the one
 * listener.
 */
package com.sellelor.uc.activity.login

import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction
import com.sellelor.common.baselib_tmp.ui.jsbridge.WebViewJSApiAbstract

class ApplyAccountJsApi(webView: BridgeWebView) : WebViewJSApiAbstract("applyAccount", webView) {

    /**
     * The handlers read this field when each call arrives, so page calls are dropped while it is
     * null.
     */
    var listener: ApplyAccountListener? = null

    override fun initHandler() {
        registerHandler("onApplySuccess", ApplySuccessHandler(this))
        registerHandler("onClose", ApplyCloseHandler(this))
    }

    companion object {

    }

    interface ApplyAccountListener {
        fun onApplySuccess(data: String?, function: CallBackFunction?)
        fun onClose(data: String?, function: CallBackFunction?)
    }
}
