/*
 * A pool status that can be forced on. active() sets a flag that makes isActive() true whatever
 * the mode is, and inActive() clears it. Otherwise the status follows a current modeType of 4.
 */
package com.cydelix.meeting.pool.status

import com.cydelix.meeting.pool.PoolServiceDelegate
import com.cydelix.service.ConfigService

class DataPoolStatus(poolServiceDelegate : PoolServiceDelegate) : PoolStatus(poolServiceDelegate) {
    var isForceActive = false
        private set

    override fun active() {
        isForceActive = true
        isActive = true
    }

    fun disableForceActive() {
        // Clears only the force flag, leaving the result to the mode check.
        isForceActive = false
    }

    override fun inActive() {
        isForceActive = false
        isActive = false
    }

    override fun isActive(): Boolean = if (isForceActive) true else
        ConfigService.currentMode != null && ConfigService.currentMode?.modeType == 4
}
