/*
 * Runnable that starts an upload of filePath, reporting through FsUploadCallbackImpl, and records
 * the resulting task id.
 */
package com.sellelor.uc

import com.sellelor.uc.base.file.FileTransportManager
import com.sellelor.uc.base.util.WikiRouterLocator

internal class FsUploadTask(val filePath: String) : Runnable {
    override fun run() {
        val result = FileTransportManager.instance().fsUpload(
            filePath, 0L,
            8, FsUploadCallbackImpl(this)
        )
        // The id is registered only if the call succeeded and its body is a Long.
        val taskId = result.body as? Long
        if (result.isSuccess && taskId != null) {
            WikiRouterLocator.holder.getRouter()?.addFsUploadTaskId(taskId)
        }
    }
}
