/*
 * Keeps a list of message listeners for each AppId and delivers each incoming message to the list
 * for its app. Adds and removes are serialized on the map's monitor, so their check-then-update
 * steps cannot interleave. Dispatch takes no lock and iterates a copy-on-write list, so changes
 * made during delivery do not disturb it. An app's entry is dropped once its list becomes empty.
 */
package com.sellelor.imlib.mgr.listener

import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.imlib.msg.IMMessage
import com.sellelor.imlib.thrift.AppId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App消息监听器注册中心
 *
 */
object AppListenerRegistry {
    // 一个AppId跟多个listener
    private val listenersByApp = ConcurrentHashMap<AppId, CopyOnWriteArrayList<IMMessageListener>>()

    @JvmStatic
    fun addListener(appId: AppId, listener: IMMessageListener) {
        synchronized(listenersByApp) {
            if (listenersByApp.containsKey(appId)) {
                // Adding the same listener twice for one app is ignored.
                if (listenersByApp[appId]?.contains(listener) == true) {
                    return
                }
                listenersByApp[appId]?.add(listener)
            } else {
                listenersByApp[appId] = CopyOnWriteArrayList(listOf(listener))
            }
        }
    }

    @JvmStatic
    fun removeListener(appId: AppId, listener: IMMessageListener) {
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
    fun dispatchMessage(appId: Short, msg: IMMessage) {
        val id = AppId.findByValue(appId.toInt())
        // An unknown numeric id, or an app with no listeners, drops the message without logging.
        if (id == null || !listenersByApp.containsKey(id)) {
            return
        }
        val listeners = listenersByApp[id] ?: return
        listeners.forEach {
            it.onReceive(msg)
        }
        LogBaseUtil.i("MsgReceiveService-> appId $appId Message $msg")
    }
}
