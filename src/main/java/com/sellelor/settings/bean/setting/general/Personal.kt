/*
 * Builds the personal settings group from confSet: a switch for contact auto-update, and a picker
 * for its frequency. Each item's usability is decided from the "v" strings on confSet, with a null
 * field or a null confSet counted as "0". Unusable items are removed before the list is returned,
 * so the group can hold two, one or zero items.
 */
package com.sellelor.settings.bean.setting.general

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

/**
 * 个人设置
 */
internal class Personal : AbsSettingGroup(), ISettingItem {

    /**
     * The group title is read from a string resource.
     */
    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_general_personal)

    /**
     * Items are rebuilt on every call, so they reflect confSet as it is at that moment.
     */
    override fun getSettings(): List<ISettingItem> {
        // Day, week and month map to values 0, 1 and 2. For example, pContacts "1" with
        // pContactsAU "0" keeps the switch but drops the picker, which needs both values to be
        // "1".
        return listOf(
            // Contact auto-update 联系人自动刷新
            createSettingItemBuilder("pContactsAU", confSet?.pContactsAU)
                .setType(Type.SWITCH)
                .setName(getString(R.string.gnet_setting_general_personal_update))
                .setShowDivider(true)
                .setUsable((confSet?.pContacts?.v ?: "0") == "1")
                .build(),
            // Auto-update frequency 自动刷新频率
            createSettingItemBuilder("pContactsAUF", confSet?.pContactsAUF)
                .setType(Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_general_personal_frequency))
                .setOptions(
                    listOf(
                        // day
                        SettingItem.Builder()
                            .setName(getString(R.string.gnet_setting_general_personal_day))
                            .setPositiveValue(0)
                            .build(),
                        // week
                        SettingItem.Builder()
                            .setName(getString(R.string.gnet_setting_general_personal_week))
                            .setPositiveValue(1)
                            .build(),
                        // month
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_general_personal_month))
                            .setPositiveValue(2)
                            .build()
                    )
                )
                .setUsable(
                    (confSet?.pContacts?.v ?: "0") == "1" &&
                            (confSet?.pContactsAU?.v ?: "0") == "1"
                )
                .setShowDivider(true)
                .build()
        ).filter { it.usable } // filter unusable
    }

    /**
     * Returns true no matter how many items survive the filter.
     */
    override fun showDivider(): Boolean {
        return true
    }

}
