package com.sellelor.uc

import com.sellelor.onemeeting.SdkProxyManager
import com.sellelor.uc.base.common.Constants2
import com.sellelor.uc.base.common.SessionManager3

object MeetingSessionHelper {
    /** The Java callers' handle on this object. */
    @JvmField
    val instance = this

    /**
     * 重置会议Sdk代理配置
     */
    fun resetMeetingProxy() {
        // Does nothing when no settings proxy is set; each feature flag is switched off and the
        // update callback is replaced with one that ignores updates.
        SdkProxyManager.settingsProxy?.run {
            //清空配置
            setHardwareVideo(false)
            setMeetingMcu(false)
            setCommonSetting(false)
            setMeetingOrder(false)
            setMeetingJoin(false)

            setSettingsUpdatedCallback { }
        }
    }

    fun uploadMeetingInfo() {
        // Each field is a string template, so a missing contacter or user info gives an empty
        // string, never a Kotlin null.
        val loginInfo = SdkProxyManager.LoginInfo2(
            userId = "${SessionManager3.getInstance().currentContacter?.userID ?: ""}",
            siteId = "${SessionManager3.getInstance().currentContacter?.gender ?: ""}",
            sessionId = "${SessionManager3.getInstance().currentUserInfo?.loginSessionId ?: ""}"
        )

        // Only an explicit true enables login; a null user info leaves it false.
        loginInfo.enabled = SessionManager3.getInstance().currentUserInfo?.isLockedProduct == true
        loginInfo.extra = Constants2.getClusterUrl()
        SdkProxyManager.login(loginInfo)
    }
}
