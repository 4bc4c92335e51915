/*
 * Mutable holder for nullable conferenceTitle and registUrl strings, both initially null.
 */
package com.cydelix.ready.data

class Error50763 {
    var conferenceTitle: String? = null
    var registUrl: String? = null
}
