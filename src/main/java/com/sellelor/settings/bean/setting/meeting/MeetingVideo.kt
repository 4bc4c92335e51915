/*
 * Builds the video group. getSettings lists a conference-mode option list and a beauty switch,
 * then keeps only the usable items. A further helper builds a videoControl option list with host
 * and participant choices, each with its own stored value.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

class MeetingVideo : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_video)

    /**
     * Since beauty carries setUsable(false), the filter removes it every time, so at most the mode
     * list is returned. Taking out the filter would keep the beauty switch in the returned list.
     */
    override fun getSettings(): List<ISettingItem> = listOf(
            getVideoConfModeSetting(),
            createSettingItemBuilder(
                "beauty",
                confSet?.beauty
            )
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_video_beauty))
                .setShowDivider(true)
                .setUsable(false)
                .build()
        ).filter { it.usable }

    /**
     * Builds three choices for videoConferenceMode with falling values: free is 2, required is 1
     * and unusable is 0. A stored 1 therefore selects the middle option.
     */
    private fun getVideoConfModeSetting(): SettingItem {
        return createSettingItemBuilder(
            "videoConferenceMode",
            confSet?.videoConferenceMode
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_video_mode))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_video_mode_free))
                        .setPositiveValue(2)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_video_mode_required))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_video_mode_unuseable))
                        .setPositiveValue(0)
                        .build()
                )
            )
            .setShowDivider(true)
            .build()
    }

    /**
     * Binds to videoControl: the host option stores 1 and the participants option stores 2, and no
     * choice maps to 0.
     */
    private fun getVideoControlSetting(): SettingItem {
        return createSettingItemBuilder(
            "videoControl",
            confSet?.videoControl
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_video_permission))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_video_permission_host))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_video_permission_participants))
                        .setPositiveValue(2)
                        .build()
                )
            )
            .setShowDivider(true)
            .build()
    }

}
