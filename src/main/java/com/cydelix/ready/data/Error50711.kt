/*
 * Mutable holder for one nullable advanceHours string, null until assigned.
 */
package com.cydelix.ready.data

class Error50711 {
    var advanceHours: String? = null
}
