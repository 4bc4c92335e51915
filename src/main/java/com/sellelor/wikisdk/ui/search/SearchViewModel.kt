/*
 * Runs paged note searches and publishes the results through LiveData. A first-page search resets
 * the page counter, keyword and collected notes. A load-more call advances the page, and each
 * response either replaces or extends the collected list, so later pages deliver everything loaded
 * so far. Failed, rejected or empty pages step the counter back, so the next load-more requests
 * that page again.
 */
package com.sellelor.wikisdk.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.remote.NoteSearchData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SearchViewModel constructor(private val repository: SearchRepository) : ViewModel() {
    companion object {
        private const val TAG = "SearchViewModel"
    }

    var keyword: String = ""
    private val compositeDisposable = CompositeDisposable()
    private var notes: MutableList<Note> = mutableListOf()
    private val returnData = MutableLiveData<ReturnData<NoteSearchData>>()
    /**
     * decreasePage never takes this below 1, but searchMoreNote raises it before the reply
     * arrives.
     */
    private var curPage = 1

    val searchResult: MutableLiveData<ReturnData<NoteSearchData>>
        get() = returnData

    override fun onCleared() {
        super.onCleared()
        // Disposing pending searches stops their callbacks from touching this model after it is
        // cleared.
        compositeDisposable.clear()
    }

    fun searchFirstPageNote(keyword: String) {
        curPage = 1
        this.keyword = keyword
        notes.clear()
        searchNote()
    }

    fun searchMoreNote() {
        curPage++
        searchNote()
    }

    private fun decreasePage() {
        if (curPage > 1) {
            curPage--
        }
    }

    private fun searchNote() {
        //region search from server
        val searchDis = repository.searchNote(curPage, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                LogUtil.i(TAG, "searchNote -> $resp")
                if (resp.isOK()) {
                    if (curPage == 1) {
                        // The first page replaces the collected notes with a mutable copy of the
                        // returned rows.
                        notes = resp.data.data_list.toMutableList()
                        returnData.value = resp
                    } else {
                        // With 20 notes held and page 3 returning no rows, curPage goes from 3
                        // back to 2 and observers receive the same 20 notes again.
                        if (resp.data.data_list.isEmpty()) {
                            decreasePage()
                        }
                        notes.addAll(resp.data.data_list)
                        // The response is republished with its list swapped for all notes
                        // collected so far.
                        resp.data = resp.data.copy(data_list = notes)
                        returnData.value = resp
                    }
                } else {
                    // A response that is not OK publishes nothing, so observers keep the previous
                    // value.
                    decreasePage()
                }
            }, { ex ->
                LogUtil.w(TAG, "searchNote -> $ex")
                decreasePage()
                // On an error observers receive a ReturnData built with -1, not a silent drop.
                returnData.value = ReturnData(-1)
            })
        searchDis.addTo(compositeDisposable)
        //endregion
    }
}
