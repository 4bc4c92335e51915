/*
 * Builds the root settings group, whose child groups are created anew on each getSettings call in
 * a fixed order: Meeting, then General only when the proxy enables common settings, then Invite
 * only when its own item list is non-empty, then Video.
 */
package com.sellelor.settings.bean.setting

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.setting.general.General
import com.sellelor.settings.bean.setting.invite.Invite
import com.sellelor.settings.bean.setting.meeting.Meeting
import com.sellelor.settings.bean.setting.video.Video

/**
 * 项目各设置属性定义
 */
class Settings : AbsSettingGroup(), ISettingItem {
    override fun getSettingName(): CharSequence? = getString(R.string.gnet_setting_title)

    override fun getSettings(): MutableList<ISettingItem> {
        val list = mutableListOf<ISettingItem>()
        list.add(Meeting())
        if (SettingsApi.settingsProxy.enableCommonSetting()) list.add(General())
        val invite = Invite()
        if (invite.getSettings().isNotEmpty()) list.add(invite)  //无可用设置项时不添加此选项卡
        list.add(Video())
        return list
    }

    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP
}
