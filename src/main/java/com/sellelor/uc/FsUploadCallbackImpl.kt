/*
 * Turns file-store upload progress into wiki router events, and drops the task id from the
 * router's tracking once the upload finishes or fails.
 */
package com.sellelor.uc

import com.sellelor.uc.base.file.FileTransportFS
import com.sellelor.uc.base.util.WikiRouterLocator

internal class FsUploadCallbackImpl(private val task: FsUploadTask) : FileTransportFS.FSUploadCallBack {
    override fun callBack(
        taskId: Long,
        localPath: String?,
        remotePath: String?,
        error: Int,
        progress: Int,
        md5Token: String?,
        url: String?
    ) {
        // Error 0 means progress; at 100 or more the id is removed before the final success event.
        // A null md5Token is sent as an empty string.
        if (error == 0) {
            if (progress >= 100) {
                WikiRouterLocator.holder.getRouter()?.removeFsUploadTaskId(taskId)
            }
            WikiRouterLocator.holder.getRouter()
                ?.sendFsUploadEvent(true, task.filePath, progress, md5Token.orEmpty())
        } else {
            WikiRouterLocator.holder.getRouter()?.removeFsUploadTaskId(taskId)
            WikiRouterLocator.holder.getRouter()
                ?.sendFsUploadEvent(false, task.filePath, progress, md5Token.orEmpty())
        }
    }
}
