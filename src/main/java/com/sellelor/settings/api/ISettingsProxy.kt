/*
 * Defines the hooks through which the host app gives the settings module its login state, account
 * flags, session id, user id, server URL and OkHttp interceptors. Every member has a default, so a
 * host overrides only what it needs. The defaults describe a logged-out free account with user id
 * 0, an empty URL, and interceptors that pass requests through. Two defaults take action: meeting
 * status is passed to the SettingsApi listeners, and the video display mode is saved as a local
 * setting.
 */
package com.sellelor.settings.api

import com.sellelor.settings.SettingsApi
import okhttp3.Interceptor

interface ISettingsProxy {

    /**
     * 是否已经成功登陆账号
     * @return
     */
    fun isLogined(): Boolean = false

    /**
     * 是否免费账号
     * @return
     */
    fun isFreeAccount(): Boolean = true

    /**
     * 是否是自己的会议
     * @return
     */
    fun isSelfMaster(): Boolean = false

    /**
     * @return 获取认证需要的sessionId
     */
    fun getSessionId(): String = ""

    /**
     * @return 获取用户空间id
     */
    fun getUserId(): Int = 0

    /**
     * @return 获取user请求的serverUrl
     */
    fun getSettingApiUrl(): String = ""

    /**
     * 告诉接入方，请求接口需要添加的session、userId等信息拦截器
     * @return
     */
    fun getHeaderInterceptor(): Interceptor = Interceptor {
        // The request goes on to the next link in the chain unchanged.
        return@Interceptor it.proceed(it.request())
    }

    /**
     * 告诉接入方，请求接口返回session超时时候的信息处理
     * @return
     */
    fun getSessionTimeoutInterceptor(): Interceptor = Interceptor {
        return@Interceptor it.proceed(it.request())
    }

    /**
     * 会议态变化通知接口
     * @param state
     */
    fun onMeetingStatus(state: Int) {
        // Listeners are called one after another on the caller's thread.
        SettingsApi.meetingStatusListeners.forEach {
            it.onStatus(state)
        }
    }

    /**
     * 设置普通usr视频显示模式
     * @param value
     */
    fun setVideoDisplayMode(value:Int){
        // The int is stored as its decimal string, so 2 becomes "2", under the videoModeType local
        // attribute.
        SettingsApi.save(ISettingsLocal.Attribute.videoModeType, value.toString())
    }
    /**
     * 当前用户是否已创建会议
     * @return
     */
    fun isConferenceCreated() : Boolean = false

    /**
     * 是否启用加入会议
     */
    fun enableMeetingJoin() : Boolean = true

    /**
     * 是否对在会议室创建会议
     */
    fun enableMeetingOrder() : Boolean = true

    /**
     * 是否启用会议开关MCU
     */
    fun enableMeetingMcu() : Boolean = false

    /**
     * 是否启用通用设置
     */
    fun enableCommonSetting() : Boolean = true

    /**
     * 是否启用硬件编码
     */
    fun enableHardwareVideo() : Boolean = false

    /**
     * 开启会议态设置
     * @return
     */
    fun getMeetingSettings() : String = ""

    /**
     * This method and onSettingsUpdated are empty by default, so they have no effect unless
     * overridden.
     */
    fun dispatchSyncConfigChanged(confSet: String, newConfSet: String,changeSet: String){
    }

    fun onSettingsUpdated(){

    }
}
