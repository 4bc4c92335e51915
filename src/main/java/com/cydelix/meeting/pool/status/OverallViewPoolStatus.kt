/*
 * Active only while a current mode exists and its modeType is 3; with no mode set, it is inactive.
 */
package com.cydelix.meeting.pool.status

import com.cydelix.meeting.pool.PoolServiceDelegate
import com.cydelix.service.ConfigService

class OverallViewPoolStatus(poolServiceDelegate: PoolServiceDelegate) : PoolStatus(poolServiceDelegate) {
    override fun isActive(): Boolean = ConfigService.currentMode != null &&
            ConfigService.currentMode!!.modeType == 3
}
