/*
 * Holds the full details of one conference as a serializable value: its identifiers, timing, host
 * and attendee lists, join and live URLs, and many integer flags. Nearly every property has a
 * default, so an instance can be built from only conferenceId, title, summary, length and
 * startTime. Its only logic is isFinished, which reads the status code, and a hand-written
 * toString that lists every property.
 */
package com.sellelor.sdk.bean

import java.io.Serializable
import java.util.TimeZone

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * contents of the mutable lists, so changing a list after construction changes the object's
 * hashCode. The timezone default is evaluated anew for each instance built without one, taking the
 * device's default zone ID at that moment. Java serialization only succeeds if the runtime values
 * in the list and Any? properties are themselves serializable.
 */
data class ConferenceDetailData(
        val eventId : Int = 0,
        val conferenceId: String,
        val title: String,
        val summary: String,
        val endTime: Long = 0L,
        val length: Int,
        val pcode1: String = "",
        val pcode2: String = "",
        val startTime: Long,
        val status: Int = 1,
        val siteId: Int = 0,
        val confNodeType : Int = 0,
        val allowBox: Int = 0,
        val allowExternal: Int = 0,
        val allowHardVideo: Int = 0,
        val allowLync: Int = 0,
        val appSource: String = "",
        val attendList: MutableList<Attend>? = null,
        val attendeeJoinUrl: String = "",
        val wcallUrl : String = "",
        val audioConferenceType: Int = 0,
        val billingCode: String = "",
        val calType: String = "",
        val capacity: Int = 0,
        val confHostId: Int = 0,
        val hostId : Int = 0,
        val hostJoinUrl: String = "",
        val hostName: String = "",
        val meetingRoom: Int = 0,
        val detailHouseList: MutableList<DetailHouse>? = null,
        val equipList: MutableList<Int>? = null,
        val eventSource: Int = 0,
        val extrasInfo: String = "",
        val groupId : Int = 0,
        val hardVideoJoinMeet: String? = "",
        val houseList: MutableList<Int>? = null,
        val importance: Int = 0,
        val isPlugin: Boolean = false,
        val joinUrlType: Int = 0,
        val largeGroup: Int = 0,
        val liveOpenFlag: Int = 0,
        val livePullPwd: String = "",
        val livePullUrl: String = "",
        val location: String = "",
        val mailLang: Int = 1,
        val oriStart: Int = 0,
        val restLength: Int = 0,
        val roomId: String = "",
        val sourceDomain: String = "",
        val timezone: String = TimeZone.getDefault().id,
        val uniformEnv: String = "",
        val videoConferenceMode: Int = 0,
        val callbackURL: String = "",
        val modifyTime: Int = 0,
        val timezoneForEmail: String = "",
        val updateFlag: Int = 0,
        val usedConfTickets : Int = 0,
        val wholeType: Int = 0,
        val accessNumberInfo:Any? = null,
        val addAttendList:Any? = null,
        val delAttendList:Any? = null,
        val updAttendList:Any? = null,
        val joinLogin:Int = 0
) : Serializable {
        // Uses an exact integer match against ConfStatus.FINISHED.value, so any other status code,
        // including one not defined in ConfStatus, reads as not finished.
        fun isFinished():Boolean = status == ConfStatus.FINISHED.value

        // Replaces the generated toString so that String properties are wrapped in single quotes.
        // Because the text is written by hand, any constructor property added later is left out of
        // the output until it is also added here.
        override fun toString(): String {
                // hardVideoJoinMeet is nullable and written without quotes, so a null prints as
                // null rather than 'null'. Lists and the Any? properties print through their own
                // toString, or as null when absent.
                return "ConferenceDetailData(eventId=$eventId, conferenceId='$conferenceId', title='$title', " +
                        "summary='$summary', endTime=$endTime, length=$length, pcode1='$pcode1', " +
                        "pcode2='$pcode2', startTime=$startTime, status=$status, siteId=$siteId, " +
                        "confNodeType=$confNodeType, allowBox=$allowBox, allowExternal=$allowExternal, " +
                        "allowHardVideo=$allowHardVideo, allowLync=$allowLync, appSource='$appSource', " +
                        "attendList=$attendList, attendeeJoinUrl='$attendeeJoinUrl', wcallUrl='$wcallUrl', " +
                        "audioConferenceType=$audioConferenceType, billingCode='$billingCode', calType='$calType', " +
                        "capacity=$capacity, confHostId=$confHostId, hostId=$hostId, hostJoinUrl='$hostJoinUrl', " +
                        "hostName='$hostName', meetingRoom=$meetingRoom, detailHouseList=$detailHouseList, " +
                        "equipList=$equipList, eventSource=$eventSource, extrasInfo='$extrasInfo', " +
                        "groupId=$groupId, hardVideoJoinMeet=$hardVideoJoinMeet, houseList=$houseList, " +
                        "importance=$importance, isPlugin=$isPlugin, joinUrlType=$joinUrlType, " +
                        "largeGroup=$largeGroup, liveOpenFlag=$liveOpenFlag, livePullPwd='$livePullPwd', " +
                        "livePullUrl='$livePullUrl', location='$location', mailLang=$mailLang, " +
                        "oriStart=$oriStart, restLength=$restLength, roomId='$roomId', " +
                        "sourceDomain='$sourceDomain', timezone='$timezone', uniformEnv='$uniformEnv', " +
                        "videoConferenceMode=$videoConferenceMode, callbackURL='$callbackURL', " +
                        "modifyTime=$modifyTime, timezoneForEmail='$timezoneForEmail', updateFlag=$updateFlag, " +
                        "usedConfTickets=$usedConfTickets, wholeType=$wholeType, " +
                        "accessNumberInfo=$accessNumberInfo, addAttendList=$addAttendList, " +
                        "delAttendList=$delAttendList, updAttendList=$updAttendList, joinLogin=$joinLogin)"
        }
}
