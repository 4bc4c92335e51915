/*
 * Suspends the calling coroutine for 3000 milliseconds without blocking its thread.
 */
package com.cydelix.meeting.vm

import kotlinx.coroutines.delay

internal suspend fun delayUserOperateHint() {
    delay(3000)
}
