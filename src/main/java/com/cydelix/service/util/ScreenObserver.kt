/*
 * Keeps one screen-on/screen-off broadcast receiver registered on the app context and passes each
 * broadcast to every registered listener. receiverTag tracks whether the receiver is registered,
 * so registering and unregistering each happen at most once per cycle. The listeners sit in a
 * copy-on-write list, so a broadcast can be delivered while listeners are added or removed.
 * release() unregisters the receiver and drops all listeners, and the next
 * addScreenStateListener() registers it again.
 */
package com.cydelix.service.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

object ScreenObserver {
    private const val TAG = "ScreenObserver"

    /**
     * True exactly while screenReceiver is registered; it keeps the receiver from being registered
     * twice and keeps release() from unregistering a receiver that is not registered, which
     * Android rejects with IllegalArgumentException.
     */
    private var receiverTag = false //接收器注册标记

    private var reflectScreenState: Method? =null
    private val screenReceiver = ScreenBroadcastReceiver()

    /**
     * Copy-on-write, so onReceive iterates a snapshot and a listener may remove itself inside its
     * callback.
     */
    private val screenStateListenerList = CopyOnWriteArrayList<ScreenStateListener>()

    /**
     * Runs on first access to the object, so the receiver is registered then, before any listener
     * can be added. After release() it is registered again when a listener is added.
     */
    init {
        try {
            reflectScreenState = PowerManager::class.java.getMethod("isScreenOn")
        } catch (e: NoSuchMethodException) {
            LogUtil.d(TAG, "API < 7," + e)
        }
        startScreenBroadcastReceiver()
    }

    /**
     * 监听屏幕变化广播
     */
    private fun startScreenBroadcastReceiver() {
        if (!receiverTag) {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            // Must use the same context as unregisterReceiver in release().
            TangSdkApp.getAppContext().registerReceiver(screenReceiver, filter)
            receiverTag = true
        }
    }

    fun addScreenStateListener(
        listener: ScreenStateListener
    ) {
        // A listener already present is not added again, so it is called only once per broadcast.
        if (!screenStateListenerList.contains(listener))
            screenStateListenerList.add(listener)
        // release() unregisters the receiver at a meeting's end; the next meeting's listener
        // registers it again.
        startScreenBroadcastReceiver()
    }

    fun release() {
        if (receiverTag) {
            TangSdkApp.getAppContext().unregisterReceiver(screenReceiver)
            receiverTag = false
        }
        // Listeners are cleared along with the receiver, so the next cycle starts from an empty
        // list.
        screenStateListenerList.clear()
    }

    fun removeScreenStateListener(
        listener: ScreenStateListener
    ) {
        if (screenStateListenerList.contains(listener))
            screenStateListenerList.remove(listener)
    }

    private class ScreenBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter passes only these two actions; any other action would fall through and be
            // ignored.
            when {
                Intent.ACTION_SCREEN_ON == intent.action -> screenStateListenerList.forEach {
                    it.onScreenOn()
                }
                Intent.ACTION_SCREEN_OFF == intent.action -> screenStateListenerList.forEach {
                    it.onScreenOff()
                }
            }
        }
    }

    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
    }
}
