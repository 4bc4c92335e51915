/*
 * Backs the meeting settings screen: assigning currentConfSetting loads the config data a settings
 * group is edited against. applyConfChanges turns a user's edit into stored values and passes each
 * changed item to onItemChanged. onItemChanged notifies observers, skips local-only keys, saves
 * the change through SettingsApi and, when a conference exists and this user is master, pushes it
 * to the meeting with updateMeeting. A meeting status listener is registered in init and removed
 * in onCleared.
 */
package com.sellelor.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.ConfigData
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SetType
import com.sellelor.settings.bean.base.SettingItem
import com.google.gson.Gson
import org.json.JSONObject

class SettingsViewModel : BaseViewModel() {

    /**
     * Only ever posts true, when a status of 3 or below arrives; it never posts false.
     */
    val meetingStatusResult = MutableLiveData<Boolean>()

    private val meetinStatusListener = object : SettingsApi.OnMeetingStatusListener {
        override fun onStatus(status: Int) {
            if (status <= 3) {
                meetingStatusResult.postValue(true)
            }
        }
    }

    companion object {
        private const val TAG = "ConfSettingViewModel"
    }

    /**
     * updateMeeting serializes the configData held here, and onItemChanged requires this to be a
     * non-null AbsSettingGroup.
     */
    var currentConfSetting: ISettingItem? = null
        set(value) {
            // Each assignment of a group reloads its configData before it is stored, so it
            // reflects the latest settings.
            if (value != null && value is AbsSettingGroup) {
                value.configData = getConfigData()
            }
            field = value
        }
    private val gson by lazy { Gson() }

    init {
        SettingsApi.addMeetingStatusListener(meetinStatusListener)
    }

    /**
     * A null or empty string, which is always the case for non-masters, falls back to
     * SettingsApi.getConfig for the common and conferenceset types.
     */
    private fun getConfigData(): ConfigData? {
        val settingsJson: String? =
            if (SettingsApi.settingsProxy.isSelfMaster()) {
                SettingsApi.settingsProxy.getMeetingSettings()
            } else {
                ""
            }
        if (settingsJson.isNullOrEmpty()) {
            return SettingsApi.getConfig(arrayOf(SetType.common.type, SetType.conferenceset.type))
        }
        return gson.fromJson(settingsJson, ConfigData::class.java)
    }

    private fun onItemChanged(item: SettingItem) {
        if (item.type == ISettingItem.Type.MEETING_INFO) {
            item.notifyValue2Changed()
        } else {
            item.notifyValueChanged()
        }

        // Local-only keys stop here after observers are notified, so they are never saved or
        // synced to the meeting.
        if (SettingsApi.isLocalSetting(item.key)) return
        if (!SettingsApi.settingsProxy.isConferenceCreated()) {
            // Throws if no setting has been assigned yet, before any cast or save is attempted.
            currentConfSetting!!
            SettingsApi.updateSettings(viewModelScope, currentConfSetting as AbsSettingGroup, item)
        } else {
            currentConfSetting!!
            SettingsApi.updateSettings(viewModelScope, currentConfSetting as AbsSettingGroup, item)
            if (SettingsApi.settingsProxy.isSelfMaster()) {
                updateMeeting(item)
            }
        }
    }


    /**
     * Sends three JSON strings: each key under the item's parent mapped to its "v" field, the
     * whole config, and only the edited item's raw value nested under its parent. Example: parent
     * "a" holding {"x":{"v":1}} and item "x" gives {"x":1}, the full config, and
     * {"a":{"x":{"v":1}}}.
     */
    private fun updateMeeting(item: SettingItem) {
        if (currentConfSetting == null) return

        try {
            val parentKey = item.parentKey
            val allSettingValue = Gson().toJson((currentConfSetting as AbsSettingGroup).configData)

            //取源值的
            val allSettingsJSONObject = JSONObject(allSettingValue)
            val parentJsonObject = allSettingsJSONObject.optJSONObject(parentKey)

            //同步更新的项源值
            val parentTcs = JSONObject()
            parentTcs.put(item.key, parentJsonObject?.opt(item.key))
            val realJosn = JSONObject()
            realJosn.put(parentKey, parentTcs)

            //更新的项显示值
            val allSetJsonObject = JSONObject()
            parentJsonObject?.keys()?.forEach { key ->
                val jsonSetValue = parentJsonObject.opt(key) as JSONObject?
                allSetJsonObject.put(key, jsonSetValue?.opt("v"))
            }

            SettingsApi.settingsProxy.dispatchSyncConfigChanged(allSetJsonObject.toString(), allSettingsJSONObject.toString(), realJosn.toString())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the value for the edit from the item's checked state, then calls onItemChanged for
     * each affected item.
     */
    fun applyConfChanges(confSetting: SettingItem) {
        if (confSetting.getItemType() == ISettingItem.Type.OPTIONS) {
            // Each option is saved on its own. The content joins checked names with "+", so
            // checking A and C gives "A+C".
            if (confSetting.multiSelect) {
                var contentBuilder = StringBuilder()
                confSetting.options?.let {
                    it.forEach {
                        if (it.isChecked) {
                            contentBuilder = contentBuilder.append(it.name).append("+")
                            it.value = it.positiveValue
                        } else {
                            it.value = it.negativeValue
                        }
                        onItemChanged(it)
                    }
                }
                // Removes the trailing "+" left after the last checked name. With nothing checked
                // the content is empty.
                if (contentBuilder.isNotEmpty()) {
                    contentBuilder = contentBuilder.deleteCharAt(contentBuilder.length - 1)
                }
                confSetting.content = contentBuilder
            } else {
                // The last checked option wins. If none is checked, content and value keep their
                // old state but the item is still saved.
                confSetting.options?.forEach {
                    if (it.isChecked) {
                        confSetting.content = it.name
                        confSetting.value = it.positiveValue
                    }
                }
                onItemChanged(confSetting)
            }
        } else if (confSetting.getItemType() == ISettingItem.Type.MEETING_INFO) {
            onItemChanged(confSetting)
        } else {
            // A null isChecked counts as unchecked and takes negativeValue.
            confSetting.value = if (confSetting.isChecked == true) confSetting.positiveValue else confSetting.negativeValue
            onItemChanged(confSetting)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init, so SettingsApi no longer holds this view model
        // once it is cleared.
        SettingsApi.removeMeetingStatusListener(meetinStatusListener)
    }
}
