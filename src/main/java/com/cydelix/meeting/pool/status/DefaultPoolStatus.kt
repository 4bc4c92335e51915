/*
 * Active when no mode is set, when modeType is 0, or when modeType is -1 and ConfigService reports
 * video meeting mode.
 */
package com.cydelix.meeting.pool.status

import com.cydelix.meeting.pool.PoolServiceDelegate
import com.cydelix.service.ConfigService

class DefaultPoolStatus(delegate: PoolServiceDelegate) : PoolStatus(delegate) {

    override fun isActive(): Boolean = ConfigService.currentMode == null ||
            (ConfigService.currentMode?.modeType == 0 || (ConfigService.currentMode!!.modeType == -1 && ConfigService.isVideoMeetingMode()))
}
