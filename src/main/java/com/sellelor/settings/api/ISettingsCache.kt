/*
 * Caches the settings sent by the server as one JSON string in DataStore, keyed by the current
 * user id so that each user has a separate copy. Every read parses the whole stored string again.
 * updateConfig reads the cache, replaces one top-level entry and writes the whole object back
 * through saveAllConfig.
 */
package com.sellelor.settings.api

import android.text.TextUtils
import com.sellelor.common.utils.store.DataStore
import com.sellelor.settings.SettingsApi
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * 会议系统设置缓存处理类
 */
interface ISettingsCache {

    /**
     * 获取全部会议系统设置
     * @return
     */
    fun getConfig(): JsonObject = JsonObject().apply {
        // A missing or empty string returns the empty JsonObject created by apply, never null.
        val json = DataStore.get("${SettingsApi.settingsProxy.getUserId()}_key_settings") as String?
        return if (!TextUtils.isEmpty(json)) Gson().fromJson(json, JsonObject::class.java) else this
    }

    /**
     * 获取指定一级key的会议系统设置
     * @param types 给定的一级key数组
     * @return
     */
    fun getConfigByType(types: Array<String>?): JsonObject? {
        // A null or empty types array gives null rather than an empty object. Keys missing from
        // the cache are skipped, so the result can still be empty.
        types?.takeIf {
            it.isNotEmpty()
        }?.let {
            return JsonObject().apply {
                val json = getConfig()
                for (type in it) {
                    if (json[type] != null) {
                        add(type, json[type])
                    }
                }
            }
        }
        return null
    }

    /**
     * 将SE下发的整个设置配置整个缓存起来
     * @param obj    整个设置配置
     */
    fun saveAllConfig(obj: JsonObject) {
        DataStore.put("${SettingsApi.settingsProxy.getUserId()}_key_settings", Gson().toJson(obj))
    }

    /**
     * 将SE下发的指定设置配置更新到缓存里面
     * @param type          配置类型
     * @param obj     当前配置项下的子key
     */
    fun updateConfig(type: String, obj: JsonObject) {
        getConfig().run {
            // Removing before adding moves the replaced entry to the end of the object's key
            // order.
            if (get(type) != null) {
                remove(type)
            }
            add(type, obj)
            saveAllConfig(this)
        }
    }
}
