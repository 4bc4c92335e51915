/*
 * Turns the phone section of the settings data into a list of setting rows for display. Each row
 * is built from one field of the object returned by getPhoneSet() and tagged with the phoneset
 * parent key. A row's usability follows the phone flag and, for dependent rows, the switch they
 * depend on. Rows that are not usable are dropped from the list. The group as a whole reports
 * usable only once the settings proxy says phone data has loaded.
 */
package com.sellelor.settings.bean.setting.phone

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SetType
import com.sellelor.settings.bean.base.SettingItem

class Phone : AbsSettingGroup(), ISettingItem {
    override fun getSettingName() = getString(R.string.gnet_setting_phone)

    override fun getSettings(): List<ISettingItem> {
        // Only the exact string "1" enables the rows; a missing phone set, a null field or any
        // other value such as "0" leaves every row unusable.
        val phoneEnabled = getPhoneSet()?.phone?.v == "1"
        // The list is rebuilt on every call and then filtered by usable, so rows that fail their
        // check are removed rather than shown disabled. For example, with phone "1" and
        // call_forward "0", forward_num fails its check and is left out. rec_rt is likewise left
        // out unless rec_permission is "1". With no phone set at all, the result is empty.
        return mutableListOf(
            createSettingItemBuilder("call_forward", getPhoneSet()?.call_forward)
                .setType(Type.SWITCH)
                .setParentKey(SetType.phoneset.type)
                .setName(getString(R.string.gnet_setting_phone_call_forward))
                .setHint(getString(R.string.gnet_setting_phone_call_forward_hint))
                .setShowDivider(true)
                .setUsable(phoneEnabled)
                .build(),
            createSettingItemBuilder("forward_num", getPhoneSet()?.forward_num)
                .setType(Type.NUMBER)
                .setParentKey(SetType.phoneset.type)
                .setName(getString(R.string.gnet_setting_phone_forward_num))
                .setValue2(getPhoneSet()?.forward_num?.v)
                .setUsable(phoneEnabled && (getPhoneSet()?.call_forward?.v ?: "0") == "1")
                .setShowDivider(true)
                .build(),
            createSettingItemBuilder("rec_permission", getPhoneSet()?.rec_permission)
                .setType(Type.SWITCH)
                .setParentKey(SetType.phoneset.type)
                .setName(getString(R.string.gnet_setting_phone_rec))
                .setUsable(phoneEnabled)
                .setShowDivider(false)
                .build(),
            createSettingItemBuilder("rec_rt", getPhoneSet()?.rec_rt)
                .setType(Type.OPTIONS)
                .setParentKey(SetType.phoneset.type)
                .setName(getString(R.string.gnet_setting_phone_rec_rt))
                .setUsable(phoneEnabled && getPhoneSet()?.rec_permission?.v == "1")
                .setOptions(
                    mutableListOf(
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_phone_rec_rt_forever)).setPositiveValue(-1).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_phone_rec_rt_30)).setPositiveValue(30).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_phone_rec_rt_60)).setPositiveValue(60).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_phone_rec_rt_90)).setPositiveValue(90).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_phone_rec_rt_120)).setPositiveValue(120).build()
                    )
                )
                .setShowDivider(true)
                .build(),
            createSettingItemBuilder("dnd", getPhoneSet()?.dnd)
                .setParentKey(SetType.phoneset.type)
                .setType(Type.SWITCH)
                .setName(getString(R.string.gnet_setting_phone_dnd))
                .setHint(getString(R.string.gnet_setting_phone_dnd_hint))
                .setUsable(phoneEnabled)
                .setShowDivider(true)
                .build()
        ).filter { it.usable }
    }


    override fun showDivider() = false

    /**
     * Both conditions must hold: the inherited usability check and the proxy's phoneLoaded result.
     */
    override fun isUsable() = super.isUsable() && isPhoneLoaded()

    private fun isPhoneLoaded() = SettingsApi.settingsProxy.phoneLoaded()
}
