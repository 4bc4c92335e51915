/*
 * Sends a folder's new order number to the server through folderCommit and writes the same number
 * to the local folder record. createCall builds the request from the current session's userId and
 * sessionId, the folderId and a FolderBean carrying only order_num. saveCallResult ignores the
 * response item and stores the constructor's orderNum rather than a value from the server.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.FolderBean
import com.sellelor.tudousdk.api.FolderCommitRequest
import com.sellelor.tudousdk.api.FolderCommitResponse

/**
 * 清单顺序更新
 */
class FolderOrderUpdate(private val repository: TaskRepository, private val folderId: Long, private val orderNum : Long, appExecutors: AppExecutors) :
    NetworkOperation<Boolean, FolderCommitResponse>(appExecutors) {
    override fun createCall(): LiveData<ApiResponse<BaseResponse<FolderCommitResponse>>> {
        return repository.tudouService.folderCommit(
                repository.sessionRepository.session.userId,
                repository.sessionRepository.session.sessionId,
                1,
                2,
                FolderCommitRequest(
                   null,
                    folderId,
                    2,
                    12,
                    FolderBean(
                            order_num = orderNum
                    )
                )
        )
    }

    override fun saveCallResult(item: FolderCommitResponse): Boolean {
        repository.db.runInTransaction {
            repository.taskDao.updateFolderOrderNum(folderId, orderNum)
        }
        // True is returned only after the transaction finishes, because an exception thrown inside
        // it propagates instead.
        return true
    }

}
