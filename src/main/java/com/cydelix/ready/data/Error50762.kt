/*
 * Mutable holder for userId, tempConferenceId, conferenceTitle and registUrl, all initially null.
 */
package com.cydelix.ready.data

class Error50762 {
    var userId: Long? = null
    var tempConferenceId: String? = null
    var conferenceTitle: String? = null
    var registUrl: String? = null
}
