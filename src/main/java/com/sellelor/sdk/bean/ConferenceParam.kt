/*
 * Holds the settings for one conference in a mutable object whose fields have defaults, so a
 * caller sets only what differs. The nested PhoneAttend and ComposeRoom records fill its two
 * lists.
 */
package com.sellelor.sdk.bean

import java.util.ArrayList
import java.util.TimeZone

class ConferenceParam {
    var confNodeType: Int = 0

    var conferenceId: String? = null

    var eventSource: Int? = null

    var importance: Int = 0

    var isCycle: Int = 0

    var isGnet: Int = 0

    var joinLogin: Int = 0

    var length: Int = 0

    var liveOpenFlag: Int = 0

    var meetingRoom: Int = 0

    var multiRoomFlag: Boolean? = null

    var participantsLists: String? = null

    var phoneAttendList: ArrayList<PhoneAttend>? = null

    var sessionId: String? = null

    var shareUserId: Int = 0

    var siteId: Int? = null

    var startTime: Long = 0

    var title: String = ""

    var userId: Int? = null

    var videoConferenceMode: Int = 0

    var wholeType: Int = 0

    var userListWithoutProduct: ArrayList<Int>? = null

    var language: Int = 1

    var email_language: Int = 1

    var joinUrlType: Int = 1

    var location: String = ""

    var summary: String = ""

    var sv: Int = 2

    var allowBox: Int = 1

    var allowHardVideo: Int = 1

    var allowLync: Int = 1

    /**
     * Starts as an empty list rather than null, so rooms can be added without a null check.
     */
    var composeRoomList: ArrayList<ComposeRoom> = ArrayList()

    var livePassword: String = ""

    /**
     * Nullable, yet starts at 0 rather than null.
     */
    var eventId: Int? = 0

    /**
     * Read from the device's default time zone ID once, when each instance is created; later
     * changes to that default do not update it.
     */
    var timezone: String? = TimeZone.getDefault().id

    /**
     * Every field is optional and defaults to null, so an attendee can be built from whatever
     * details are known.
     */
    data class PhoneAttend(
            val contactId: String? = null,
            val companyName: String? = null,
            val countryCode: String? = null,
            val email: String? = null,
            val name: String? = null,
            val orgName: String? = null,
            val phone: String? = null
    )

    /**
     * Only equipIdList may be left out, and it then stays null.
     */
    data class ComposeRoom(
            val roomId: Int,
            val isMainRoom: Int,
            val equipIdList: List<Int>? = null
    )
}
