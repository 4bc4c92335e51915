/*
 * Supplies the audio manager, reading it from the shared TangService instance on every call.
 */
package com.cydelix.service

import com.cydelix.sdk.manager.AudioManager
import com.cydelix.sdk.manager.TangService

/**
 * @description 获取音频管理器
 */
object AudioManagerProvider:() -> AudioManager{
    override fun invoke(): AudioManager {
        return TangService.getInstance().audioManager
    }
}
