/*
 * Builds the meeting AI group from two switches, keyed "subtitles" and "rstt", each bound to the
 * confSet field of the same name, and keeps only the switches marked usable.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem

class MeetingAI : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_ai)

    /**
     * Because rstt is built with setUsable(false), the filter always removes it, so the returned
     * list holds at most the subtitles switch.
     */
    override fun getSettings(): List<ISettingItem> = listOf(
            createSettingItemBuilder(
                "subtitles",
                confSet?.subtitles
            )
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_ai_subtitles))
                .setShowDivider(true)
                .build(),
            createSettingItemBuilder("rstt", confSet?.rstt)
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_meeting_ai_record))
                .setUsable(false)
                .setShowDivider(true)
                .build()
        ).filter { it.usable }
}
