/*
 * Holds one list of W values; equality compares the lists element by element.
 */
package com.cydelix.meeting.subtitle

data class Rt(val ws: List<W>)
