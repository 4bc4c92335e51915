/*
 * Wraps LocalBroadcastManager around the application context from appContext, so receivers are
 * registered, sent to and unregistered within this process only. sendEvent builds an Intent from
 * an action and a payload and sends it through sendBroadcast. Receivers are matched by their
 * registered IntentFilter, and unregisterReceiver needs the same receiver instance that was
 * registered.
 */
package com.sellelor.wikisdk.util

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.Serializable

object BroadcastUtil {
    /**
     * 注册广播
     * @param receiver BroadcastReceiver
     * @param filter IntentFilter
     */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, filter)
    }

    /**
     * 发送广播
     * @param intent Intent
     */
    fun sendBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    /**
     * 发送事件
     * @param action 事件action
     * @param data 携带数据
     */
    fun sendEvent(action: String, data: Serializable) {
        val intent = Intent()
        intent.action = action
        // Receivers read the payload back under the key "extra_data", so that key must match on
        // both sides.
        intent.putExtra("extra_data", data)
        sendBroadcast(intent)
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver)
    }
}
