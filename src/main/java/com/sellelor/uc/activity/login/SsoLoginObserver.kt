/*
 * Handles the reply that carries the SSO login page URL. On success with an SsoUrlResponse body,
 * it stores that response on the activity and loads its ssourl into web_view. Any other reply
 * passes its error code to handleResult.
 */
package com.sellelor.uc.activity.login

import androidx.lifecycle.Observer
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.uc.R
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.biz.login.sso.SsoUrlResponse

internal class SsoLoginObserver(outer: SsoLoginActivity) :
    Observer<ReturnMessage> {
    val activity = outer
    override fun onChanged(rm: ReturnMessage?) {
        rm?.apply {
            LogUtil.info("SsoLoginActivity", "subscribeUI -> get oauthUrl rm = $this")
            if (isSuccess() && body is SsoUrlResponse) {
                // This is stored because SsoLoginResultRunnable forwards a login result only while
                // ssoUrlResponse is set.
                activity.ssoUrlResponse = body as SsoUrlResponse

                activity.ssoUrlResponse?.apply {
                    ssourl?.apply {
                        LogUtil.info("SsoLoginActivity", "loadUrl -> $this")
                        activity.findViewById<BridgeWebView>(R.id.web_view).loadUrl(this)
                    }
                }
            } else {
                activity.handleResult(errorCode)
            }
        }
    }
}
