/*
 * Upload callbacks; onProgress is optional, and success and failure are required.
 */
package com.cydelix.media.fs

interface FsUploadListener {
    fun onProgress(id: Long, progress: Int) {}
    fun onSuccess(id: Long, fileUrl: String)
    fun onFailure(errorCode: Int, errorMessage: String)
}
