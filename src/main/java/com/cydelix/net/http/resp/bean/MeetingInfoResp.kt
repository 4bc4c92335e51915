/*
 * Holds one meeting or event record as serializable mutable fields, with nested beans for role
 * permissions and phone access numbers. Derived getters turn the raw fields into answers: the
 * eventSource and eventLive codes into live flags, rename into a rename permission, and the start
 * and end times into epoch milliseconds and formatted text. The time getters prefer the
 * second-based Unix fields and fall back to the text fields, and the formatted getters are built
 * on the millisecond ones, so both agree on which source wins.
 */
package com.cydelix.net.http.resp.bean

import android.text.TextUtils
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class MeetingInfoResp : Serializable {
    /**
     * conferenceTitle : 会议标题
     * pcode2 : 成员邀请保护码
     * businessModel : 0：会议；1：培训；2：活动
     * guestJoinUrl : 来宾邀请url
     * h323_ip : H.323终端IP
     * shareRTMPPath : 分享码流地址
     * viewRTMPPath : 观看码流地址
     * livePushUrl : 推流地址
     * livePullUrl : 直播地址
     * conferenceId : 会议ID
     * startTimeUnix : 会议开始时间（秒）
     * startTime : 会议开始时间
     * endTimeUnix : 会议结束时间（秒）
     * endTime : 会议结束时间
     * webRTCUrl : WebRTC地址
     * billingCode : 账单编码
     * countryCodeURL : 国家编码
     * phoneAccessNumberURL : 电话接入号码地址
     */

    var billingCode: String? = null
    var conferenceTitle = ""
    var pcode2: String? = ""
    var confHostName = ""
    var businessModel = 0
    var isAutoReduceVideo = false
    var roleList: RoleListBean? = null
    var guestJoinUrl = ""
    var h323_ip: String? = null
    var shareRTMPPath: String? = null
    var viewRTMPPath: String? = null
    var livePushUrl = ""
    var livePullUrl = ""
    /**
     * Seconds, not milliseconds; 0 or below counts as unset and sends meetingStartTimeUnix to
     * startTime instead.
     */
    var startTimeUnix: Long = 0
    var startTime: String? = null
    var endTimeUnix: Long = 0
    var endTime: String? = null
    var webRTCUrl: String? = null
    var conferenceId: String? = ""
    var conferenceJoinUrl: String? = null
    var countryCodeURL: String? = null
    var phoneAccessNumberURL: String? = null
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check.
     */
    var accessNumList: List<AccessNumListBean> = ArrayList()
    var interactiveCard = 0 // 互动卡片 1：开启  0：关闭
    var reward = 0 // 奖励 1：开启  0：关闭
    var redEnvelope = 0  // 红包 1：开启  0：关闭
    var signIn = 0  // 签到 1：开启  0：关闭
    var lottery = 0 // 抽奖 1:开启  0 关闭
    var eventWatchword: String? = null // 活动口令
    var audienceUnionUrl = ""
    var chatUrl: String? = null // the live chat page ChatLiveActivity loads
    var fileServer : String? = null
    var rename = 1
    var isMember: String? = null
    var isCommentConfigOpen = 0
    var eventSource = 0
    var eventLive = 0
    var eventForm = 0//直播形式
    /**
     * The setters below are private, so these values are read-only outside this class.
     */
    var liveStatus: String? = null//直播状态
        private set
    var liveChartRoom: String? = null//直播房间号（保利威）
        private set
    var jointHost = 0//连麦
    var liveChannelId: String? = null//直播房间ID（保利威）
        private set
    var liveScreen = 0//直播画面0：手机，1：电脑
        private set
    var rebroadcast = 0//保利威转播
        private set
    var livePullPwd : String? = null//拉流密码
        private set
    var openWatchword: Int? = 0
    fun decodeUnicode() {
    }


    val isCloudWork: Boolean
        get() = eventSource == 5

    val isLive: Boolean
        get() = eventSource == 3//eventSource3：直播

    val isCloudLive: Boolean
        get() = eventLive == 1//eventLive 0：会议回看  1：正常直播

    /**
     * True if either code marks a live event, e.g. eventSource 0 with eventLive 1 still counts.
     */
    val isCompatibleLive: Boolean
        get() = isLive || isCloudLive

    /**
     * 是否可以改名
     */
    fun canRename(): Boolean {
        // rename starts at 1, so renaming is allowed unless another value such as 0 is set.
        return rename == 1
    }

    val meetingStartTime: String
        get() {
            var result = ""
            // A result of 0 or below, from missing fields or a failed parse, yields an empty
            // string.
            val unix = meetingStartTimeUnix
            if (unix > 0) {
                // A new formatter per call means no SimpleDateFormat instance is shared; it uses
                // the device's default time zone and locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                result = dateFormat.format(Date(unix))
            }
            return result
        }

    val meetingStartTimeUnix: Long
        get() {
            var result: Long = 0
            if (startTimeUnix > 0) {
                // Converts seconds to milliseconds, e.g. 1700000000 becomes 1700000000000.
                result = startTimeUnix * 1000
            } else if (!TextUtils.isEmpty(startTime)) {
                // Same pattern as the formatter in meetingStartTime, so the text round-trips
                // through both getters.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    val date = dateFormat.parse(startTime)
                    result = date.time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            return result
        }

    val meetingEndTime: String
        get() {
            var result = ""
            val unix = meetingEndTimeUnix
            if (unix > 0) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                result = dateFormat.format(Date(unix))
            }
            return result
        }

    /**
     * Mirrors meetingStartTimeUnix with endTimeUnix and endTime, and returns 0 in the same cases.
     */
    val meetingEndTimeUnix: Long
        get() {
            var result: Long = 0
            if (endTimeUnix > 0) {
                result = endTimeUnix * 1000
            } else if (!TextUtils.isEmpty(endTime)) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    val date = dateFormat.parse(endTime)
                    result = date.time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            return result
        }

    /**
     * Per-role permission flags, each false unless set.
     */
    class RoleListBean : Serializable {
        var isEnableComment: Boolean = false
        var isEnableSaveDoc: Boolean = false
        var isEnableChat: Boolean = false
    }

    /**
     * One phone access number with its area; chooseBySelf is an int flag that defaults to 0.
     */
    class AccessNumListBean : Serializable {
        var number: String? = null
        var area: String? = null
        var chooseBySelf: Int = 0
    }
}
