/*
 * Creates a task folder on the server and caches the folder the server sends back. createCall
 * builds a folder commit for the current session's user that carries only the new name.
 * saveCallResult stores the returned folder in one database transaction and hands it back as the
 * result.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.FolderBean
import com.sellelor.tudousdk.api.FolderCommitRequest
import com.sellelor.tudousdk.api.FolderCommitResponse
import com.sellelor.tudousdk.vo.Folder

/**
 * 创建任务文件夹操作.
 */
internal class CreateFolderOperation(
    private val repository: TaskRepository,
    private val name: String,
    executors: AppExecutors) : NetworkOperation<Folder, FolderCommitResponse>(executors) {

    override fun createCall(): LiveData<ApiResponse<BaseResponse<FolderCommitResponse>>> {
        return repository.tudouService.folderCommit(repository.sessionRepository.session.userId,
            repository.sessionRepository.session.sessionId, 1, 2, FolderCommitRequest(
            null, 0L, 2, 1, FolderBean(name, null)
        ))
    }

    /**
     * The folder that is written and returned is the server's copy from the response, not one
     * built from name.
     */
    override fun saveCallResult(item: FolderCommitResponse): Folder {
        repository.db.beginTransaction()
        try {
            repository.taskDao.insertFolder(item.folder)
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
        return item.folder
    }
}
