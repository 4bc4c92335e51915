/*
 * Sign-in request fields, all nullable and null until set; none are required by this class.
 */
package com.cydelix.data

/// 签到入参封装
class RollCallReq {
    //用户Id
    var userId: String? = null
    //会议Id
    var conferenceId: String? = null
    //临时会议ID
    var tempConferenceId: String? = null
    //发起签到时间
    var openRollcallTime: String? = null

    //签到接口参数值
    var attendeeSign: AttendeeSign? = null
    //签到接口参数值
    fun setAttendeeSign(signCode: String?, noCodeFlag: String?, signAppTypeFlag: String?) {
        // Each call replaces any earlier AttendeeSign with a new one built from the three
        // arguments.
        this.attendeeSign = AttendeeSign(signCode, noCodeFlag, signAppTypeFlag)
    }
}
