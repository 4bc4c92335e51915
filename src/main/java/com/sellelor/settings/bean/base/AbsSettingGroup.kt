/*
 * Base for a settings group: on construction it loads the common and conferenceset sections, keeps
 * a copy, and exposes both sections to subclasses. Items built here are bound to one Status each,
 * and their listener writes changes back into it. Usable and enabled states roll up recursively
 * through getSettings.
 */
package com.sellelor.settings.bean.base

import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.Common
import com.sellelor.settings.bean.Conferenceset
import com.sellelor.settings.bean.ConfigData
import com.sellelor.settings.bean.Status
import java.io.Serializable

abstract class AbsSettingGroup : Serializable {
    companion object {
        fun getString(resId: Int): String {
            return SettingsApi.appContext.resources.getString(resId)
        }

        fun getString(resId: Int, vararg formatArgs: Any?): String {
            return SettingsApi.appContext.resources.getString(resId, *formatArgs)
        }
    }

    var common: Common? = null
    var confSet: Conferenceset? = null
    abstract fun getSettings(): List<ISettingItem>

    /**
     * A null status gives a usable, clickable item with a null value, and a non-numeric v also
     * gives null; each change stores the new int back into v as a string.
     */
    fun createSettingItemBuilder(key: String = "", status: Status? = null): SettingItem.Builder {
        return SettingItem.Builder().setKey(key).setValue(status?.v?.toIntOrNull())
            .setUsable(status == null || status.h != true)
            .setDisableClick(status != null && status.l == true).setOnValueChangedListener(
                object : SettingItem.OnValueChangedListener {
                    override fun onValueChanged(value: Int) {
                        status?.v = value.toString()
                    }
                })
    }

    private var oldConfig: ConfigData? = null
    open var configData: ConfigData? = null
        set(value) {
            // oldConfig keeps the object passed in, while field gets a copy with its own common
            // and conferenceset objects.
            oldConfig = value
            field = value?.copy(
                common = value.common?.copy(),
                conferenceset = value.conferenceset?.copy()
            )
            // These are re-pointed on every assignment, so they follow the current copy and become
            // null when value is null.
            confSet = field?.conferenceset
            common = field?.common
        }

    /**
     * This assignment runs the open setter during base construction, so an override runs before
     * the subclass's own initializers.
     */
    init {
        configData =
            SettingsApi.getConfig(arrayOf(SetType.common.type, SetType.conferenceset.type))
    }

    /**
     * A group is enabled only if it is usable and some child group is enabled or some leaf is
     * enabled; non-group children are cast to SettingItem.
     */
    open fun isEnabled(): Boolean {
        if (!isUsable()) return false
        if (getSettings().filter { it.isGroup() }
                .any { (it as AbsSettingGroup).isEnabled() }) return true
        if (getSettings().filter { !it.isGroup() }
                .any { (it as SettingItem).enabled }) return true
        return false
    }

    open fun isInMeeting(): Boolean {
        return SettingsApi.settingsProxy.isConferenceCreated()
    }

    /**
     * Returns true if any child group or leaf is usable, so a group with no settings is unusable.
     */
    open fun isUsable(): Boolean {
        if (getSettings().filter { it.isGroup() }
                .any { (it as AbsSettingGroup).isUsable() }) return true
        if (getSettings().filter { !it.isGroup() }
                .any { (it as SettingItem).usable }) return true
        return false
    }

    open fun showDivider(): Boolean {
        return false
    }
}
