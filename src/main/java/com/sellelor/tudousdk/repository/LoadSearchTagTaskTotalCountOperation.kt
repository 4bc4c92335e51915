/*
 * Reads the stored total count of a tag search for the given string inside a transaction,
 * returning 0 when no stored search result exists for it.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.AppExecutors

/**
 * 加载标签搜索到的任务结果总数.
 */
internal class LoadSearchTagTaskTotalCountOperation(
    private val repository: TaskRepository,
    private val query: String,
    executors: AppExecutors)
: DatabaseOperation<Int>(executors) {
    override fun doSaveAction(): Int {
        var totalCount = 0
        repository.db.beginTransaction()
        try {
            val tagTaskSearch = repository.taskDao.findSearchTagResult(query)
            // No row means no stored search, so the count stays 0.
            if (null != tagTaskSearch) {
                totalCount = tagTaskSearch.totalCount
            }
            repository.db.setTransactionSuccessful()
        } finally {
            repository.db.endTransaction()
        }
        return totalCount
    }
}
