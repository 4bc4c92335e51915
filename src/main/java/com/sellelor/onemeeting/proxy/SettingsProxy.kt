/*
 * Serves settings to both the settings module and the meeting SDK from one object. Feature flags
 * start from fixed defaults, change only through the chainable setters and are read by the enable
 * methods. Login-derived values, including session id, user id, API address and request headers,
 * are read from SdkProxyManager.loginInfo on every call, so they follow login and logout without
 * caching. Construction subscribes to meeting status and pushes the stored video display mode into
 * TangSdkApp.
 */
package com.sellelor.onemeeting.proxy

import android.app.Activity

import com.sellelor.onemeeting.SdkProxyManager
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.api.ISettingsLocal
import com.sellelor.settings.api.ISettingsProxy
import com.cydelix.TangSdkApp
import com.cydelix.modules.setting.ISettingProxy
import com.cydelix.sdk.TangCallback
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService

import okhttp3.Interceptor
import okhttp3.Response

class SettingsProxy : ISettingsProxy, ISettingProxy {
    private var commonSetting = true
    private var hardwareVideo = false
    private var meetingJoin = true
    private var meetingMcu = false
    private var meetingOrder = true
    private var freeAccount = true
    private var headerInterceptor: Interceptor? = null
    /**
     * Each status event is unwrapped to its integer it.data.status and sent to onMeetingStatus,
     * which defers to the interface default.
     */
    private val meetingStatusCallback = TangCallback<TangInterface.MeetingStatus> {
        onMeetingStatus(it.data.status)
    }

    private var sessionTimeoutInterceptor: Interceptor? = null
    /**
     * A no-op default lets onSettingsUpdated invoke the callback without a null check before one
     * is set.
     */
    private object DefaultSettingsCallback : () -> Unit {
        override fun invoke() {
        }
    }
    private var settingsUpdatedCallback: () -> Unit = DefaultSettingsCallback

    init {
        TangInterface.addMeetingStatusListener(meetingStatusCallback)

        TangSdkApp.setVideoDisplayMode(SettingsApi.get(ISettingsLocal.Attribute.videoModeType).toInt())
    }

    override fun dispatchSyncConfigChanged(
        confSet: String,
        newConfSet: String,
        changeSet: String
    ) {
       ConfigService.dispatchSyncConfigChanged(confSet, newConfSet, changeSet)
    }

    override fun enableCommonSetting(): Boolean {
        return commonSetting
    }

    override fun enableHardwareVideo(): Boolean {
        return hardwareVideo
    }

    override fun enableMeetingJoin(): Boolean {
        return meetingJoin
    }

    override fun enableMeetingMcu(): Boolean {
        return meetingMcu
    }

    override fun enableMeetingOrder(): Boolean {
        return meetingOrder
    }

    override fun getHeaderInterceptor(): Interceptor {
        // With no stored interceptor, each call builds a new one that adds the login headers.
        return headerInterceptor ?: Interceptor { addHeaders(it) }
    }

    override fun getMeetingSettings(): String {
        return TangInterface.getMeetingSettings()
    }

    override fun getSessionId(): String {
        return SdkProxyManager.loginInfo?.sessionId ?: ""
    }

    override fun getSessionTimeoutInterceptor(): Interceptor {
        return sessionTimeoutInterceptor ?: Interceptor { proceedUnchanged(it) }
    }

    override fun getSettingApiUrl(): String {
        // Appends a slash to the login extra, so "api" becomes "api/"; returns an empty string
        // when logged out.
        return SdkProxyManager.loginInfo?.extra?.let { "$it/" } ?: ""
    }

    override fun getUserId(): Int {
        // getUserId is a String here, so a non-numeric or out-of-range id such as "3000000000"
        // makes toInt throw NumberFormatException; when logged out the result is 0.
        return SdkProxyManager.loginInfo?.getUserId()?.toInt() ?: 0
    }

    override fun isConferenceCreated(): Boolean {
        return TangInterface.isConferenceCreated
    }

    override fun isFreeAccount(): Boolean {
        return freeAccount
    }

    override fun isLogined(): Boolean {
        return SdkProxyManager.loginInfo != null
    }

    override fun isSelfMaster(): Boolean {
        return ConfigService.isSelfMaster
    }

    override fun onMeetingStatus(status: Int) {
        super.onMeetingStatus(status)
    }

    override fun onSettingsUpdated() {
        settingsUpdatedCallback.invoke()
    }

    override fun openSetting(activity: Activity) {
        SettingsApi.launchSetting(activity)
    }

    override fun setVideoDisplayMode(mode: Int) {
        super.setVideoDisplayMode(mode)
        // The mode is also applied to TangSdkApp, so the SDK matches a mode set after
        // construction.
        TangSdkApp.setVideoDisplayMode(mode)
    }

    private fun addHeaders(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            // Headers are added only while logged in, and header replaces any existing value of
            // the same name; otherwise the request is sent unchanged.
            SdkProxyManager.loginInfo?.let {
                builder.header("User-Id", it.getUserId())
                builder.header("Session-Id", it.sessionId)
                builder.header("Site-Id", it.getSiteId())
            }
        return chain.proceed(builder.build())
    }

    private fun proceedUnchanged(chain: Interceptor.Chain) = chain.proceed(chain.request())

    /**
     * Setters return this for chaining, as in
     * SettingsProxy().setMeetingMcu(true).setMeetingJoin(false).
     */
    fun setCommonSetting(commonSetting: Boolean): SettingsProxy {
        this.commonSetting = commonSetting
        return this
    }

    fun setHardwareVideo(hardware: Boolean): SettingsProxy {
        this.hardwareVideo = hardware
        return this
    }

    fun setMeetingJoin(meetingJoin: Boolean): SettingsProxy {
        this.meetingJoin = meetingJoin
        return this
    }

    fun setMeetingMcu(meetingMcu: Boolean): SettingsProxy {
        this.meetingMcu = meetingMcu
        return this
    }

    fun setMeetingOrder(meetingOrder: Boolean): SettingsProxy {
        this.meetingOrder = meetingOrder
        return this
    }

    /**
     * Replaces the no-op default; unlike the flag setters it does not return this.
     */
    fun setSettingsUpdatedCallback(settingsUpdated: () -> Unit) {
        this.settingsUpdatedCallback = settingsUpdated
    }
}
