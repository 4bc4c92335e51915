/*
 * Deletes a folder on the server by id and, once the server responds, removes it from the local
 * database. The request carries only the folder id and no FolderBean. saveCallResult does not read
 * the response body and reports true after the local delete commits.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.FolderCommitRequest
import com.sellelor.tudousdk.api.FolderCommitResponse

/**
 * 删除任务文件夹操作.
 */
internal class DeleteFolderOperation(
    private val repository: TaskRepository,
    private val folderId: Long,
    executors: AppExecutors) : NetworkOperation<Boolean, FolderCommitResponse>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<FolderCommitResponse>>> {
        return repository.tudouService.folderCommit(repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId, 1, 2, FolderCommitRequest(
            null, folderId, 2, 14, null
        ))
    }

    override fun saveCallResult(item: FolderCommitResponse): Boolean {
        repository.db.beginTransaction()
        try {
            // Only the folder row is deleted here; this method touches no task rows.
            repository.taskDao.deleteFolder(folderId)
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
        return true
    }
}
