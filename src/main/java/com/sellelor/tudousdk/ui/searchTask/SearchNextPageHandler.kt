package com.sellelor.tudousdk.ui.searchTask

import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.ui.common.NextPageHandler

/**
 * Pages a keyword search.
 */
class SearchNextPageHandler(private val repository: TaskRepository) : NextPageHandler() {
    fun queryNextPage(query: String) = load { repository.searchNextPage(query) }
}

/**
 * Pages a tag search.
 */
class SearchTagNextPageHandler(private val repository: TaskRepository) : NextPageHandler() {
    fun queryNextPage(tag: String) = load { repository.searchTagNextPage(tag) }
}
