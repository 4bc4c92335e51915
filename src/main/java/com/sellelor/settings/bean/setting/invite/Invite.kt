/*
 * Defines the invite-and-notification group, whose items are built from confSet fields and keyed
 * through createSettingItemBuilder. getSettings picks what to show from two proxy flags. With
 * meeting ordering on, it builds the full list and keeps only usable items. With meeting ordering
 * off but hardware video on, it shows just the meeting-info item. With both off, it returns an
 * empty list, which the root Settings group takes as a reason to leave this tab out. Several items
 * can only be changed outside a meeting.
 */
package com.sellelor.settings.bean.setting.invite

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.settings.bean.setting.general.General

/**
 * 邀请与提醒相关设置定义
 */
class Invite : AbsSettingGroup(), ISettingItem {

    /**
     * Meeting-info item of type MEETING_INFO. Its current value is the string
     * meetingInfoShowScope.v passed through setValue2. String edits arrive through onValue2Changed
     * and are stored straight back; when confSet or the field is null, the edit is dropped.
     */
    private fun getMeetingInfoSetting(): SettingItem {
        val setting = confSet?.meetingInfoShowScope
        return createSettingItemBuilder("meetingInfoShowScope", setting)
                .setType(ISettingItem.Type.MEETING_INFO)
                .setName(getString(R.string.gnet_setting_invite_info))
                .setValue2(confSet?.meetingInfoShowScope?.v)
                .setShowDivider(true)
                .setOnValueChangedListener(object : SettingItem.OnValueChangedListener {
                    override fun onValue2Changed(value: String) {
                        confSet?.meetingInfoShowScope?.v = value
                    }
                })
                .build()
    }

    /**
     * Option values are minutes: 30, 60, 120 and 180 for the half-hour to three-hour choices.
     */
    private fun getAppDurationSetting(): SettingItem {
        return createSettingItemBuilder("confLength", confSet?.confLength)
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_invite_duration))
                .setShowDivider(true)
                .setOptions(listOf(
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_invite_duration_30m)).setPositiveValue(30).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_invite_duration_1h)).setPositiveValue(60).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_invite_duration_2h)).setPositiveValue(120).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_invite_duration_3h)).setPositiveValue(180).build()))
                .setEnabled(!isInMeeting())
                .build()
    }

    /**
     * Option values are 1 for internal-only visibility and 0 for public.
     */
    private fun getSchedulePowerSetting(): SettingItem {
        return createSettingItemBuilder("scheduleVisible", confSet?.scheduleVisible)
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_invite_schedule))
                .setOptions(listOf(
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_invite_schedule_inner)).setPositiveValue(1).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_invite_schedule_public)).setPositiveValue(0).build()))
                .setEnabled(!isInMeeting())
                .setShowDivider(true)
                .build()
    }

    /**
     * Reminder choices are in minutes before the meeting: -1 means no reminder and 0 means at
     * start; 3, 15 and 30 get their names from a format string below.
     */
    private fun getScheduleNoteSetting(): SettingItem {
        val options = listOf(
                SettingItem.Builder().setName(getString(R.string.gnet_setting_notification_remind_none)).setPositiveValue(-1).build(),
                SettingItem.Builder().setName(getString(R.string.gnet_setting_notification_remind_now)).setPositiveValue(0).build(),
                SettingItem.Builder().setPositiveValue(3).build(),
                SettingItem.Builder().setPositiveValue(15).build(),
                SettingItem.Builder().setPositiveValue(30).build()
        ).onEach {
            // onEach runs before setOptions and returns the same list, so only the positive values
            // get a label, with 15, for example, passed as the format argument; -1 and 0 keep
            // their fixed names.
            if (it.positiveValue > 0) {
                it.name = getString(R.string.gnet_setting_notification_remind_before, it.positiveValue)
            }
        }

        return createSettingItemBuilder("remindAhead", confSet?.remindAhead)
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_notification_remind))
                .setOptions(options)
                .setEnabled(!isInMeeting())
                .setShowDivider(true)
                .build()
    }

    /**
     * Unlike the other items, confSet.emailLang is not handed to createSettingItemBuilder. Its
     * value is converted here with General.languageValue, so "en" selects 1 and null or an unknown
     * code selects -1. The listener maps the index back with General.findLanguage.
     */
    private fun getEmailSetting(): SettingItem {
        val setting = confSet?.emailLang
        return createSettingItemBuilder("emailLang")
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_notification_email_language))
                .setValue(General.languageValue(setting?.v))
                .setOptions(listOf(
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_general_language_chinese)).setPositiveValue(General.chineseValue()).build(),
                        SettingItem.Builder().setName("English").setPositiveValue(General.englishValue()).build(),
                        SettingItem.Builder().setName("中文+English").setPositiveValue(General.zhEnValue()).build()
                ))
                .setOnValueChangedListener(object : SettingItem.OnValueChangedListener {
                    override fun onValueChanged(value: Int) {
                        // An index outside 0 to 2 stores null.
                        setting?.v = General.findLanguage(value)
                    }
                })
                .setUsable(false)
                .setHint(getString(R.string.gnet_setting_notification_email_hint))
                .setShowDivider(true)
                .build()
    }

    /**
     * Meeting reminder options use fixed labels with values -1, 0, 3 and 15 minutes.
     */
    private fun getMeetingNoteSetting(): SettingItem {
        return createSettingItemBuilder("confRemindAhead", confSet?.confRemindAhead)
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_notification_meeting))
                .setOptions(listOf(
                        SettingItem.Builder().setName("不提醒").setPositiveValue(-1).build(),
                        SettingItem.Builder().setName("会议开始时").setPositiveValue(0).build(),
                        SettingItem.Builder().setName("3分钟前").setPositiveValue(3).build(),
                        SettingItem.Builder().setName("15分钟前").setPositiveValue(15).build()
                ))
                .setUsable(false)
                .build()
    }

    /**
     * Multi-select item whose options are themselves keyed items for isInviteHardVideo and
     * isInviteBox rather than fixed values. The hardware option's usable flag follows the proxy's
     * enableHardwareVideo, while the box option keeps the builder's default.
     */
    private fun getInviteeClient(): SettingItem {
        return SettingItem.Builder()
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_invite_client))
                .setMultiSelect(true)
                .setOptions(listOf(
                        createSettingItemBuilder("isInviteHardVideo", confSet?.isInviteHardVideo)
                                .setName(getString(R.string.gnet_setting_invite_client_hardware))
                                .setUsable(SettingsApi.settingsProxy.enableHardwareVideo())
                                .build(),
                        createSettingItemBuilder("isInviteBox", confSet?.isInviteBox)
                                .setName(getString(R.string.gnet_setting_invite_client_box))
                                .build()
                ))
                .setUsable(false)
                .setShowDivider(true)
                .build()
    }

    /**
     * Chat notification values are 0 for all messages, 1 for mentions only and 2 for none.
     */
    private fun getMsgNotifySettings(): SettingItem {
        return createSettingItemBuilder("chatMsgNotify", confSet?.chatMsgNotify)
                .setType(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_notification_chat))
                .setOptions(listOf(
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_notification_chat_all)).setPositiveValue(0).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_notification_chat_at)).setPositiveValue(1).build(),
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_notification_chat_none)).setPositiveValue(2).build()
                ))
                .setEnabled(!isInMeeting())
                .setShowDivider(true)
                .build()
    }

    override fun getSettingName(): CharSequence? {
        return getString(R.string.gnet_setting_invite_notification)
    }

    override fun getItemType(): ISettingItem.Type {
        return ISettingItem.Type.GROUP
    }

    override fun getSettings(): MutableList<ISettingItem> {
        val list = mutableListOf<ISettingItem>()
        // The two conditions can never both hold, so the meeting-info item is added at most once:
        // here when only hardware video is on, or in the full list below.
        if (SettingsApi.settingsProxy.enableHardwareVideo() && !SettingsApi.settingsProxy.enableMeetingOrder())
            list.add(getMeetingInfoSetting())
        if (SettingsApi.settingsProxy.enableMeetingOrder()) {
            // All ten items are built before filtering; filter keeps the listed order and drops
            // items that are not usable.
            list.addAll(listOf(
                    getMeetingInfoSetting(),
                    getAppDurationSetting(),
                    getSchedulePowerSetting(),
                    createSettingItemBuilder("schedulePush", confSet?.schedulePush)
                            .setType(ISettingItem.Type.SWITCH)
                            .setName(getString(R.string.gnet_setting_notification_schedule_push))
                            .setEnabled(!isInMeeting())
                            .build(),
                    getMeetingNoteSetting(),
                    getEmailSetting(),
                    getInviteeClient(),
                    getScheduleNoteSetting(),
                    getMsgNotifySettings(),
                    createSettingItemBuilder("showMsgDetails", confSet?.showMsgDetails)
                            .setType(ISettingItem.Type.SWITCH)
                            .setName(getString(R.string.gnet_setting_notification_chat_detail))
                            .setEnabled(!isInMeeting())
                            .setShowDivider(true)
                            .build()
                ).filter { it.usable })
        }

        // Empty when both proxy flags are off.
        return list
    }


}
