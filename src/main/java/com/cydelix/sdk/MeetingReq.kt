/*
 * Carries everything an attendee hands over to enter a meeting, as a mutable Serializable bean
 * whose fields all start with defaults. Callers create it through the empty constructor or one of
 * two shorthand constructors. Both fill user id, name and pcode, and the longer one also sets the
 * icon URL; any other field is then assigned directly. The name setter trims surrounding
 * whitespace, and the constructors go through it too, so a stored name never has leading or
 * trailing blanks. toString builds a log-style dump of the fields.
 */
package com.cydelix.sdk

import com.cydelix.client.bean.JoinConfExtra

import java.io.Serializable
import java.util.HashMap

/**
 * 参会者进入会议请求参数
 */
class MeetingReq() : Serializable {
        var conferenceId: String? = null
        var from: String? = null
        // 赋值时去除首尾空白
        var name: String? = null
                set(value) {
                        // Null stays null, and an all-blank value becomes an empty string rather
                        // than null; for example " Ann " is stored as "Ann".
                        field = value?.trim()
                }
        var pcode: String? = null
        var ucDomain: String? = null
        var userId: String? = null
        var iconUrl: String? = null
        var email: String? = null// 邮箱
        var isShowInvite: Boolean = true// 是否显示邀请
        var isShowChat: Boolean = true// 是否显示聊天
        var isCallSelf: Boolean = true // 是否call in
        var isShowInputName: Boolean = false // 是否显示输入名称弹窗
        /**
         * Defaults to the Nil constant rather than null, so readers of this non-null field never
         * need a null check.
         */
        var allowUserChooseVoiceType: AllowUserChooseVoiceType = AllowUserChooseVoiceType.AllowUserChooseVoiceType_Nil
        var preferredVoiceType: PreferredVoiceType = PreferredVoiceType.VOIP
        var pstnCallNumber: String? = null // callin 号码
        var extParam: HashMap<String, String>? = null //自定义参数
        var invitationType: TangInterface.InvitationType? = null
        var joinConfExtra: JoinConfExtra? = null
        var deviceInfo: String? = null
        var link: String? = null // 入会链接
        var joinFrom: String? = null
        var joinFromUUID: String? = null
        var linkJoinTime: String? = null
        var appId: Int = 6
        var isJumpJoin: Boolean = false // 是否跳转到参会者入会界面
        var isShowVideo: Boolean = true // 是否显示视频收发按钮，默认均显示
        var isShowAudio: Boolean = true // 是否显示音频收发按钮，默认均显示
        var customstr: String? = null // 自定义参数
        var extraInfoList: List<ExtraInfo>? = null
        var joinConfSelTag: Int = 0
        /**
         * Starts as an empty read-only list, never null.
         */
        var joinConfTags: List<String> = listOf()
        var jointid: String? = null
        var remoteVideoConferenceRoomType: Int = 0
        var role: Int = 0 // 会议角色, 1 为会议创建者
        /**
         * Declared nullable though it starts at 0, so a caller may set it to null; the same holds
         * for waitingRoomWhoStay.
         */
        var useWaitingRoom: Int? = 0
        var waitingRoomWhoStay: Int?=0
        var eventId: String = ""

        /**
         * Assigning name here runs the trimming setter, so the shorthand constructors store a
         * trimmed name.
         */
        constructor(userId: String?, name: String?, pcode: String?) : this() {
                this.userId = userId
                this.name = name
                this.pcode = pcode
        }

        constructor(userId: String?, name: String?, pcode: String?, iconUrl: String?) : this() {
                this.userId = userId
                this.name = name
                this.pcode = pcode
                this.iconUrl = iconUrl
        }

        /**
         * Built by plain concatenation, so unset fields print as null; link,
         * remoteVideoConferenceRoomType, role and eventId are not included.
         */
        override fun toString(): String {
                return "MeetingReq(conferenceId=" + conferenceId + ", from=" + from + ", name=" + name + ", pcode=" + pcode +
                        ", ucDomain=" + ucDomain + ", userId=" + userId + ", iconUrl=" + iconUrl + ", email=" + email +
                        ", isShowInvite=" + isShowInvite + ", isShowChat=" + isShowChat + ", isCallSelf=" + isCallSelf +
                        ", isShowInputName=" + isShowInputName + ", allowUserChooseVoiceType=" + allowUserChooseVoiceType +
                        ", preferredVoiceType=" + preferredVoiceType + ", pstnCallNumber=" + pstnCallNumber + ", extParam=" +
                        extParam + ", invitationType=" + invitationType + ", joinConfExtra=" + joinConfExtra + ", deviceInfo=" +
                        deviceInfo + ", joinFrom=" + joinFrom + ", joinFromUUID=" + joinFromUUID + ", linkJoinTime=" +
                        linkJoinTime + ", appId=" + appId + ", isJumpJoin=" + isJumpJoin + ", isShowVideo=" + isShowVideo +
                        ", isShowAudio=" + isShowAudio + ", customstr=" + customstr + ", extraInfoList=" + extraInfoList +
                        ", joinConfSelTag=" + joinConfSelTag + ", joinConfTags=" + joinConfTags + ", jointid=" + jointid +
                        ", useWaitingRoom=" + useWaitingRoom + ", waitingRoomWhoStay=" + waitingRoomWhoStay + ")"
        }
}
