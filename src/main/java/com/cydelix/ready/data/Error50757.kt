/*
 * Mutable holder for one nullable conferenceId string, null until assigned.
 */
package com.cydelix.ready.data

class Error50757 {
    var conferenceId: String? = null
}
