/*
 * A factory object whose invoke returns a new TipsManager each time.
 */
package com.cydelix.meeting.ui

import com.cydelix.meeting.pool.tip.TipsManager

/**
 * Tips管理器
 */
object TipsManagerFactory : () -> TipsManager {

    override fun invoke(): TipsManager {
        return TipsManager()
    }
}
