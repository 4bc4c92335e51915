/*
 * Mutable holder pairing nullable userId and tempConferenceId, both initially null.
 */
package com.cydelix.ready.data

class Error50738 {
    var userId: Long? = null

    var tempConferenceId: String? = null
}
