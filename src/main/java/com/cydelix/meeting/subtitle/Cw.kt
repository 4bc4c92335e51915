/*
 * Holds two non-null strings, w and wp, with value-based equality.
 */
package com.cydelix.meeting.subtitle

data class Cw(val w: String, val wp: String)
