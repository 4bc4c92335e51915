/*
 * Mutable request fields, all unset by default: nulls, userId zero.
 */
package com.cydelix.data

class ContactsByMobileReq {
    var customerCode: String? = null
    var userId: Long = 0
    var mobileList: List<String>? = null
    var conferenceId: String? = null
    var eventSource: Int? = null
}
