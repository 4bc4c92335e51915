/*
 * Plain holder for meeting-extension fields, all null or zero by default.
 */
package com.cydelix.message

class ExtendMeetingMessage {

    var conferenceId: String? = null
    var tempConferenceId: String? = null
    var hostProductStatus = 0
    var endUnixTime: Long = 0
    var serverUnixTime: Long = 0
}
