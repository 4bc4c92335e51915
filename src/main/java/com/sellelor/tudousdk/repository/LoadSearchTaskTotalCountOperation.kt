/*
 * Returns the total count saved with the text search result for query, read from the database
 * inside a transaction.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.AppExecutors

/**
 * 加载搜索的任务结果总数.
 */
internal class LoadSearchTaskTotalCountOperation(
    private val repository: TaskRepository,
    private val query: String,
    executors: AppExecutors)
: DatabaseOperation<Int>(executors) {
    override fun doSaveAction(): Int {
        var totalCount = 0
        repository.db.beginTransaction()
        try {
            val searchResult = repository.taskDao.findSearchResult(query)
            // Without a saved result for this query, the method returns 0 rather than null.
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
