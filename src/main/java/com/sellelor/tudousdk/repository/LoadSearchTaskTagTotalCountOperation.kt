/*
 * Looks up the stored tag search result for tag and returns its totalCount, or 0 when none is
 * stored.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.AppExecutors

/**
 * 加载搜索的任务结果总数.
 */
internal class LoadSearchTaskTagTotalCountOperation(
    private val repository: TaskRepository,
    private val tag: String,
    executors: AppExecutors)
: DatabaseOperation<Int>(executors) {
    override fun doSaveAction(): Int {
        var totalCount = 0
        repository.db.beginTransaction()
        try {
            val searchResult = repository.taskDao.findSearchTagResult(tag)
            // A missing row leaves totalCount at 0, and the transaction still commits because only
            // a read happened.
            if (null != searchResult) {
                totalCount = searchResult.totalCount
            }
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
        return totalCount
    }
}
