/*
 * Builds the recording group, which holds one option list keyed "autoRecord" that chooses between
 * automatic (1) and manual (0) recording. The list always holds exactly one item, so Meeting's
 * empty-group filter keeps this group.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

class MeetingRecord : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_record)

    override fun getSettings(): List<ISettingItem> = listOf(getRecordOpenSetting())

    /**
     * The enabled state comes from isInMeeting() at build time: inside a meeting the item is built
     * disabled. It picks up a later change only when getSettings runs again and rebuilds it.
     */
    private fun getRecordOpenSetting(): SettingItem {
        return createSettingItemBuilder(
            "autoRecord",
            confSet?.autoRecord
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_record_mode))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_record_mode_auto))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_record_mode_manual))
                        .setPositiveValue(0)
                        .build()
                )
            )
            .setEnabled(!isInMeeting())
            .setShowDivider(true)
            .build()
    }
}
