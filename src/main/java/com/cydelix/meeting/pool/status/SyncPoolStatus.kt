/*
 * Active only when a current mode is set with modeType 5; a null mode counts as inactive.
 */
package com.cydelix.meeting.pool.status

import com.cydelix.meeting.pool.PoolServiceDelegate
import com.cydelix.service.ConfigService

class SyncPoolStatus(delegate: PoolServiceDelegate) : PoolStatus(delegate) {
    override fun isActive(): Boolean = ConfigService.currentMode != null && ConfigService.currentMode?.modeType == 5
}
