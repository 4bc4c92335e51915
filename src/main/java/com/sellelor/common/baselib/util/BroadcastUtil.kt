/*
 * Registers and unregisters receivers on the in-process LocalBroadcastManager, which only reaches
 * receivers inside this app. Every call gets the manager from BaseContextHolder.context, so
 * BaseContextHolder.initContext must have run first or the call throws.
 */
package com.sellelor.common.baselib.util

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 广播发送和接受
 */
object BroadcastUtil {

    /**
     * 注册广播
     * @param receiver BroadcastReceiver
     * @param filter IntentFilter
     */
    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        LocalBroadcastManager.getInstance(BaseContextHolder.context).registerReceiver(receiver, filter)
    }

    /**
     * 取消注册广播
     * @param receiver BroadcastReceiver
     */
    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(BaseContextHolder.context).unregisterReceiver(receiver)
    }

    /**
     * 发送广播
     * @param intent Intent
     */
    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(BaseContextHolder.context).a(intent)
    }
}
