/*
 * Wraps the contact search endpoint. It builds a SearchRequest from the key, offset, limit and
 * match mode, and always limits the search to defaultIds.
 */
package com.sellelor.contact.service

import com.sellelor.contact.bean.request.SearchRequest

class SearchService : AbsService() {
    enum class MATCH_MODE {
        fuzzy,
        exact
    }

    suspend fun search(
        key: String,
        offset: Int = 0,
        limit: Int = 20,
        match: MATCH_MODE = MATCH_MODE.fuzzy
    ) = apiService.searchContacts(SearchRequest(key).apply {
        ids = defaultIds
        // The mode is sent as the enum constant's name, either fuzzy or exact.
        matchMode = match.name
        this.offset = offset
        this.limit = limit
    })

    var defaultIds = listOf(1010L, 1011L, 1012L)
        private set

    companion object

}
