package com.sellelor.uc.activity.login

import com.sellelor.common.baselib_tmp.ui.jsbridge.BeeBridgeHandler
import com.sellelor.common.baselib_tmp.ui.jsbridge.CallBackFunction

class ApplySuccessHandler internal constructor(private val jsApi: ApplyAccountJsApi) : BeeBridgeHandler() {
    override fun beeHandler(data: String?, function: CallBackFunction?,
                            p2: CallBackFunction?, p3: CallBackFunction?,
                            p4: CallBackFunction?, p5: CallBackFunction?) {
        jsApi.listener?.onApplySuccess(data, function)
    }

}
