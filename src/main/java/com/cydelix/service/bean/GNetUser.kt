/*
 * Holds one user's state as a mutable Serializable bean and interprets its raw numeric and string
 * fields. The nested objects define the numeric codes for user type, client type, role bits, audio
 * status and video share, and the user's derived properties pass its own fields into their checks.
 * Named roles come from the semicolon-separated userCustomizedRoles string through hasRole, while
 * role bits come from roles. Extra device data arrives as a JSON string decoded by
 * CustomStr.getCustomStr and is used to tell MCU rooms from MCU equipment.
 */
package com.cydelix.service.bean

import android.text.TextUtils
import com.tang.meetingsdk.IUser
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class GNetUser : Serializable {
    var userId: Long = 0
    var userType: Long = 0
    var clientType: Long = 0
    /**
     * Setting isSync also overwrites videoState, and so does setting isShowVideo, so videoState
     * reflects whichever of the two setters ran last; assigning videoState directly afterwards
     * overrides both.
     */
    var isSync = false
        set(sync) {
            field = sync
            videoState = if (sync) VideoState.SYNC else VideoState.OFF
        }
    var videoState = VideoState.OFF
    /**
     * The getter turns a stored null into an empty string, so readers and toString never see null
     * even though the setter accepts it.
     */
    var userName: String? = null
        get() = if (field == null) "" else field
    var propertyChangeType: PropertyChangeType? = null
    var isShowVideo = false
        set(isShowVideo) {
            field = isShowVideo
            videoState = if (isShowVideo) VideoState.SHOW else VideoState.HIDE
        }
    var phoneNumber: String? = null
    var calledNumber: String? = null
    var email: String? = null
    var mobile: String? = null
    var audioStatus: Long = 0
    /**
     * Stored as an Int but compared in isVideoShare against the Long codes of VideoShareStatus
     * converted to Int.
     */
    var videoShareStatus = 0
    /**
     * Holds an IsSpeaking code (0 or 1) rather than a boolean; setIsSpeaking writes it and
     * isSpeaking_2 reads it, and any other value reads as not speaking.
     */
    var isSpeaking: Long = 0
    var isNewMessage = false
    /**
     * Bit mask tested by the Role checks, separate from the named roles in userCustomizedRoles.
     */
    var roles: Long = 0
    var index: Long = 0
    /**
     * Semicolon-separated role names parsed on every call to hasRole; null means the user has no
     * named roles.
     */
    var userCustomizedRoles: String? = null
    var hasCameraError = false
    var imagePath: String? = null
    var department: String? = null
    var jobTitle: String? = null
    var sortType: String? = null
    var letters: String? = null
    var isMySelf = false
    var streamIds: LongArray? = null
    var isOnline = false
    var customStr: CustomStr? = null
    var inviteIndex = 0
    var isShare = false
    var topIndex = 0
    var clientVersion: String? = null
    var status: Long = 0

    /**
     * 是否开启俩边静音
     */
    var isCorridor = false
    var joinHostIndex = 0
    /**
     * The string "0" means no preset team, which is what isTeamPresented tests.
     */
    var presetTeamId = "0"
    var currentTeamId = "0"
    var umsUserId: Long = 0
    var group = 0
    var callState = CallingState.NONE

    object UserType {
        /**
         * With net equal to 0, a newly built user with the default userType counts as a net user
         * until userType is set.
         */
        val net: Long = 0
        val phone: Long = 1
    }

    class CustomStr : Serializable {
        var superior: String? = null
        var uuid: String? = null
        var display: String? = null
        var pexip_ep: String? = null
        var protocol: String? = null
        var mcuConfid: String? = null
        var clientVersion: Long = 0
        var jh: Int? = null
        var t: String? = null
        var h: Int? = null
        var g: Int? = null

        companion object {
            /**
             * Returns null when the input is empty, exactly "0", or not valid JSON, so callers
             * must handle null. Missing string keys come back as empty strings and missing int
             * keys as 0, so after a successful parse jh, h and g are never null.
             */
            fun getCustomStr(customStr: String): CustomStr? {
                if (!TextUtils.isEmpty(customStr) && "0" != customStr) {
                    val str = CustomStr()
                    try {
                        val json = JSONObject(customStr)
                        // clientVersion is nested under the PFDT object and stays 0 when that
                        // object is absent.
                        val clientVersionObj = json.optJSONObject("PFDT")
                        if (clientVersionObj != null) {
                            str.clientVersion = clientVersionObj.optLong("clientVersion")
                        }
                        str.mcuConfid = json.optString("mcu-confid")
                        str.superior = json.optString("superior")
                        str.display = json.optString("display")
                        str.pexip_ep = json.optString("pexip-ep")
                        str.protocol = json.optString("protocol")
                        str.uuid = json.optString("uuid")
                        str.jh = json.optInt("JH")
                        str.h = json.optInt("H")
                        str.t = json.optString("T")
                        str.g = json.optInt("G")
                        return str
                    } catch (e: JSONException) {
                    }
                }
                return null
            }
        }
    }

    /**
     * True for both the old (13) and the new (20) hardware client codes.
     */
    fun isMcu(): Boolean {
        return isNewMcu() || isOldMcu()
    }

    fun isNewMcu(): Boolean {
        return clientType == ClientType.hardware_new
    }

    fun isOldMcu(): Boolean {
        return clientType == ClientType.hardware
    }

    val isControlMaster: Boolean
        get() = hasRole(UserCustomizedRole.ROLE_MASTER)

    val isJointHost: Boolean
        get() = hasRole(UserCustomizedRole.ROLE_JOINT_HOST)

    val isGuest: Boolean
        get() = hasRole(UserCustomizedRole.ROLE_GUEST)

    fun multiterminalHost(): Boolean {
        return false
    }

    /**
     * A host always qualifies, with or without the separate share-video role.
     */
    fun hasShareVideoRole(): Boolean {
        return hasHostRole() || hasRole(UserCustomizedRole.ROLE_ENABLE_SHARE_VIDEO)
    }

    fun hasSpeakRole(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_HANDUP_SPEAK)
    }

    fun hasUnmuteRole(): Boolean {
        return true
    }

    fun hasShowUserListRole(): Boolean {
        return false
    }

    fun hasHostRole(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_HOST)
    }

    fun isWeb(): Boolean {
        return ClientType.isWeb(clientType)
    }

    fun isPhone(): Boolean {
        return ClientType.isPhone(clientType)
    }

    fun isMobile(): Boolean {
        return ClientType.phone == clientType
    }

    fun isPad(): Boolean {
        return ClientType.isPad(clientType)
    }

    fun isPC(): Boolean {
        return ClientType.isPc(clientType)
    }

    fun isBox(): Boolean {
        return ClientType.isBox(clientType)
    }

    /**
     * 小程序端
     */
    fun isMiniProgram(): Boolean {
        return ClientType.isMiniProgram(clientType)
    }

    /**
     * Each check compares clientType to a single code; for example clientType 21 passes only
     * isPad, and 0 (none) passes none of them.
     */
    object ClientType {
        val none: Long = 0
        val pc: Long = 2
        val phone: Long = 6
        val hardware: Long = 13 // 老的硬件终端
        val hardware_new: Long = 20 // 新的硬件终端
        val box: Long = 14
        val ipad: Long = 21
        val web: Long = 22

        /**
         * 小程序端
         */
        val mini_program: Long = 23
        fun isWeb(clientType: Long): Boolean {
            return clientType == web
        }

        fun isBox(clientType: Long): Boolean {
            return clientType == box
        }

        fun isPc(clientType: Long): Boolean {
            return clientType == pc
        }

        fun isPhone(clientType: Long): Boolean {
            return clientType == phone
        }

        fun isPad(clientType: Long): Boolean {
            return clientType == ipad
        }

        /**
         * 小程序端
         */
        fun isMiniProgram(clientType: Long): Boolean {
            return clientType == mini_program
        }
    }

    object Role {
        val ROLE_COMMON: Long = 0x1
        val ROLE_SPEAKER: Long = 0x2
        val ROLE_MASTER: Long = 0x4
        /**
         * Role bits combine, so roles 0x6 makes isMaster and isSpeaker true while isCommon stays
         * false; the mask is applied before the comparison with zero.
         */
        fun isMaster(roles: Long): Boolean {
            return roles and ROLE_MASTER > 0
        }

        fun isSpeaker(roles: Long): Boolean {
            return roles and ROLE_SPEAKER > 0
        }

        fun isCommon(roles: Long): Boolean {
            return roles and ROLE_COMMON > 0
        }
    }

    object AudioStatus {
        val NONE: Long = 0 // 关闭（静音）
        val VOIP_ON: Long = 1 // voip播放中
        val VOIP_SELF_MUTE: Long = 2 // voip麦克风静音
        val VOIP_MASTER_MUTE: Long = 3 // voip主持人静音
        val PHONE_OPEN: Long = 4 // 电话音频打开
        val PHONE_SELF_MUTE: Long = 5 // 电话麦克风静音
        val PHONE_MASTER_MUTE: Long = 6 // 电话主持人静音

        /**
         * PSTN_CALLING lies outside the 1..6 range, so isAudioOpen, isAudioVoip and isAudioPstn
         * are all false for it.
         */
        val PSTN_CALLING = 7L

        /**
         * 是否静音
         * 麦克风或被主持人静音
         */
        fun isAudioMute(audioStatus: Long): Boolean {
            // Only the four mute codes count; NONE (0) is not reported as muted even though it is
            // commented as closed.
            return VOIP_SELF_MUTE == audioStatus // voip麦克风静音
                || VOIP_MASTER_MUTE == audioStatus // voip主持人静音
                || PHONE_SELF_MUTE == audioStatus // 电话会议：电话麦克风静音
                || PHONE_MASTER_MUTE == audioStatus // 电话会议：电话主持人静音
        }

        fun isAudioMuteByHost(audioStatus: Long): Boolean {
            return VOIP_MASTER_MUTE == audioStatus // voip主持人静音
                || PHONE_MASTER_MUTE == audioStatus // 电话会议：电话主持人静音
        }

        /**
         * 音频播放打开
         */
        fun isAudioOpen(audioStatus: Long): Boolean {
            // Any code from VOIP_ON (1) to PHONE_MASTER_MUTE (6) counts as open, muted codes
            // included.
            return audioStatus <= AudioStatus.PHONE_MASTER_MUTE && audioStatus >= AudioStatus.VOIP_ON
        }

        fun isAudioVoip(audioStatus: Long): Boolean {
            return VOIP_ON == audioStatus // voip播放中
                || VOIP_SELF_MUTE == audioStatus // voip麦克风静音
                || VOIP_MASTER_MUTE == audioStatus // voip主持人静音
        }

        fun isAudioPstn(audioStatus: Long): Boolean {
            return PHONE_OPEN == audioStatus // 电话音频打开
                || PHONE_SELF_MUTE == audioStatus // 电话麦克风静音
                || PHONE_MASTER_MUTE == audioStatus // 电话主持人静音
        }

        fun isAudioOpenFailed(oldAudioStatus: Long, newAudioStatus: Long): Boolean {
            // True only when the status was NONE and is still NONE.
            return newAudioStatus == oldAudioStatus && NONE == newAudioStatus
        }

        /**
         * 1.开启扬声器，如果之前是opened，并且是在语音会议、视频会议切换则返回true
         * 2.关闭扬声器，直接返回false
         */
        fun isAudioChangeToOpen(oldAudioStatus: Long, newAudioStatus: Long): Boolean {
            // Returns false for no change, for a change to NONE, and for a move inside the same
            // family; for example 2 to 1 (both VoIP) gives false, 1 to 4 (VoIP to phone) gives
            // true, and 0 to 1 gives true.
            if (newAudioStatus == oldAudioStatus) {
                return false
            }
            if (NONE == newAudioStatus) {
                return false
            }
            // The NONE check on the old status keeps a first open from NONE reported as a change
            // to open.
            if ((NONE != oldAudioStatus) && (isAudioVoip(newAudioStatus) && isAudioVoip(oldAudioStatus) || isAudioPstn(
                    newAudioStatus
                ) && isAudioPstn(oldAudioStatus))
            ) {
                return false
            }
            return true
        }

        /**
         * 音频状态发生变化且变为关闭时返回true
         */
        fun isAudioChangeToClose(oldAudioStatus: Long, newAudioStatus: Long): Boolean {
            // True only on a real change whose new status is NONE, for example 1 to 0, never 0 to
            // 0.
            return newAudioStatus != oldAudioStatus && NONE == newAudioStatus
        }
    }

    object IsSpeaking {
        val none: Long = 0
        val speaking: Long = 1
        fun isSpeaking(user: IUser): Boolean {
            return false
        }
    }

    object VideoShareStatus {
        val VIDEO_CLOSE: Long = 0 // 插播视频关闭
        val VIDEO_OPEN: Long = 1 // 插播视频打开
    }

    fun isVideoShare(): Boolean {
        // Matches only the value 1; any other stored number is treated as not sharing.
        return VideoShareStatus.VIDEO_OPEN.toInt() == videoShareStatus
    }

    fun isSpeaking_2(): Boolean {
        return isSpeaking == IsSpeaking.speaking
    }

    fun setIsSpeaking(isSpeaking: Boolean) {
        this.isSpeaking = if (isSpeaking) IsSpeaking.speaking else IsSpeaking.none
    }

    /**
     * 是否有主讲人角色
     */
    val isRoleMainSpeaker: Boolean
        get() = Role.isSpeaker(roles)

    /**
     * 当前是否是主持人
     */
    val isRoleMaster: Boolean
        get() = Role.isMaster(roles)

    /**
     * 是否有普通角色
     */
    val isRoleCommon: Boolean
        get() = Role.isCommon(roles)

    /**
     * With isCorridor set, any phone-audio status counts as muted, even PHONE_OPEN (4); && binds
     * tighter than ||.
     */
    val isAudioMute: Boolean
        get() = AudioStatus.isAudioMute(audioStatus) || AudioStatus.isAudioPstn(audioStatus) && isCorridor

    /**
     * Applies the same isCorridor rule, so a phone user with isCorridor set reads as muted by the
     * host whatever the phone code.
     */
    val isAudioMuteByHost: Boolean
        get() = AudioStatus.isAudioMuteByHost(audioStatus) || AudioStatus.isAudioPstn(audioStatus) && isCorridor

    val isAudioVoip: Boolean
        get() = AudioStatus.isAudioVoip(audioStatus)

    val isAudioPstn: Boolean
        get() = AudioStatus.isAudioPstn(audioStatus)

    val isAudioOpen: Boolean
        get() = AudioStatus.isAudioOpen(audioStatus)

    val isNetUser: Boolean
        get() = UserType.net == userType

    val isPhoneUser: Boolean
        get() = UserType.phone == userType

    /**
     * 是否被邀请发言
     */
    fun isInviteSpeaking(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_INVITE_SPEAKING)
    }

    /**
     * 是否是老的MCU房间（没有上级设备）
     */
    fun isOldMcuRoom(): Boolean {
        // True only for an old-hardware client whose decoded customStr exists and has an empty
        // superior; a null customStr gives false.
        val str = customStr
        return isOldMcu() && str != null && TextUtils.isEmpty(str.superior)
    }

    /**
     * 判断是否存在真实的MCU设备
     */
    fun isActualMcuRoom(users: List<GNetUser>): Boolean {
        // Scans the list for an old-hardware user whose non-empty superior string equals this
        // user's id; for example this userId 42 matches a device whose superior is "42".
        if (!isOldMcuRoom()) {
            return false
        }
        for (user in users) {
            if (!user.isMcu()) {
                continue
            }
            val mcuCustomStr = user.customStr
            // isMcuEquipment requires the old hardware code, so new-hardware users that passed
            // isMcu are skipped here.
            if (!user.isMcuEquipment) {
                continue
            }
            // 设备的上级就是当前房间
            if (userId.toString() == mcuCustomStr?.superior) {
                return true
            }
        }
        return false
    }

    /**
     * 是否是虚拟的MCU设备
     */
    val isMcuEquipment: Boolean
        get() = when {
            // For an old-hardware user with a customStr, this is the opposite of isOldMcuRoom: a
            // non-empty superior marks equipment, an empty one marks a room.
            !isOldMcu() -> false
            null == customStr -> false
            TextUtils.isEmpty(customStr!!.superior) -> false
            else -> true
        }

    fun hasRole(role: String): Boolean {
        // Trailing empty entries are dropped, so "a;b;" yields a and b; matching is exact and
        // case-sensitive, and empty entries in the middle stay in the list.
        val roles: Array<String?> =
            if (userCustomizedRoles == null) arrayOfNulls(0) else userCustomizedRoles!!.split(";".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
        for (item in roles) {
            if (item == role) {
                return true
            }
        }
        return false
    }

    //是否为入口用户
    fun isLiveWeb(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_LIVE_WEB)
    }

    //是否为手动监播用户
    fun isManualMonitor(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_MANUAL_MONITOR)
    }

    fun hasShowTips(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_SHOW_TIPS)
    }

    fun hasHandupRole(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_HANDUP)
    }

    fun hasTurnPageRole(): Boolean {
        return hasRole(UserCustomizedRole.ROLE_ENABLE_TURN_PAGE)
    }

    override fun toString(): String {
        return "userId : $userId, name: $userName, roles: $roles,userCustomizedRoles:$userCustomizedRoles"
    }

    /**
     * Compares against the string "0" instead of parsing a number.
     */
    val isTeamPresented: Boolean
        get() = "0" != presetTeamId

    //动作类型
    enum class PropertyChangeType {
        /**
         * The values name which user property changed and are stored in propertyChangeType.
         */
        none, chgAudioStatus, chgCorridor, chgEmail, chgIsSpeaking, chgMobile, chgPhoneNum, chgUserName, chgUserRoles, chgUserType, chgVideoShareStatus, chgClientType, chgCmsUserId, chgImagePath, chgDepartment, chgJobTitle, chgUserCustomizedRoles, chgCardLine, chgShare, chgJoinTag, chgPresetTeamId, //分配直播小组
        chgCurrentTeamId //切换当前小组
    }
}
