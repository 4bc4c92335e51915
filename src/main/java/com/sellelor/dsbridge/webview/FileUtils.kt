package com.sellelor.dsbridge.webview

import java.io.File

/**
 * Deletes a file, or a directory with everything in it.
 */
internal fun deleteFile(file: File?) {
    file?.deleteRecursively()
}
