/*
 * Base class for queued tips. It carries a context, a type code from TIP_TYPE, and an id that
 * defaults to the creation time in milliseconds, so two actions created in the same millisecond
 * share an id.
 */
package com.cydelix.meeting.pool.tip

import android.content.Context

abstract class ShowTipAction(val context: Context, val type: Int, val id: Long = System.currentTimeMillis()) : IShowTipAction {
    object TIP_TYPE{
        const val AUDIO = 0 // 音频
        const val VIDEO = 1 // 视频
        const val SHARE = 2 // 共享
        const val CHANGE_AUDIO = 3 // 语音切换
        const val LIVE_RECORD = 4 // 直播，录制状态
        const val LIVE_STATUS = 5 // 直播，气泡状态
    }
}
