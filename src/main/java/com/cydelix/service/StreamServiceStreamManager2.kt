/*
 * Returns the streamManager of the TangService singleton on each call, with no local caching or
 * creation.
 */
package com.cydelix.service

import com.cydelix.sdk.manager.StreamManager
import com.cydelix.sdk.manager.TangService

/**
 * 串流服务：从 TangService 获取 streamManager*/
internal object StreamServiceStreamManager2 : () -> StreamManager {
    override fun invoke(): StreamManager {
        return TangService.getInstance().streamManager
    }
}
