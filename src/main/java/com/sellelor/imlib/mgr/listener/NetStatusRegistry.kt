/*
 * Holds lists of network status listeners keyed by AppId and broadcasts each status to every
 * listener of every app, whatever its AppId. Registration changes are serialized on the map's
 * monitor, and broadcasting iterates without a lock.
 */
package com.sellelor.imlib.mgr.listener

import com.sellelor.imlib.thrift.AppId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络状态监听器注册中心
 *
 */
object NetStatusRegistry {
    // 一个AppId跟多个listener
    private val listenersByApp = ConcurrentHashMap<AppId, CopyOnWriteArrayList<NetStatusListener>>()

    @JvmStatic
    fun addListener(appId: AppId, listener: NetStatusListener) {
        synchronized(listenersByApp) {
            if (listenersByApp.containsKey(appId)) {
                // No duplicate check is made here, so a listener added twice for one app receives
                // each status twice, and removeListener takes out only one occurrence.
                listenersByApp[appId]?.add(listener)
            } else {
                listenersByApp[appId] = CopyOnWriteArrayList(listOf(listener))
            }
        }
    }

    @JvmStatic
    fun removeListener(appId: AppId, listener: NetStatusListener) {
        synchronized(listenersByApp) {
            if (!listenersByApp.containsKey(appId)) {
                return
            }
            listenersByApp[appId]?.remove(listener)
            if (listenersByApp[appId]?.size == 0) {
                listenersByApp.remove(appId)
            }
        }
    }

    @JvmStatic
    fun dispatchStatus(status: NetStatus) {
        for ((_, listeners) in listenersByApp) {
            listeners.forEach {
                it.onReceive(status)
            }
        }
    }
}
