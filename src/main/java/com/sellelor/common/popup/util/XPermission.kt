package com.sellelor.common.popup.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Permission to draw over other apps.
 */
class XPermission private constructor(private val context: Context) {
    interface SimpleCallback {
        fun onGranted()

        fun onDenied()
    }

    /**
     * Reports granted at once when held; else opens the system setting and reports denied (the
     * caller asks again later).
     */
    fun requestDrawOverlays(callback: SimpleCallback?) {
        if (Settings.canDrawOverlays(context)) {
            callback?.onGranted()
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
        callback?.onDenied()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): XPermission = XPermission(context)
    }
}
