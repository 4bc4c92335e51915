/*
 * Assembles the meeting settings section as a group of eight sub-groups, kept in the order listed,
 * and shows a divider after it.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem

class Meeting : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting)

    /**
     * New sub-group objects are made on each call, so each one reads confSet again; MeetingJoin,
     * for example, drops out when its proxy check turns the join option off.
     */
    override fun getSettings(): List<ISettingItem> = listOf(
            MeetingAudio(),
            MeetingVideo(),
            MeetingJoin(),
            MeetingShare(),
            MeetingIn(),
            MeetingInteraction(),
            MeetingAI(),
            MeetingRecord()
        )
            // Only groups that contain at least one setting are shown
            .filter { it.getSettings().isNotEmpty() }

    override fun showDivider(): Boolean = true
}
