package com.sellelor.customer.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Names the file the camera writes a photo into before it is handed to the page.
 */
class ImgSelectUtil {

    fun getPhotoFileName(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").absolutePath
    }
}
