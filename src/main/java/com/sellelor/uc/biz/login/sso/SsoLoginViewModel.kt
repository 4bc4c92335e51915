/*
 * Drives SSO login in two steps: requestSsoUrl fetches the SSO URL on a background executor and
 * posts it to urlLiveData. handleLoginResult then combines a successful page response with the
 * cluster data into an SsoAccount and posts the session login result to loginLiveData.
 */
package com.sellelor.uc.biz.login.sso

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sellelor.uc.api.UcApi
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.common.SessionManager2
import com.sellelor.uc.base.util.ExecutorUtil

class SsoLoginViewModel(application: Application) : AndroidViewModel(application) {
    private val urlData = MutableLiveData<ReturnMessage>()

    val urlLiveData: MutableLiveData<ReturnMessage>
        get() = urlData

    private val loginData = MutableLiveData<ReturnMessage>()

    val loginLiveData: MutableLiveData<ReturnMessage>
        get() = loginData

    fun requestSsoUrl(siteUrl: String = "", clusterUrl: String = "") {
        ExecutorUtil.execute {
            urlLiveData.postValue(UcApi.getInstance().fetchSsoUrl(siteUrl, clusterUrl))
        }
    }

    fun handleLoginResult(jsResp: SsoLoginJSResponse, ssoResp: SsoUrlResponse) {
        // A null code becomes -1, so it falls to the failure branch.
        val code = jsResp.code ?: -1
        if (code == 0) {
            val site_url = ssoResp.cluster_info?.site_url ?: ""
            val data = jsResp.data ?: ""
            val siteId = ssoResp.cluster_info?.site_id ?: 0
            val clusterUrl = ssoResp.cluster_info?.uc_cluster_url ?: ""
            val ssoType = jsResp.ssoType ?: ""
            val ssoAccount = SsoAccount(site_url, data, siteId, clusterUrl, ssoType)
            ExecutorUtil.execute {
                // The login runs off the calling thread, and the account is attached as extra so
                // observers can reuse it.
                val ret = SessionManager2.getInstance().ssoLogin("", "", "", ssoAccount, 1, false)
                ret.extra = ssoAccount
                loginLiveData.postValue(ret)
            }
        } else {
            // Failure posts only the code, for example -1 when the code was missing.
            loginData.postValue(ReturnMessage(code))
        }
    }
}
