/*
 * Wraps a single non-null St value in an immutable data class.
 */
package com.cydelix.meeting.subtitle

data class Cn(val st: St)
