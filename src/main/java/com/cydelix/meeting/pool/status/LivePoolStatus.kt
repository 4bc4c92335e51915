/*
 * Active exactly when ConfigService.isCloud() returns true, whatever the current mode.
 */
package com.cydelix.meeting.pool.status

import com.cydelix.meeting.pool.PoolServiceDelegate
import com.cydelix.service.ConfigService

class LivePoolStatus(delegate: PoolServiceDelegate) : PoolStatus(delegate) {

    override fun isActive(): Boolean = ConfigService.isCloud()
}
