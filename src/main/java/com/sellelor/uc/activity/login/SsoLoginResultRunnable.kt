/*
 * Runnable that shows the loading dialog, then passes the JS bridge's login response and the
 * stored SSO URL response to the view model. If no response is stored, nothing is forwarded.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.biz.login.sso.SsoLoginJSResponse

internal class SsoLoginResultRunnable(
    outer: SsoLoginActivity.SsoJsBridge,
    private val ssoResponse: SsoLoginJSResponse
) : Runnable {
    private val owner = outer

    override fun run() {
        owner.activity.showLoadingDialog()
        owner.activity.ssoUrlResponse?.apply {
            owner.activity.viewModel.handleLoginResult(ssoResponse, this)
        }
    }
}
