/*
 * Builds the sharing group from three option lists, in this order: who may share, who may add
 * notes, and watermarking. Each list is keyed by a string and bound to the confSet field of the
 * same name. No usable filter is applied, so all three lists are always returned.
 */
package com.sellelor.settings.bean.setting.meeting

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

class MeetingShare : AbsSettingGroup(), ISettingItem {
    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_meeting_share)

    /**
     * The order of this list sets the order of the items, not the order in which the helper
     * methods are declared below.
     */
    override fun getSettings(): List<ISettingItem> = listOf(
            getShareUserSetting(),
            getShareCommentSetting(),
            getShareSafeSetting()
        )

    /**
     * Maps the watermark none option to 0 and the use option to 1. It is the last item and the
     * only one in this group built without a divider.
     */
    private fun getShareSafeSetting(): SettingItem {
        return createSettingItemBuilder(
            "watermark",
            confSet?.watermark
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_share_watermark))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_share_watermark_none))
                        .setPositiveValue(0)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_share_watermark_use))
                        .setPositiveValue(1)
                        .build()
                )
            )
            .build()

    }

    /**
     * shareNotes stores 1 when everyone may add notes and 0 when only the host may, with the
     * options listed in that order.
     */
    private fun getShareCommentSetting(): SettingItem {
        return createSettingItemBuilder(
            "shareNotes",
            confSet?.shareNotes
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_share_note))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_share_note_all))
                        .setPositiveValue(1)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_share_note_host))
                        .setPositiveValue(0)
                        .build()
                )
            )
            .setShowDivider(true)
            .build()
    }

    /**
     * Values here run the opposite way from shareNotes: the power_all option stores 0 and the
     * speaker option stores 1. So a stored 0 does not mean host-only across items, and each item's
     * option list must be read on its own.
     */
    private fun getShareUserSetting(): SettingItem {
        return createSettingItemBuilder(
            "share",
            confSet?.share
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_meeting_share_power))
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_share_power_all))
                        .setPositiveValue(0)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_meeting_share_power_speaker))
                        .setPositiveValue(1)
                        .build()
                )
            )
            .setShowDivider(true)
            .build()
    }
}
