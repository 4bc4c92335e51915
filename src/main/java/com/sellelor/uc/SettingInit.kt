/*
 * Connects the app's cached user state to the meeting SDK. One function switches a fixed set of
 * settings flags off on the SDK settings proxy. The other builds login credentials from the cached
 * current user and passes them to the SDK proxy for login.
 */
package com.sellelor.uc

import com.sellelor.onemeeting.SDKProxyManager
import com.sellelor.onemeeting.model.LoginInfo
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.common.IntentKeys

object SettingInit {
    /**
     * reset settings, switch all the items off
     */
    fun resetSettings() {
        // TODO:  刚好需重置设置，后续新增设置，重置时，在此添加即可
        SDKProxyManager.settingsProxy?.let {
            it.setHardwareVideo(false)
            it.setMeetingMcu(false)
            it.setCommonSetting(false)
            it.setMeetingOrder(false)
            it.setMeetingJoin(false)
            // Replaces the settings-updated listener with an empty one, so later update callbacks
            // are ignored.
            it.setSettingsUpdatedListener { }
        }


    }

    fun syncSdkUserInfo() {
        val sdkProxyManager = SDKProxyManager
        // If current is null, each templated field becomes an empty string.
        val loginInfo = LoginInfo(
            "${CacheManager.getInstance().current?.userId ?: ""}",
            "",
            "${CacheManager.getInstance().current?.siteId ?: ""}",
            "${CacheManager.getInstance().current?.token ?: ""}"
        )
        // With no current user this passes false, so the SDK treats the login as a non-SSO login.
        loginInfo.setSsoLogin(CacheManager.getInstance().current?.ssoLogin ?: false)
        loginInfo.setClientId(IntentKeys.getClientId())
        sdkProxyManager.login(loginInfo)

    }
}
