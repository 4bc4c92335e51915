/*
 * Handles the SSO URL reply on the company-input screen. It first closes the loading dialog and
 * re-enables tvNext. On success it opens SsoLoginActivity. On error 20152 it falls back to company
 * account login, and it sends any other error to handleResult.
 */
package com.sellelor.uc.activity.login

import androidx.lifecycle.Observer
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.biz.login.sso.SsoUrlResponse

internal class SsoUrlObserver(outer: BaseCompanyInputActivity) :
    Observer<ReturnMessage> {
    val activity = outer
    override fun onChanged(rm: ReturnMessage?) {
        DialogHelper.dismissLoadingDialog(activity.fragmentManager)
        activity.tvNext.isEnabled = true

        rm?.apply {
            LogUtil.info(activity.getTAG(), "subscribeUI -> get oauthUrl rm = $this")
            if (isSuccess() && body is SsoUrlResponse) {
                SsoLoginActivity.launch(activity, 1, body as SsoUrlResponse)
            } else {
                // A reply flagged as success but without an SsoUrlResponse body also reaches this
                // branch and is routed by whatever errorCode it carries.
                if (errorCode != 20152) {
                    activity.handleResult(errorCode)
                } else {
                    // switch to the company account login, on the site the server returned if any
                    val siteUrl = (body as? SsoUrlResponse)?.cluster_info?.site_url
                    if (siteUrl != null) {
                        activity.siteUrl = siteUrl
                        LogUtil.info(activity.getTAG(), "subscribeUI -> change siteUrl to = ${activity.siteUrl}")
                    }
                    CompanyAccountLoginActivity.start(
                            activity,
                            activity.siteUrl ?: "",
                        activity.email ?: ""
                    )
                }
            }
        }
    }
}
