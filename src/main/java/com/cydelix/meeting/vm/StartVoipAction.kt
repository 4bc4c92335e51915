/*
 * Holds a shared no-argument action whose invoke performs no work.
 */
package com.cydelix.meeting.vm

private object StartVoipAction : () -> Unit {
    override fun invoke() {
    }
}
