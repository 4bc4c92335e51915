/*
 * Holds a set of synced meeting settings, mostly Int flags where 1 means on and 0 means off, and
 * tells a listener when they change. initConfig seeds some of them from a CmdlineBean and derives
 * three flags from a role string separated by "|". updateConfig(SettingBean) applies pushed
 * settings whose values arrive as strings. toValue parses those strings, and a
 * SyncPropertyCallBack method fires only when a stored value actually changes.
 * updateConfig(MeetingSyncConfig) merges the non-null values of another instance into this one in
 * the same way.
 */
package com.cydelix.config

import com.sellelor.common.utils.LogUtil
import com.cydelix.data.CmdlineBean
import com.cydelix.meeting.bean.SettingBean
import com.cydelix.service.bean.UserCustomizedRole

/**
 * A null field means no value has been stored yet. The non-null Int fields start at fixed
 * defaults, so barrageShowLocation's -1 differs from the fallback 1 and from most parsed values,
 * and its first update normally fires the callback.
 */
class MeetingSyncConfig {
    /**
     * 视频清晰度
     */
    var videoStandardSet: Int? = null

    /**
     * 控制本地摄像机：0无权利，1有
     */
    var videoControl: Int? = null

    /**
     * 水印
     */
    var watermark: Int? = null

    /**
     * 是否可以共享，0没权利，1有
     */
    var share: Int? = null

    /**
     * 是否可以标记，0没权利，1有
     */
    var shareNotes: Int? = null

    /**
     * 是否可以改名
     */
    var rename: Int? = null

    /**
     * 与会者id序列是否显示
     */
    var attendeeSeq: Int? = null


    /**
     * 查看所有与会者
     */
    var showWholeAttendList: Int? = null


    /**
     * 主持人设置与会者可解除禁言禁视
     */
    var relieveMute: Int? = null

    /**
     * 是否允许自由聊天
     */
    var isFreeChat: Int? = null


    /**
     * 连麦作者设置
     */
    var jointHost: Int? = null

    /**
     * 弹幕展示位置
     */
    var barrageShowLocation = -1

    /**
     * 互动卡片
     */
    var interactiveCard = 0

    /**
     * 红包
     */
    var redEnvelope = 0

    /**
     * 抽奖
     */
    var lottery: Int? = null

    /**
     * 签到
     */
    var signIn: Int? = null

    /**
     * 会议信息展示范围
     */
    var meetingInfoShowScope: String? = ""

    /**
     * 允许主持人转让
     */
    var transferHost: Int? = 1


    /**
     * 等候区开关
     */
    var waitingRoomSwitch = 0

    /**
     * 等候区显示范围
     */
    var waitingRoomWhoStay = 0

    /**
     * 等候区控制人
     */
    var waitingRoomController = 0

    /**
     * 自定义等候区
     */
    var waitingRoomCustom: String? = ""

    /**
     * 字幕开关
     */
    var subtitles = 0

    /**
     * 分组会议开关
     */
    var groupMeeting = 0

    /**
     * MCU混音静音
     */
    var mcuFollowMute = 0

    /**
     * Overwrites the listed fields without firing any callback. With a null bean, watermark,
     * shareNotes, showWholeAttendList and isFreeChat become 0, relieveMute becomes 0 through
     * toValue("0"), and the other assigned fields become null. Fields not assigned here, such as
     * rename, jointHost, lottery and the later ones, keep their values.
     */
    fun initConfig(bean: CmdlineBean?) {
        videoStandardSet = bean?.videoStandardSet
        videoControl = bean?.videoControl
        // isWaterMark is compared with true, so both a null bean and a false result give 0.
        watermark = if (bean?.isWaterMark() == true) 1 else 0
        share = bean?.share
        // 会议参会者作为角色列表都放在一个字段中，以"|"分隔
        val allUserCustomizedRoles = bean?.getRoleList()?.split("|")
        // contains matches whole entries of the split list, so a role string like "x|y" matches
        // "y" but not a part of an entry.
        shareNotes =
            if (allUserCustomizedRoles?.contains(UserCustomizedRole.ROLE_ENABLE_COMMENT) == true) 1 else 0

        attendeeSeq = bean?.attendeeSeq
        showWholeAttendList =
            if (allUserCustomizedRoles?.contains(UserCustomizedRole.ROLE_ENABLE_VIEW_USER_LIST) == true) 1 else 0
        // toValue accepts either a number or "true"/"false", so both forms map to 1 or 0. A
        // missing value is replaced by "0" and gives 0, while any other unparseable text gives
        // null.
        relieveMute = toValue(bean?.getAllowUserUnmute() ?: "0")
        isFreeChat =
            if (allUserCustomizedRoles?.contains(UserCustomizedRole.ROLE_ENABLE_CHAT) == true) 1 else 0

    }


    /**
     * Parses a setting string to Int: "2" gives 2, "true" gives 1 and "false" gives 0. Anything
     * else, including null or " 1" with a leading space, gives null. A parse failure is logged at
     * info level instead of being thrown.
     */
    private fun toValue(strValue: String?): Int? {
        return try {
            strValue?.toInt()
        } catch (e: NumberFormatException) {
            LogUtil.i("MeetingSyncConfig", e.message)
            if (strValue == "true") {
                1
            } else if (strValue == "false") {
                0
            } else {
                null
            }
        }
    }


    /**
     * Applies a pushed settings object field by field and skips each entry that is absent. When an
     * entry is present, its string v is parsed and stored only if it differs, and the callback
     * fires after the store so the listener sees the new state. Nullable fields can be reset to
     * null when v is missing or unparseable, while the non-null fields fall back to 1 or 0
     * instead.
     */
    fun updateConfig(bean: SettingBean?, back: SyncPropertyCallBack?) {
        // A null bean or a null conferenceset leaves every field untouched and fires nothing.
        val conferenceSet = bean?.conferenceset ?: return
        conferenceSet.videoStandardSet?.also {
            // videoStandardSet, videoControl, rename, jointHost, transferHost, groupMeeting and
            // mcuFollowMute are stored without firing any callback.
            val value = it.v?.let { it1 -> toValue(it1) }
            if (videoStandardSet != value) {
                videoStandardSet = value
            }
        }
        conferenceSet.videoControl?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (videoControl != value) {
                videoControl = value
            }
        }
        conferenceSet.watermark?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (watermark != value) {
                watermark = value
                back?.onWaterMarkChanged()
            }
        }
        conferenceSet.share?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (share != value) {
                share = value
                back?.onShareChanged()
            }
        }
        conferenceSet.shareNotes?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (shareNotes != value) {
                shareNotes = value
                back?.onShareNotesChanged()
            }
        }
        conferenceSet.attendeeSeq?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (attendeeSeq != value) {
                attendeeSeq = value
                back?.onAttendSeqChanged()
            }
        }
        conferenceSet.showWholeAttendList?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (showWholeAttendList != value) {
                showWholeAttendList = value
                back?.onShowAttendListChanged()
            }
        }
        conferenceSet.relieveMute?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (relieveMute != value) {
                relieveMute = value
                // Passes the stored value as a boolean, so 1 gives true and 0, 2 or null give
                // false.
                back?.onReliveMuteChanged(relieveMute == 1)
            }
        }
        conferenceSet.isFreeChat?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (isFreeChat != value) {
                isFreeChat = value
                back?.onFreeChatChanged()
            }
        }

        conferenceSet.rename?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (rename != value) {
                rename = value
            }
        }

        conferenceSet.jointHost?.also {
            val value = it.v?.let { it1 -> toValue(it1) }
            if (jointHost != value) {
                jointHost = value
            }
        }

        conferenceSet.barrageShowLocation?.also {
            // Falls back to 1 when v is missing or unparseable. Since the field starts at -1, a
            // first entry with v = null stores 1 and reports onBarragePosChanged(1).
            val value = it.v?.let { it1 -> toValue(it1) } ?: 1
            if (barrageShowLocation != value) {
                barrageShowLocation = value
                back?.onBarragePosChanged(value)
            }
        }


        conferenceSet.interactiveCard?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 1
            if (interactiveCard != value) {
                interactiveCard = value
                back?.onInteractiveCardChanged(value == 1)
            }
        }
        conferenceSet.redEnvelope?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 1
            if (redEnvelope != value) {
                redEnvelope = value
                back?.onRedEnvelopeChanged(value == 1)
            }
        }
        conferenceSet.lottery?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 1
            // lottery starts null and value here is never null, so the first lottery entry always
            // stores a value and fires onLotteryChanged. signIn below behaves the same way, and
            // transferHost is compared the same way but fires nothing.
            if (lottery == null || lottery != value) {
                lottery = value
                back?.onLotteryChanged(value == 1)
            }
        }

        conferenceSet.signIn?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 1
            if (signIn == null || signIn != value) {
                signIn = value
                back?.onSignInChanged(value == 1)
            }
        }

        conferenceSet.meetingInfoShowScope?.also {
            val value = it.v
            // The strings are compared directly. The field starts as "", so an incoming "" fires
            // nothing, while an incoming null replaces "" and fires the callback.
            if (meetingInfoShowScope != value) {
                meetingInfoShowScope = value
                back?.onMeetingInfoShowScopeChanged()
            }
        }

        conferenceSet.transferHost?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 1
            if (transferHost == null || transferHost != value) {
                transferHost = value
            }
        }
        conferenceSet.waitingRoomSwitch?.also {
            // From here on the fallback for a missing value is 0 instead of 1, so a missing
            // waitingRoomSwitch value is reported as off.
            val value = it.v?.let { it1 -> toValue(it1) } ?: 0
            if (waitingRoomSwitch != value) {
                waitingRoomSwitch = value
                back?.onWaitingRoomSwitchChanged(value == 1)
            }
        }
        conferenceSet.waitingRoomWhoStay?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 0
            if (waitingRoomWhoStay != value) {
                waitingRoomWhoStay = value
                back?.onWaitingRoomWhoStayChanged(value)
            }
        }
        conferenceSet.waitingRoomController?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 0
            if (waitingRoomController != value) {
                waitingRoomController = value
                back?.onWaitingRoomControllerChanged(value)
            }
        }
        conferenceSet.waitingRoomCustom?.also {
            val value = it.v
            if (waitingRoomCustom != value) {
                waitingRoomCustom = value
                // The field may now hold null, but the listener always receives a non-null string,
                // which is "" in that case.
                back?.onWaitingRoomCustomChanged(value ?: "")
            }

        }

        conferenceSet.subtitles?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 0
            if (subtitles != value) {
                subtitles = value
                back?.onSubtitlesChanged(value == 1)
            }
        }

        conferenceSet.groupMeeting?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 0
            if (groupMeeting != value) {
                groupMeeting = value
            }
        }

        // The incoming entry is named followMute but is stored in mcuFollowMute.
        conferenceSet.followMute?.also {
            val value = it.v?.let { it1 -> toValue(it1) } ?: 0
            if (mcuFollowMute != value) {
                mcuFollowMute = value
            }
        }
    }

    /**
     * Every method has an empty default body, so a listener overrides only the changes it cares
     * about. Boolean parameters carry value == 1, and Int parameters carry the raw stored value.
     */
    interface SyncPropertyCallBack {

        fun onWaterMarkChanged() {}

        fun onShareChanged() {}
        fun onShareNotesChanged() {}
        fun onAttendSeqChanged() {}
        fun onShowAttendListChanged() {}
        fun onReliveMuteChanged(reliveMute: Boolean) {}
        fun onFreeChatChanged() {}
        fun onSettingInitialed() {}
        fun onBarragePosChanged(location: Int) {}
        fun onInteractiveCardChanged(isOpen: Boolean) {}
        fun onRedEnvelopeChanged(isOpen: Boolean) {}
        fun onLotteryChanged(isOpen: Boolean) {}
        fun onSignInChanged(isOpen: Boolean) {}
        fun onMeetingInfoShowScopeChanged() {}
        fun onWaitingRoomSwitchChanged(isOpen: Boolean) {}
        fun onWaitingRoomWhoStayChanged(whoStay: Int) {}
        fun onWaitingRoomControllerChanged(controller: Int) {}
        fun onWaitingRoomCustomChanged(custom: String) {}

        fun onSubtitlesChanged(isOpen: Boolean) {}
    }

    /**
     * Merges another instance into this one, covering only the fields from videoStandardSet
     * through relieveMute. Each is copied only when the source value is non-null and differs, and
     * the same callbacks as in the SettingBean path fire. A null source value never clears a
     * field, and fields after relieveMute are not merged.
     */
    fun updateConfig(config: MeetingSyncConfig?, back: SyncPropertyCallBack?) {
        config ?: return
        // A null current value is unequal to the non-null it, so it is always replaced.
        config.videoStandardSet?.also {
            if (videoStandardSet == null || videoStandardSet != it) {
                videoStandardSet = it
            }
        }
        config.videoControl?.also {
            if (videoControl == null || videoControl != it) {
                videoControl = it
            }
        }

        config.watermark?.also {
            if (watermark == null || watermark != it) {
                watermark = it
                back?.onWaterMarkChanged()
            }
        }

        config.share?.also {
            if (share == null || share != it) {
                share = it
                back?.onShareChanged()
            }
        }


        config.shareNotes?.also {
            if (shareNotes == null || shareNotes != it) {
                shareNotes = it
                back?.onShareNotesChanged()
            }
        }

        config.attendeeSeq?.also {
            if (attendeeSeq == null || attendeeSeq != it) {
                attendeeSeq = it
                back?.onAttendSeqChanged()
            }
        }

        config.showWholeAttendList?.also {
            if (showWholeAttendList == null || showWholeAttendList != it) {
                showWholeAttendList = it
                back?.onShowAttendListChanged()
            }
        }

        config.relieveMute?.also {
            if (relieveMute == null || relieveMute != it) {
                relieveMute = it
                // Reads this.relieveMute after the assignment, so the listener gets true exactly
                // when the merged value is 1.
                back?.onReliveMuteChanged(this.relieveMute == 1)
            }
        }

    }


}
