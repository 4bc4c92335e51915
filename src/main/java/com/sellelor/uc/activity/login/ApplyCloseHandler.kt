/*
 * Handles the page's "onClose" bridge call by passing its data and success callback to the current
 * listener of ApplyAccountJsApi. The other callbacks are ignored, and nothing happens when no
 * listener is set.
 */
package com.sellelor.uc.activity.login

import com.sellelor.common.baselib_tmp.ui.jsbridge.BeeBridgeHandler
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction

class ApplyCloseHandler internal constructor(private val jsApi: ApplyAccountJsApi) : BeeBridgeHandler() {
    override fun beeHandler(data: String?, function: CallBackFunction?,
                            failFunction: CallBackFunction?, completeFunction: CallBackFunction?,
                            cancelFunction: CallBackFunction?, triggerFunction: CallBackFunction?) {
        jsApi.listener?.onClose(data, function)
    }

}
