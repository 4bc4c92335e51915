/*
 * Mutable holder for the settings of a conference request. Every property starts with a default,
 * so a caller can build an empty instance and assign only the fields it needs; nullable ones start
 * as null.
 */
package com.sellelor.sdk.conf.data

import java.util.ArrayList
import java.util.TimeZone

class ConfReqInfo {
    var conferenceId: String? = null
    var startTime: Long = 0
    var length: Int = 0
    var isCycle: Int = 0
    var shareUserId: Int = 0
    var title: String = ""
    var language: Int = 1
    var email_language: Int = 1
    var confNodeType: Int = 0
    var importance: Int = 0
    var location: String = ""
    var summary: String = ""
    var sv: Int = 2
    var isGnet: Int = 0
    var allowBox: Int = 1
    var allowHardVideo: Int = 1
    var allowLync: Int = 1
    var siteId: Int? = null
    var userId: Int? = null
    var videoConferenceMode: Int = 0
    var meetingRoom: Int = 0
    var userListWithoutProduct: ArrayList<Int>? = null
    var participantsLists: String? = null
    var phoneAttendList: ArrayList<PhoneAttend>? = null
    var wholeType: Int = 0
    var multiRoomFlag: Boolean? = null
    /**
     * Starts as an empty list rather than null, unlike phoneAttendList and userListWithoutProduct.
     */
    var composeRoomList: ArrayList<ComposeRoom> = ArrayList()
    var liveOpenFlag: Int = 0
    var livePassword: String = ""
    /**
     * Nullable, yet starts at 0 rather than null.
     */
    var eventId: Int? = 0
    var eventSource: Int? = null
    var joinUrlType: Int = 1
    var sessionId: String? = null
    /**
     * Read when the instance is created, so it takes the device's default zone ID at that moment.
     */
    var timezone: String? = TimeZone.getDefault().id
    var joinLogin: Int = 0
}
