/*
 * Builds the in-meeting group of six items: co-host and rename switches, then participant-list,
 * chat and barrage-position option lists, then a sound-message switch with a hint. Each item is
 * keyed by a string and bound to the confSet field of the same name. The three option lists come
 * from private helpers. No usable filter is applied, so all six items are returned on every call.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

class MeetingIn : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_in)

    /**
     * Items keep this list order. Rename, chat and barrage-position are the only ones built
     * without setShowDivider(true), while the sound-message switch is the only one here that
     * carries a hint.
     */
    override fun getSettings(): List<SettingItem> = listOf(
            createSettingItemBuilder(
                "jointHost",
                confSet?.jointHost
            )
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_in_co_host))
                .setShowDivider(true)
                .build(),
            getUserShowSetting(),
            createSettingItemBuilder("rename", confSet?.rename)
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_in_rename))
                .build(),
            getChatSetting(),
            getDanmuSetting(),
            createSettingItemBuilder("muteSoundMsg", confSet?.muteSoundMsg)
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_in_sound))
                .setHint(getString(R.string.gnet_setting_meeting_in_sound_hint))
                .setShowDivider(true)
                .build()
        )

    /**
     * Builds three choices for showWholeAttendList with values 1, 2 and 0, in that order, so an
     * option's position and its stored value differ. For example, a stored 2 selects the second
     * option (the limited participant list), and a stored 0 selects the last option (the host
     * limit).
     */
    private fun getUserShowSetting(): SettingItem {
        return createSettingItemBuilder(
            "showWholeAttendList",
            confSet?.showWholeAttendList
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_in_partlist))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_all))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_partlist_limit))
                        .setPositiveValue(2)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_host_limit))
                        .setPositiveValue(0)
                        .build()
                )
            )
            .setShowDivider(true)
            .build()
    }

    /**
     * Binds two choices to isFreeChat: the chat_all option stores 1 and the chat_host option
     * stores 0. Unlike the participant-list item, this one has no divider.
     */
    private fun getChatSetting(): SettingItem {
        return createSettingItemBuilder(
            "isFreeChat",
            confSet?.isFreeChat
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_in_chat))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_chat_all))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_chat_host))
                        .setPositiveValue(0)
                        .build()
                )
            )
            .build()
    }

    /**
     * Binds two choices to barrageShowLocation: the top option stores 0 and the bottom-left option
     * stores 1. Here the first choice carries the lower value, the reverse of the chat item.
     */
    private fun getDanmuSetting(): SettingItem {
        return createSettingItemBuilder(
            "barrageShowLocation",
            confSet?.barrageShowLocation
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_in_barrage_position))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_barrage_position_top))
                        .setPositiveValue(0)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_in_barrage_position_left_bottom))
                        .setPositiveValue(1)
                        .build()
                )
            )
            .build()
    }
}
