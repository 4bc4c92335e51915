package com.sellelor.uc.activity.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/**
 * A download started in the page is not fetched in place: its URL goes to the app that handles
 * ACTION_VIEW for it.
 */
class WebDownloadListener(private val activity: Activity) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                 mimetype: String?, contentLength: Long) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this URL; the download is not started.
        }
    }
}
