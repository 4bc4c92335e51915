/*
 * Builds the join group, whose content depends on SettingsApi.settingsProxy. When the proxy
 * enables meeting join, the group holds one switch bound to confSet?.parJoinConfLogined. Otherwise
 * the group is empty and Meeting leaves it out. A private helper also builds an isFreeJoin option
 * list whose bound value depends on the account type.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.Status
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

class MeetingJoin : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_join)

    /**
     * The proxy is asked on every call, so the group appears or disappears as that flag changes
     * between calls. An empty arrayListOf() is returned rather than a list holding a disabled
     * item.
     */
    override fun getSettings(): List<ISettingItem> =
            if (SettingsApi.settingsProxy.enableMeetingJoin())
                listOf(
                    createSettingItemBuilder(
                        "parJoinConfLogined",
                        confSet?.parJoinConfLogined
                    )
                        .setType(ISettingItem.Type.SWITCH)
                        .setName(getString(R.string.gnet_setting_meeting_join_login))
                        .setShowDivider(true)
                        .build()
                )
            else
                arrayListOf()

    private fun getJoinSetting(): SettingItem {
        // For a free account the item is bound to a fixed Status("0", true) instead of the
        // conference value, so confSet?.isFreeJoin is not read at all in that case.
        val free = if (SettingsApi.settingsProxy.isFreeAccount()) {
            Status("0", true)
        } else {
            confSet?.isFreeJoin
        }

        // Builds three choices with values 1, 0 and 2. The third, the 30-minute limit, is built
        // with setUsable(false).
        return createSettingItemBuilder("isFreeJoin", free)
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_join_time))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_join_time_free))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_join_time_limit))
                        .setPositiveValue(0)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_join_time_limit_30))
                        .setPositiveValue(2)
                        .setUsable(false)
                        .build()
                )
            )
            .build()
    }
}
