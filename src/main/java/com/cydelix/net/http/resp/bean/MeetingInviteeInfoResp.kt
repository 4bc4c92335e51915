/*
 * Models the lists of attendees and invitees for a meeting. Both lists use one Serializable type
 * that carries contact details, timing and call state. That type also derives a display name, a
 * lookup key and a user type from its fields. The lists stay null until they are assigned.
 */
package com.cydelix.net.http.resp.bean

import com.cydelix.common.utils.PhoneNumberUtils
import com.cydelix.service.bean.CallingState
import java.io.Serializable

class MeetingInviteeInfoResp {
    var attendeeList: List<MeetingInvitee>? = null
    var inviteeList: List<MeetingInvitee>? = null

    class MeetingInvitee: Serializable {
        var email: String? = null
        var mobile: String? = null
        var name: String? = null
        var userIdPar = 0L
        var department: String? = null
        var imagePath: String? = null

        /**
         * Both times start at -1 until a value is assigned.
         */
        var inviteTime: Long = -1L
        var joinTime: Long = -1L
        var inMeeting = false
        var callState: Int = CallingState.NONE

        /**
         * When the name starts with "+86", every "+86" in it is removed, so "+8613800000000"
         * becomes "13800000000".
         */
        fun disPlayName() = if (name?.startsWith("+86") == true) {
            name?.replace("+86", "")
        } else name

        /**
         * Joins the user id and the mobile after PhoneNumberUtils.removeCountryCode, so id 42
         * gives "42 - " followed by that result.
         */
        fun getKey() = userIdPar.toString() + " - " + PhoneNumberUtils.removeCountryCode(mobile)

        /**
         * A positive id gives 0, and a zero or negative id gives 1, including the default of 0.
         */
        fun getUserType() = if (userIdPar > 0) 0L else 1L

        override fun toString(): String {
            return "MeetingInvitee(email=$email, mobile=$mobile, name=$name, userIdPar=$userIdPar, department=$department, imagePath=$imagePath, inviteTime=$inviteTime, joinTime=$joinTime, inMeeting=$inMeeting, callState=$callState)"
        }
    }
}
