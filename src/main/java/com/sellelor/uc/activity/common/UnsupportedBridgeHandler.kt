/*
 * BaseWebActivity sets this as the fallback bridge handler: it answers every request it receives
 * through fail with a fixed message, and never calls the other callbacks.
 */
package com.sellelor.uc.activity.common

import com.sellelor.common.baselib_tmp.ui.jsbridge.BeeBridgeHandler
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction

class UnsupportedBridgeHandler : BeeBridgeHandler() {
    override fun beeHandler(
        data: String,
        success: CallBackFunction,
        fail: CallBackFunction,
        complete: CallBackFunction,
        cancel: CallBackFunction,
        trigger: CallBackFunction
    ) {
        fail.onCallBack("not support method")
    }
}
