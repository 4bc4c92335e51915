/*
 * Fetches tags matching an optional keyword from the server and returns them unchanged. Nothing is
 * cached, because saveCallResult passes the list straight through.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.TagGetRequest
import com.sellelor.tudousdk.vo.Tag

internal class LoadTagsOperation(
    private val repository: TaskRepository,
    private val keyword: String?,
    executors: AppExecutors) : NetworkOperation<List<Tag>, List<Tag>>(executors) {

    /**
     * keyword may be null; the other request arguments are fixed.
     */
    override fun createCall() = repository.tudouService.tagsGet(repository.sessionRepository.session.userId,
        repository.sessionRepository.session.sessionId, 1, 2, TagGetRequest(
        keyword, 1, 20
    ))

    override fun saveCallResult(item: List<Tag>): List<Tag> {
        return item
    }
}
