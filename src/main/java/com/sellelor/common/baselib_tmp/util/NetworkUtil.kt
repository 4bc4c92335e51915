package com.sellelor.common.baselib_tmp.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object NetworkUtil {
    /**
     * True when a network with internet access is up.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The platform's default TLS socket factory (its trusted CAs).
     */
    @JvmStatic
    fun getDefaultSSLSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, null, null)
        return context.socketFactory
    }
}
