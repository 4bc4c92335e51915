/*
 * Receives a sign-up page URL from LiveData and always hides the title bar's loading indicator
 * first. A non-null URL gets contact parameters added and is loaded into the web view.
 */
package com.sellelor.uc.activity.login

import androidx.lifecycle.Observer
import com.sellelor.common.baselib_tmp.ui.TitleBar
import com.sellelor.common.baselib_tmp.ui.jsbridge.BridgeWebView
import com.sellelor.uc.R
import com.sellelor.uc.base.common.CommonErrorHandler
import com.sellelor.uc.base.log.LogUtil

internal class AccountApplyUrlObserver(private val activity: AccountApplyActivity) : Observer<String> {

    override fun onChanged(url: String?) {
        LogUtil.info("AccountApplyActivity", "subscribeUI -> url = $url")
        activity.findViewById<TitleBar>(R.id.title_bar).hideLoading()
        // A null value means no URL arrived, so a network error with code -1 is shown and nothing
        // is loaded.
        if (url != null) {
            val appliedUrl = activity.appendContactParams(url)
            activity.findViewById<BridgeWebView>(R.id.web_view).loadUrl(appliedUrl)
        } else {
            CommonErrorHandler.showNetworkError(activity, -1, null)
        }
    }

}
