/*
 * Handles results sent back by the WeChat client. Each incoming intent, whether it starts this
 * activity or reaches it again, goes to the IWXAPI handler, which calls onResp; the activity then
 * logs the error code and closes.
 */
package com.sellelor.calendar.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity: Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest intent.
        setIntent(intent)
        // api is already set here because onNewIntent only reaches an existing instance, after
        // onCreate.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        LogUtil.i(TAG, "onResp -> errCode = ${resp.errCode}")
        finish()
    }



    companion object{
        private const val TAG = "WXPayEntryActivity"
    }
}
