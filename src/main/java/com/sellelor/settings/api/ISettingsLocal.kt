/*
 * Stores settings that live only on the device in DataStore and sorts setting keys into groups.
 * Attribute lists the device-only keys, each with a default string. get and save read and write
 * these values by key and log each access. isLocalSetting and isPreMeetingSetting each search
 * their enum's keys one by one for the given key.
 */
package com.sellelor.settings.api

import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore

internal interface ISettingsLocal {

    /**
     * 本地用到的属性
     */
    enum class Attribute(val key: String, val default: String) {
        videoModeType("videoModeType", "0")
    }

    /**
     * The cast expects the stored value to be a String. When nothing is stored, the enum default
     * is returned, for example "0" for videoModeType.
     */
    fun get(attribute: Attribute) = (DataStore.get(attribute.key, attribute.default) as String).also {
        LogUtil.i("SettingsApi", "get $attribute value is $it, default is ${attribute.default}")
    }

    fun save(attribute: Attribute, value: String) {
        DataStore.put(attribute.key, value)
        LogUtil.i("SettingsApi", "save $attribute value is $value")
    }

    /**
     * Matching is exact and case-sensitive against each attribute's key string.
     */
    fun isLocalSetting(key: String): Boolean {
        var isLocal = false
        for (attribute in Attribute.values()) {
            if (attribute.key == key) {
                isLocal = true
                break
            }
        }
        LogUtil.i("SettingsApi", "$key is localSetting : $isLocal")
        return isLocal
    }

    /**
     * Keys of the settings in the pre-meeting group. Each key string is the same as its constant
     * name.
     */
    enum class PreMeetingAttribute(val key: String) {
        theme("theme"),
        clientLanguage("clientLanguage"),
        schedulePush("schedulePush"),
        showMsgDetails("showMsgDetails"),
        confLength("confLength"),
        scheduleVisible("scheduleVisible"),
        remindAhead("remindAhead"),
        chatMsgNotify("chatMsgNotify"),
        autoRecord("autoRecord")
    }

    fun isPreMeetingSetting(key: String): Boolean {
        var isPreMeeting = false
        for (attribute in PreMeetingAttribute.values()) {
            if (attribute.key == key) {
                isPreMeeting = true
                break
            }
        }
        LogUtil.i("SettingsApi", "$key is preMeetingSetting : $isPreMeeting")
        return isPreMeeting
    }
}
