package com.sellelor.common.utils.netstatus

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sellelor.common.utils.netstatus.annotation.DLNet
import java.lang.reflect.Method

/**
 * Calls the @DLNet methods of registered objects with the network status ("WIFI", "MOBILE",
 * "NONE", "NET_UNKNOWN") each time connectivity changes.
 */
class DLNetManager private constructor(private val application: Application) {
    private val observers = LinkedHashMap<Any, List<Method>>()
    private var receiverRegistered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            notifyStatus(currentStatus())
        }
    }

    @Synchronized
    fun register(observer: Any) {
        val methods = observer.javaClass.methods.filter {
            it.isAnnotationPresent(DLNet::class.java) && it.parameterTypes.size == 1 && it.parameterTypes[0] == String::class.java
        }
        observers[observer] = methods
        if (!receiverRegistered) {
            @Suppress("DEPRECATION")
            application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            receiverRegistered = true
        }
    }

    @Synchronized
    fun unRegister(observer: Any) {
        observers.remove(observer)
        if (observers.isEmpty() && receiverRegistered) {
            application.unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }

    private fun notifyStatus(status: String) {
        val snapshot = synchronized(this) { observers.toMap() }
        snapshot.forEach { (observer, methods) -> methods.forEach { it.invoke(observer, status) } }
    }

    private fun currentStatus(): String {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NET_UNKNOWN"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "NET_UNKNOWN"
        }
    }

    companion object {
        @Volatile
        private var instance: DLNetManager? = null

        @JvmStatic
        fun getInstance(application: Application): DLNetManager =
            instance ?: synchronized(this) { instance ?: DLNetManager(application).also { instance = it } }
    }
}
