/*
 * Fetches pages of note search results for the session's user from the remote service, behind one
 * lazily created instance shared across the process.
 */
package com.sellelor.wikisdk.ui.search

import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.entity.Session
import com.sellelor.wikisdk.core.remote.NoteSearchData
import com.sellelor.wikisdk.core.remote.WikiService
import io.reactivex.Observable

class SearchRepository private constructor(
    private val wikiService: WikiService
    , private val session: Session
) {
    companion object {
        @Volatile
        private var instance: SearchRepository? = null

        fun getInstance(
            wikiService: WikiService
            , session: Session
        ): SearchRepository {
            // Double-checked locking: once an instance exists, later calls return it and ignore
            // the service and session they pass, and @Volatile makes the assignment visible to
            // other threads.
            return instance ?: synchronized(this) {
                instance ?: SearchRepository(wikiService, session)
                    .also { instance = it }
            }
        }
    }

    /**
     * Threading is left to the caller, which chooses its own subscribe and observe schedulers.
     */
    fun searchNote(currentPage: Int, keyword: String): Observable<ReturnData<NoteSearchData>> {
        return wikiService.noteSearch(
            1
            , session.userId
            , keyword
            , currentPage
        )
    }
}
