package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem

class MeetingInteraction : AbsSettingGroup(), ISettingItem {
    override val itemType: ISettingItem.Type
        get() = ISettingItem.Type.GROUP

    override val settingName: CharSequence
        get() = getString(R.string.gnet_setting_meeting_interaction)

    /**
     * This group has a single switch, "redEnvelope". If that switch is not usable, the filter
     * leaves an empty list and Meeting hides the group.
     */
    override val settings: List<ISettingItem>
        get() = listOf(
            createSettingItemBuilder(
                "redEnvelope",
                confSet?.redEnvelope
            )
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_interaction_red_pactet))
                .setShowDivider(true)
                .build()
        ).filter { it.usable }
}
