package com.sellelor.sdk.service

import android.os.Build
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.sellelor.sdk.GnetApi
import com.sellelor.sdk.LoginSdk
import com.sellelor.sdk.callback.GnetCallback
import com.sellelor.sdk.login.data.Account
import com.sellelor.sdk.login.data.ClientInfo
import com.sellelor.sdk.login.data.Data
import com.sellelor.sdk.login.data.LoginRequest
import com.sellelor.sdk.login.data.ServerUrls
import com.sellelor.sdk.login.data.UmsToken
import com.sellelor.sdk.login.util.DeviceUtil
import com.sellelor.sdk.service.base.ILoginService

class LoginService : ILoginService {

    companion object {

        const val TAG = "LoginService"

        /**
         * Starts as the URL from GnetApi and is replaced on every private login call, so logout
         * targets the server of the latest login attempt.
         */
        internal var authUrl: String = GnetApi.getAuthUrl()
    }

    // Expects "tang:///" followed by two '/'-separated parts: "user_id:<id>" and "token:<token>"
    override fun formTangStr(tangStr: String): UmsToken? {
        var token: UmsToken? = null
        if(tangStr.startsWith("tang:///")) {
            val params = tangStr.substring(8, tangStr.length)
            val ls = params.split("/")
            if(ls.size == 2) {
                var ut = ""
                var uid = 0
                ls.forEach {
                    if(it.startsWith("user_id:")) {
                        // A non-numeric or out-of-range id is treated as 0.
                        uid = it.replace("user_id:","").toIntOrNull() ?: 0
                    }
                    if(it.startsWith("token:")) {
                        ut = it.replace("token:","")
                    }
                }
                if(uid != 0 && ut.isNotEmpty()) {
                    token = UmsToken(uid, ut)
                }
            }
        }
        return token
    }

    override fun login(
        umsToken: UmsToken,
        clean: Int,
        success: ((account: Account) -> Unit)?,
        fail: ((code: Int, msg: String) -> Unit)?
    ) {
        // The first lambda runs the lookup by user id, and the second handles its response, which
        // decides which server the real login goes to.
        ServiceManager.request({
            val apiService = ServiceManager.casApiService()
            apiService.lookup(umsToken.umsUserId)
        }, {
            if (it.isSuccess) {
                // Only the first lookup entry is used; with an empty list fail is invoked.
                val authUrl = it.kData?.firstOrNull()
                authUrl?.run {
                    // The authserver URL is preferred. uc_cluster_url replaces it only when the
                    // authserver URL is null or empty and the cluster URL is non-empty.
                    var serverUrl = service?.authserver?.url

                    serverUrl?.let {
                        LogUtil.i(TAG, "login -> auth server url = $serverUrl")
                    }

                    uc_cluster_url?.let {
                        LogUtil.i(TAG, "login -> uc_cluster_url = $uc_cluster_url")
                        if((serverUrl.isNullOrEmpty()) && it.isNotEmpty()) {
                            LogUtil.w(TAG, "login -> change auth_server_url = uc_cluster_url")
                            serverUrl = it
                        }
                    }


                    // With neither URL available, fail is invoked.
                    serverUrl?.let {
                        // Passes the whole lookup entry as urls so that it can be attached to the
                        // returned account.
                        login(it, umsToken, clean, authUrl, success, fail)
                    } ?: fail?.invoke(it.code, it.kMessage)
                } ?: fail?.invoke(it.code, it.kMessage)
            } else {
                fail?.invoke(it.code, it.kMessage)
            }
        })
    }

    override fun logout(callback: GnetCallback<Boolean>) {
        ServiceManager.request({
            val apiService = ServiceManager.authApiService(authUrl)
            // Sends the cached account's user id, session id and site id. Each falls back to 0 or
            // "" when there is no account.
            apiService.logout(
                GnetApi.getAccount()?.profile?.user_id ?: 0,
                GnetApi.getAccount()?.login?.session_id ?: "",
                GnetApi.getAccount()?.profile?.site_id ?: 0
            )
        }, {
            if (it.isSuccess) {
                LogUtil.i(TAG, "_logout -> logout success, clear account in cache")
                // The cached account is removed only on success, so after a failed logout it stays
                // stored.
                DataStore.delete("sdk_account")

                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.kMessage)
            }
        })
    }

    private fun login(
        authUrl: String,
        token: UmsToken,
        clean: Int,
        urls: ServerUrls?,
        success: ((account: Account) -> Unit)?,
        fail: ((code: Int, msg: String) -> Unit)?) {
        // This is assigned before the request is sent, so it changes even if the login then fails.
        LoginService.authUrl = authUrl
        ServiceManager.request({
            val apiService = ServiceManager.authApiService(authUrl)
            apiService.login(
                LoginRequest(
                    login_type = "common",
                    clean = clean,
                    product_type = "meeting",
                    client_type = 2,
                    client_info = ClientInfo(
                        application_id = LoginSdk.getAppContext().packageName,
                        client_id = DeviceUtil.getAndroidID(),
                        client_version = "",
                        device_name = Build.MODEL,
                        os_version = Build.VERSION.RELEASE
                    ),
                    language = if(DeviceUtil.isZh(LoginSdk.getAppContext())) "zh-cn" else "en-us",
                    data = Data(
                        token = token.token,
                        user_id = token.umsUserId
                    ),
                    0
                )
            )
        }, {
            if (it.isSuccess) {
                LogUtil.i(TAG, "_login -> login success, save token in cache")
                // Replaces the account's server URLs with those from the lookup, but only when the
                // lookup supplied them.
                if (urls != null) {
                    it.kData?.serverUrls = urls
                }
                // When the response succeeds but carries no data, neither success nor fail is
                // invoked.
                it.kData?.let { account ->
                    success?.invoke(account)
                }
            } else {
                // The login response's code and message are passed through unchanged.
                fail?.invoke(it.code, it.kMessage)
            }
        })
    }
}
