/*
 * Mutable meeting-info request, filled either all at once by the full constructor or field by
 * field after the no-argument one.
 */
package com.cydelix.data

class MeetingInfoReq {

    constructor(
        appId: Int,
        conferenceId: String?,
        tempConferenceId: String?,
        userId: Int,
        tempUserId: String?,
        name: String?,
        memberState: Int,
        pcode: String?,
        language: String?,
        version: Int,
        createliveUser: Boolean = false
    ) {
        this.appId = appId
        this.conferenceId = conferenceId
        this.tempConferenceId = tempConferenceId
        this.tempUserId = tempUserId
        this.memberState = memberState
        this.pcode = pcode
        this.userId = userId
        this.name = name
        this.language = language
        this.version = version
        // The Boolean is stored as an Int, so true becomes 1 and false becomes 0.
        this.createliveUser = if (createliveUser) 1 else 0
    }

    constructor() {
        // Only appId is set here, to 6; every other field keeps its default below.
        appId = "6".toInt()
    }


    /**
     * These initializers run before either constructor body, so the constructor's assignments
     * override them; name may end up null despite the empty default.
     */
    var name: String? = ""
    var appId = 0
    var conferenceId: String? = null
    var tempConferenceId: String? = null
    var tempUserId: String? = null
    var memberState = 0
    var pcode: String? = null
    var userId = 0
    var language: String? = null
    var version: Int = 0
    var createliveUser: Int = 0

}
