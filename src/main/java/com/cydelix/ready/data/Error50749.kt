/*
 * Mutable holder for one nullable accessNumber string, null until assigned.
 */
package com.cydelix.ready.data

class Error50749 {
    var accessNumber: String? = null
}
