/*
 * Routes receivers and broadcasts through LocalBroadcastManager, so they stay within this app's
 * process. Each call fetches the manager for the given context. A receiver is unregistered with
 * the same instance it was registered with.
 */
package com.sellelor.tudousdk.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastUtil {

    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    fun sendBroadcast(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
