package com.sellelor.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

object SystemUtils {
    /**
     * Opens the dialer with the number filled in.
     */
    @JvmStatic
    fun call(context: Context, number: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number ?: "")))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Puts the text on the clipboard.
     */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
