/*
 * Times the stages of joining a meeting with one stopwatch per action name, kept in a map of start
 * timestamps. A join flows through it in order: trackJoinMeetingEventBegin starts the join and
 * getCmdLine timers, trackGetCmdLineEvent stops getCmdLine and either ends the join with an error
 * or starts the audio-choice timer, trackEnterMeetingEventBegin stops audio choice and starts CTS,
 * and trackCTSConnectEnd stops CTS and starts audio connect. Measured durations and session state
 * set through the setters are held in private fields of this singleton, so they are shared by
 * every caller.
 */
package com.cydelix.tangmeeting.util

import android.text.TextUtils
import android.view.View

import com.cydelix.sdk.StatisCallback
import com.cydelix.sdk.TangInterface

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

object StatUtil {

    const val COPY_FROM_ONLINE = "复制邀请信息-会前"
    const val COPY_FROM_MEETING = "复制邀请信息-会中"
    const val COPY_FROM_HOST_PCODE = "主持人密码"
    const val COPY_FROM_ATTENDEE_PCODE = "参会人密码"
    const val SHARE_CHANNEL_WECHAT_ONLINE = "微信邀请"
    const val SHARE_CHANNEL_WECHAT_MEETING = "微信邀请-会中"
    const val SHARE_CHANNEL_QQ_ONLINE = "QQ邀请-会前"
    const val SHARE_CHANNEL_QQ = "QQ邀请-会中"

    private const val ACTION_CONNECT_CTS = "connectCTS"
    private const val ACTION_AUDIO_CONNECT = "audioConnect"
    private const val ACTION_AUDIO_CHOOSE = "audioChoose"
    private const val ACTION_JOIN_MEETING = "Conference_Join"
    private const val ACTION_GET_CMDLINE = "getCmdLine"
    private const val ACTION_CLOSE_VIDEO = "Close_Video"

    /**
     * Durations are stored as seconds with three decimals, for example "1.234", and stay "" when
     * no timer was running.
     */
    private var getCmdLineDuration = ""
    private var joinMeetingFrom = ""
    private var connectCTSDuration = "" //连接CTS耗时
    private var audioChooseDuration = ""
    private var joinFromUUID = ""
    /**
     * Stays -1 until setAudioType is called.
     */
    private var audioType = -1
    private var disconnect = false
    private var isLogin:Boolean = false
    private var linkJoinTime: Long = 0 //链接入会时间戳
    private var linkJoinDuration: Long = 0 //本机当前时间与链接入会时间戳的时间差

    private var pCode: String? = null
    var TAG = "StatisUtil"
    var RS_SUCCESS = "00000"
    var JOIN_TYPE_LINK = "链接入会"
    var JOIN_TYPE_VISITOR = "快速入会"
    var JOIN_TYPE_LOGIN = "登录入会"
    var JOIN_TYPE_UC_TB = "日程"
    var JOIN_TYPE_LINK_CODE = "口令入会"
    /**
     * Maps an action name to its start time in milliseconds; restarting an action overwrites its
     * earlier start.
     */
    private val timeMap = HashMap<String, Long>()


    private fun trackTimeStart(key: String) {
        timeMap[key] = System.currentTimeMillis()
    }

    /**
     * Elapsed seconds for a running timer: a start of 1000 ms with a current time of 2500 ms gives
     * "1.500". The entry is removed even when the clock has not moved forward, so a second call
     * for the same key returns "".
     */
    private fun getTrackTimeDuration(key: String): String {
        var duration = ""
        if (timeMap.containsKey(key)) {
            val last = System.currentTimeMillis()
            val from = timeMap.get(key)!!
            if (last > from) {
                duration = String.format(Locale.CHINA, "%.3f", (last - from) / 1000.0f)
            }
            timeMap.remove(key)
        }

        return duration
    }

    /**
     * Converts a duration in milliseconds to seconds, so 1234 becomes "1.234".
     */
    private fun getTrackTimeDuration(duration: Long): String {

        return String.format(Locale.CHINA, "%.3f", duration / 1000.0f)
    }

    fun setDisconnect(disconnect: Boolean) {
        this.disconnect = disconnect
    }

    fun setJoinFromUUID(uuid: String) {
        this.joinFromUUID = uuid
    }

    fun setAudioType(state: Int) {
        this.audioType = state
    }

    fun setPCode(str: String?) {
        this.pCode = str
    }

    fun setLoginStatus(code: Int) {
        // Only code 1 counts as logged in; every other code means not logged in.
        isLogin = code == 1
    }
    
    /**
     * The timestamp must be a decimal number of milliseconds, since it is subtracted from
     * currentTimeMillis; toLong throws on any other non-empty text, and an empty value resets both
     * fields to 0.
     */
    fun setLinkJoinTime(timeStamp: String) {//链接入会ts
        if (!TextUtils.isEmpty(timeStamp)) {
            linkJoinTime = timeStamp.toLong()
            linkJoinDuration = System.currentTimeMillis() - linkJoinTime
        } else {
            linkJoinTime = 0
            linkJoinDuration = 0
        }
    }

    /**
     * 为View控件设置ViewID属性
     */
    fun setViewID(view: View?, viewID: String?) {
        // Does nothing when no StatisCallback is registered on TangInterface.
        if (TangInterface.statisCallback != null) {
            val statisCallback: StatisCallback = TangInterface.statisCallback!!
            statisCallback.setViewID(view, viewID)
        }
    }

    /**
     * 开始入会计时
     */
    fun trackJoinMeetingEventBegin(joinType: String) {
        // Both timers start together; the getCmdLine one is stopped in trackGetCmdLineEvent.
        trackTimeStart(ACTION_JOIN_MEETING)
        trackTimeStart(ACTION_GET_CMDLINE)
        joinMeetingFrom = joinType
    }

    fun trackEnterMeetingEventBegin() {
        trackTimeStart(ACTION_CONNECT_CTS)
        // Stops the audio-choice timer started by a successful getCmdLine; the result is "" if
        // that timer never started.
        audioChooseDuration = getTrackTimeDuration(ACTION_AUDIO_CHOOSE)
    }

    fun trackEnterMeetingEventEnd(success: Boolean, errorType: Int) {
        trackJoinMeetingEventEnd(success, errorType)
    }

    /**
     * 当前账号是否为host
     */
    fun trackIsHost(isHost: Boolean) {

    }

    fun trackInvite() {

    }

    fun trackChooseAudio(currentAudio : Int) {

    }

    fun trackChangeAudio(targetAudio : Int) {

    }

    fun trackUserNumberChanged(currentNumber : Int) {

    }


    fun trackMeetingReconnect(duration : Int){

    }

    /**
     * getCmdLine结束时埋点
     *
     * @param error 0:sucess
     */
    fun trackGetCmdLineEvent(error: Int, errorMsg: Any?) {
        // The timer is stopped before checking the error, so the duration is kept on failure as
        // well as on success.
        getCmdLineDuration = getTrackTimeDuration(ACTION_GET_CMDLINE)
        if (error != 0) {
            if (errorMsg != null) {
                // A non-zero error ends the join as failed, passing "" when no message object is
                // given.
                trackJoinMeetingEventEnd(false, error, errorMsg.toString())
            } else {
                trackJoinMeetingEventEnd(false, error, "")
            }
        } else {
            // On success, the time spent choosing audio is measured until
            // trackEnterMeetingEventBegin.
            trackTimeStart(ACTION_AUDIO_CHOOSE)
        }
    }

    @JvmOverloads
    fun trackJoinMeetingEventEnd(success: Boolean, errorType: Int, errorMsg: String? = "") {
    }
    
    fun trackCopyInvitationMeeting(from: String?) {
    }
    
    fun trackShareScreen() {
    }
    
    fun trackMuteAll() {
    }

    fun trackMuteAll(phone: Int, isHostCameFromCts: Boolean) {
        val property = JSONObject()
        try {
            property.put("number_of_people", phone)
            // The action text depends on the flag: true means mute all was turned on, false means
            // it was turned off.
            property.put("action_content", if (isHostCameFromCts) "开启全体静音" else "取消全体静音")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackShareVideo() {
        trackTimeStart(ACTION_CLOSE_VIDEO)
        // Clearing the flag lets the next trackCloseVideo stop this timer.
        disconnect = false
    }

    fun trackShare(shareType: String?) {
    }

    /**
     * 关闭视频时，停止计时
     */
    fun trackCloseVideo() {
        //关闭视频
        if (!disconnect) {
            // After setDisconnect(true) the close-video entry stays in the map; otherwise it is
            // removed and the returned duration is not stored.
            getTrackTimeDuration(ACTION_CLOSE_VIDEO)
        }
    }

    /**
     * 连接CTS，连接流媒体前计时停止
     */
    fun trackCTSConnectEnd() {
        connectCTSDuration = getTrackTimeDuration(ACTION_CONNECT_CTS)
        // Audio connect timing starts as soon as the CTS timing stops.
        trackTimeStart(ACTION_AUDIO_CONNECT)
    }

    private fun onEvent(event: String) {
        val property = JSONObject()
        try {
            onEvent(event, property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onEvent(event: String, key: String, value: Any?) {
        val property = JSONObject()
        try {
            property.put(key, value)
            onEvent(event, property)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onEvent(event: String, property: JSONObject) {

    }
}
