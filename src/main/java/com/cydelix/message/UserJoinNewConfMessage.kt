/*
 * Mutable holder for a user moving into a new conference, where reason -1 and an empty title
 * remain until assigned.
 */
package com.cydelix.message

class UserJoinNewConfMessage {

    var tempUserId: String? = null

    var reason: Int = -1

    var conferenceTitle : String = ""
}
