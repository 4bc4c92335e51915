/*
 * Asks the system media scanner to index one file so that it shows in the media library, and logs
 * both the request and the finished scan.
 */
package com.sellelor.common.baselib_tmp.util

import android.content.Context
import android.media.MediaScannerConnection

/**
 * @description 设备工具类
 */
object BaseDeviceUtils {

    /**
     * 添加媒体文件到系统媒体库
     */
    fun galleryAddMedia(context: Context, path: String) {
        LogBaseUtil.i("add media to gallery: $path")
        MediaScannerConnection.scanFile(context,
                arrayOf(path), null
        ) { scannedPath, _ ->
            LogBaseUtil.i("Finished scanning: $scannedPath")
        }
    }
}
