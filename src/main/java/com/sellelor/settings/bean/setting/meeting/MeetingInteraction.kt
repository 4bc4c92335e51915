/*
 * Builds the interaction group, which holds a single red-envelope switch bound to
 * confSet?.redEnvelope. If the usable filter removes that switch, the list is empty and Meeting
 * drops the whole group.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem

class MeetingInteraction : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_interaction)

    override fun getSettings(): List<ISettingItem> = listOf(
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
