/*
 * Loads a task's remark with network-then-cache resource logic. createCall requests it by taskId,
 * saveCallResult stores the returned remark under that taskId, and loadFromDb observes the cached
 * remark for the same id.
 */
package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.RemarkGetRequest
import com.sellelor.tudousdk.api.RemarkGetResponse
import com.sellelor.tudousdk.vo.TaskRemark

/**
 * 加载任务remark.
 */
internal class LoadRemarkOperation(
    private val repository: TaskRepository,
    private val taskId: Long,
    executors: AppExecutors): NetworkBoundResourceBaseResponse<TaskRemark, RemarkGetResponse>(executors) {

    override fun createCall() = repository.tudouService.remarkGet(repository.sessionRepository.session.userId,
                                                                  repository.sessionRepository.session.sessionId, 1, 2, RemarkGetRequest(
                                                                      taskId
                                                                  ))

    override fun loadFromDb(): LiveData<TaskRemark> = repository.taskDao.loadTaskRemark(taskId)

    override fun saveCallResult(item: RemarkGetResponse) {
        repository.db.beginTransaction()
        try {
            // The row takes the constructor's taskId, not a value from the response, so the stored
            // remark always matches what loadFromDb queries.
            repository.taskDao.insert(TaskRemark(taskId, item.remark))
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
    }
}
