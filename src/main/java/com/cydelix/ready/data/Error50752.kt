/*
 * Mutable holder for isMyHostPCode, an Int defaulting to 0 rather than null.
 */
package com.cydelix.ready.data

class Error50752 {
    var isMyHostPCode: Int = 0
}
