/*
 * Keeps app-wide settings in one singleton, syncing the common and conferenceset groups between
 * the server and local storage. init must run first: it sets the lateinit appContext and
 * settingsProxy that every request reads, and builds DataStore. Server loads go through
 * saveAllConfig and are read back with getConfig before the caller's callback and a refresh
 * broadcast. Updates wrap the changed values under their group key. On success, the item-level
 * update also rewrites the local conferenceset through updateConfig. A meeting-status listener
 * registered in init applies or resets the night skin from the stored common theme.
 */
package com.sellelor.settings

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.sellelor.settings.api.ILanguage
import com.sellelor.settings.api.ISettingsCache
import com.sellelor.settings.api.ISettingsLocal
import com.sellelor.settings.api.ISettingsProxy
import com.sellelor.settings.api.SettingsService
import com.sellelor.settings.bean.Conferenceset
import com.sellelor.settings.bean.ConfigData
import com.sellelor.settings.bean.changeRequest
import com.sellelor.settings.bean.userConfig
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SetType
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.settings.ui.SettingsActivity
import com.sellelor.skin.SkinManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object SettingsApi : ILanguage, ISettingsCache, ISettingsLocal {

    const val KEY_SETTINGS = "_key_settings"
    const val TAG = "SettingsApi"

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    lateinit var settingsProxy: ISettingsProxy
    /**
     * Copy-on-write list, so adding or removing a listener never disturbs an iteration already in
     * progress.
     */
    var meetingStatusListeners: CopyOnWriteArrayList<OnMeetingStatusListener> =
        CopyOnWriteArrayList<OnMeetingStatusListener>()

    fun addMeetingStatusListener(listener: OnMeetingStatusListener) {
        meetingStatusListeners.add(listener)
    }

    /**
     * 更新会议内配置
     */
    private fun updateLocalCache(conferenceset: Conferenceset) {
        try {
            // Turns the object into Gson JSON, then parses it back into a JsonObject so
            // updateConfig can store it under the conferenceset type key.
            val key = SetType.conferenceset.type
            val value = JsonParser().parse(Gson().toJson(conferenceset)).asJsonObject
            updateConfig(key, value)
        } catch (e: Exception) {
            // Failures are only logged, so the previously cached value stays in place.
            LogUtil.e(TAG, "getConfig -> exception" + e)
        }
    }

    /**
     * 默认初始化接口
     * @param context 全局唯一的context
     * @param settingsProxy 用于获取用户信息
     */
    fun init(
        context: Context,
        settingsProxy: ISettingsProxy = object : ISettingsProxy {},
        action: (isOk: Boolean, config: ConfigData?) -> Unit = { _, _ -> }
    ) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.appContext = context.applicationContext
        this.settingsProxy = settingsProxy
        // Builds DataStore only once, so calling init again does not build it a second time.
        if (!DataStore.isBuilt()) {
            DataStore.init(appContext).build()
        }

        // Runs asynchronously on MainScope, so init returns before the server answers.
        loadSettingFromServer(action = action)

        // Drops every listener registered so far, including ones added before init, leaving only
        // the theme listener below.
        SettingsApi.meetingStatusListeners.clear()
        addMeetingStatusListener(object :
            OnMeetingStatusListener {
            override fun onStatus(status: Int) {
                // Only statuses up to 3 recheck the theme; for example, status 4 is ignored.
                if (status <= 3) {
                    //设置主题
                    val config =
                        getConfig(arrayOf(SetType.common.type, SetType.conferenceset.type))
                    // Theme "1" applies the night skin unless it is already active. Any other
                    // value resets a night skin. A null theme changes nothing.
                    config?.common?.theme?.v?.let {
                        if (it == "1") {
                            if (!SkinManager.isNightMode()) {
                                SkinManager.applySkin("night.skin")
                                LogUtil.i(TAG, "SkinManager.reset -> SKIN_NIGHT")
                            }
                        } else {
                            if (SkinManager.isNightMode()) {
                                SkinManager.resetSkin()
                                LogUtil.i(TAG, "SkinManager.reset -> reset")
                            }
                        }
                    }
                }
            }
        })
    }

    fun launchSetting(context: Context) {
        val intent = Intent(context, SettingsActivity::class.java)
        context.startActivity(intent)
    }

    /**
     *  从服务器加载 设置
     */
    fun loadSettingFromServer(
        scope: CoroutineScope = MainScope(),
        action: (isOk: Boolean, config: ConfigData?) -> Unit = { _, _ -> }
    ) {
        scope.tryLaunch(block = {
            // request1 查询所有配置信息
            val request = userConfig(
                userId = settingsProxy.getUserId(),
                sessionId = settingsProxy.getSessionId(),
                settingsType = arrayOf(SetType.common.type, SetType.conferenceset.type)
            )
            val response = SettingsService.get().requestSettings(request)
            if (response.isOk && response.data != null) {
                // Saves first and then reads back, so action gets the stored config rather than
                // the raw response.
                saveAllConfig(response.data)
                //返回更新本地数据
                val config =
                    getConfig(arrayOf(SetType.common.type, SetType.conferenceset.type))
                // config can still be null here if reading it back fails.
                action.invoke(true, config)
                //发送刷新广播
                LocalBroadcastManager.getInstance(appContext)
                    .sendBroadcast(Intent("BROADCAST_REFRESH_SETTING_UI"))
            } else {
                // No refresh broadcast is sent on failure.
                action.invoke(false, null)
            }
        })
    }

    fun removeMeetingStatusListener(listener: OnMeetingStatusListener) {
        meetingStatusListeners.remove(listener)
    }

    /**
     * 向服务器更新 配置(会议内配置、通用配置)
     * @param currentConfSetting : 包含所有配置项
     * @param confSettingItem : 当前修改的一个独立项
     */
    fun updateSettings(
        scope: CoroutineScope = MainScope(),
        currentConfSetting: AbsSettingGroup,
        confSettingItem: SettingItem,
        success: () -> Unit = {},
    ) {
        scope.tryLaunch(block = {
            val request = changeRequest(
                userId = settingsProxy.getUserId(),
                sessionId = settingsProxy.getSessionId(),
                settings = JsonObject().apply {
                    add(
                        confSettingItem.parentKey,
                        JsonParser().parse(
                            JSONObject().apply {
                                // MEETING_INFO items send value2, while all others send value.
                                // Either way the body is {parentKey: {key: value}}.
                                if (confSettingItem.type == ISettingItem.Type.MEETING_INFO) {
                                    put(confSettingItem.key, confSettingItem.value2)
                                } else {
                                    put(confSettingItem.key, confSettingItem.value)
                                }
                            }.toString()
                        ).asJsonObject
                    )
                }
            )
            val response = SettingsService.get().updateSettings(request)
            if (response.isOk && response.data != null && response.data.conferenceset != null) {
                // Caches the caller's local confSet group, not the server's reply.
                currentConfSetting.confSet?.let { updateLocalCache(it) }
                val conferenceset2 = response.data.conferenceset
                success.invoke()

                // The proxy is notified only after the success callback has run.
                SettingsApi.settingsProxy.onSettingsUpdated()
            } else {
                // On failure success is not called, and the local cache keeps its old values.
                LogUtil.e(TAG, "submitChange error")
            }
        })
    }

    fun getConfig(ss: Array<String>?): ConfigData? {
        // A null or empty type list returns null without reading storage.
        if (ss.isNullOrEmpty()) {
            return null
        }
        try {
            val jObj: JsonObject? = getConfigByType(ss)
            // An empty stored object is treated the same as a missing one.
            if (jObj == null || jObj.size() <= 0) {
                return null
            }

            val configData = Gson().fromJson(getConfigByType(ss), ConfigData::class.java)
            if (configData != null) {
                return configData
            }
        } catch (e: Exception) {
            // Any parse or read error gives null rather than being thrown.
            LogUtil.e(TAG, "getConfig -> exception" + e)
        }
        return null
    }

    /**
     * 向服务器更新 会议内配置(conferenceset)
     */
    fun updateSettings(scope: CoroutineScope = MainScope(), jsonObject: JSONObject) {
        // The response is not checked, and no local cache is updated here.
        scope.tryLaunch(block = {
            SettingsService.get().updateSettings(
                changeRequest(
                    userId = settingsProxy.getUserId(),
                    sessionId = settingsProxy.getSessionId(),
                    settings = JsonObject().apply {
                        // The given JSON is always wrapped under the conferenceset key.
                        add(
                            "conferenceset",
                            JsonParser().parse(jsonObject.toString()).asJsonObject
                        )
                    })
            )
        })
    }

    /**
     * 会议状态监听
     */
    interface OnMeetingStatusListener {
        /**
         * The listener that init registers acts only on values up to 3.
         */
        fun onStatus(status: Int)
    }

}
