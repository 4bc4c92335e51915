/*
 * Sends intents through LocalBroadcastManager, so only receivers registered in this process see
 * them.
 */
package com.sellelor.common.baselib_tmp.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * description: 发送广播工具
 */
object BroadcastUtil {

    /**
     * 发送广播
     */
    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        // BaseContextHolder.initContext must have run first.
        LocalBroadcastManager.getInstance(BaseContextHolder.getContext()).sendBroadcast(intent)
    }

    @JvmStatic
    fun sendBroadcast(context: android.content.Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
