/*
 * Supplies a second shared no-argument callback whose invocation has no effect.
 */
package com.cydelix.meeting.ui

object InMeetingActivityCheckCamera2: Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
