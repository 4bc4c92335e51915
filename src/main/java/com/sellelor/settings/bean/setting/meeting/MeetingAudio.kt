/*
 * Builds the meeting audio group: a mute switch bound to confSet?.confMute and an option list
 * bound to confSet?.relieveMute. Unlike the AI, interaction and video groups, it applies no usable
 * filter. Both items are always returned, so Meeting's empty-group filter never drops this group.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

class MeetingAudio : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun showDivider() = true

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_audio)

    /**
     * The return type List<SettingItem> still meets the List<ISettingItem> contract because
     * Kotlin's List is covariant. Each option's positive value is the number stored when that
     * option is picked: the participants option maps to 1 and the host option to 0.
     */
    override fun getSettings(): List<SettingItem> = listOf(
            createSettingItemBuilder(
                "confMute",
                confSet?.confMute
            )
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_audio_mute))
                .setShowDivider(true)
                .build(),
            createSettingItemBuilder(
                "relieveMute",
                confSet?.relieveMute
            )
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_meeting_audio_unmute))
                .setOptions(
                    listOf(
                        SettingItem.Builder()
                            .setName(getString(R.string.gnet_setting_meeting_audio_unmute_participants))
                            .setPositiveValue(1)
                            .build(),
                        SettingItem.Builder()
                            .setName(getString(R.string.gnet_setting_meeting_audio_unmute_host))
                            .setPositiveValue(0)
                            .build()
                    )
                )
                .setShowDivider(true)
                .build()
        )
}
