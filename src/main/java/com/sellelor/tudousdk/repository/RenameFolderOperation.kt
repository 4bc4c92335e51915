/*
 * Renames a folder on the server through a folder commit request, then mirrors the new name in the
 * local folder row.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.FolderBean
import com.sellelor.tudousdk.api.FolderCommitRequest
import com.sellelor.tudousdk.api.FolderCommitResponse

class RenameFolderOperation(
    private val repository: TaskRepository,
    private val folderId: Long,
    private val folderName: String,
    executors: AppExecutors
) : NetworkOperation<String, FolderCommitResponse>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<FolderCommitResponse>>> {
        return repository.tudouService.folderCommit(
            repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId,
            1,
            2,
            FolderCommitRequest(null, folderId, 2,
                3, FolderBean(folderName))
        )
    }

    /**
     * The reply is not read: the local row gets the name that was sent, inside a transaction that
     * rolls back if updateFolderName throws, and that same name is returned as the result.
     */
    override fun saveCallResult(item: FolderCommitResponse): String {
        repository.db.beginTransaction()
        try {
            repository.taskDao.updateFolderName(folderId, folderName)
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
        return folderName
    }

}
