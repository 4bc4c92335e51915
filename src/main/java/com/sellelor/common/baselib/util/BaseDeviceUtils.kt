/*
 * Asks the system media scanner to index one file path so it appears in the gallery; the scan is
 * asynchronous and its callback only logs the scanned path.
 */
package com.sellelor.common.baselib.util

import android.content.Context
import android.media.MediaScannerConnection

/**
 * 媒体扫描工具类
 */
object BaseDeviceUtils {

    /**
     * 通过media scan，将文件加入相册
     *
     * @param context
     * @param path
     */
    fun galleryAddMedia(context: Context, path: String) {
        LogBaseUtil.i("add media to gallery: $path")
        MediaScannerConnection.scanFile(
            context, arrayOf(path), null
        ) { scannedPath, _ -> LogBaseUtil.i("Finished scanning: $scannedPath") }
    }
}
