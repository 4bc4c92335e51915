/*
 * Runs task search for the search screen. Every change to query feeds two switchMaps, one for the
 * result list and one for the total count. Each picks a tag search or a text search from isTagMode
 * at the moment query changes, so isTagMode must be set before setQuery. Paging goes through one
 * of two handlers chosen the same way. Completion toggles pass through their own switchMap, and
 * contact lookups run on RxJava and are disposed in onCleared.
 */
package com.sellelor.tudousdk.ui.searchTask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SearchTaskViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val query = MutableLiveData<String>()

    private val _updateTaskComplete = MutableLiveData<Task>()
    /**
     * switchMap drops the previous repository source when a new task arrives, so only the latest
     * update's result is observed; a null task gives AbsentLiveData.
     */
    val updateTaskCompleteResult: LiveData<Resource<Task>> = Transformations
            .switchMap(_updateTaskComplete) {
                if (it == null) {
                    AbsentLiveData.create()
                } else {
                    taskRepository.updateTaskComplete(it)
                }
            }

    fun updateTaskComplete(task: Task) {
        _updateTaskComplete.value = task
    }

    val tasks: LiveData<Resource<List<Task>>> = Transformations
            .switchMap(query) {
                if (it.isNullOrBlank()) {
                    AbsentLiveData.create()
                } else {
                    if (isTagMode) {
                        taskRepository.searchTaskByTag(it)
                    } else {
                        taskRepository.searchTask(it)
                    }
                }
            }

    private val nextPageHandler = SearchNextPageHandler(taskRepository)

    private val tagNextPageHandler = SearchTagNextPageHandler(taskRepository)

    /**
     * Runs separately from tasks on the same query, so each query change starts its own count
     * request next to the list request.
     */
    val totalCount = Transformations.switchMap(query) {
        if (it.isNullOrBlank()) {
            AbsentLiveData.create()
        } else {
            if (isTagMode) {
                taskRepository.loadSearchTagTaskTotalCount(it)
            } else {
                taskRepository.loadSearchTaskTotalCount(it)
            }
        }
    }

    fun setQuery(originalInput: String) {
        val input = if (isTagMode) {
            // In tag mode only the single keyword is searched. A null result becomes "", which is
            // blank, so both tasks and totalCount become absent.
            EditTextUtils.getTagKeywordSingle(originalInput) ?: ""
        } else {
            originalInput
        }
        // An unchanged input still starts a new search
        if (input == query.value) {
        }

        // Paging is reset before the new query is published so the next page request starts from
        // the new search.
        nextPageHandler.reset()
        query.value = input
    }

    fun loadNextPage() {
        // Does nothing while the query is null or blank, and pages with the handler that matches
        // the current mode.
        query.value?.let {
            if (it.isNotBlank()) {
                if (isTagMode) {
                    tagNextPageHandler.queryNextPage(it)
                } else {
                    nextPageHandler.queryNextPage(it)
                }
            }
        }

    }

    /**
     * The contact is fetched on the io scheduler, and map and onResult run on the main thread. A
     * successful result with data is tagged with isMyself on its id. Otherwise the status and
     * message are kept, with the contact marked not-self or null. onResult gets only emitted
     * values, because errors go to the empty handler. The disposable is returned and also added to
     * compositeDisposable.
     */
    fun getFromUserName(uid: Long, onResult: (Resource<ContacerBoundMySelf>) -> Unit): Disposable = ExapiListener.getContacter(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val contact = it.data
                if (it.isSuccess && contact != null) {
                    Resource(it.status, ContacerBoundMySelf(taskRepository.isMyself(contact.id.toLong()), contact), it.message)
                } else {
                    Resource(it.status, contact?.let { c -> ContacerBoundMySelf(false, c) }, it.message)
                }
            }
            .subscribe({ onResult(it) }, {})
            .addTo(compositeDisposable)

    override fun onCleared() {
        // Disposing cancels pending contact lookups so that their onResult callbacks cannot run
        // after the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Read by setQuery, loadNextPage and both switchMaps at the time they run.
     */
    var isTagMode = false

    fun reset() {
        // An empty query turns tasks and totalCount absent, and both paging handlers start over.
        query.value = ""
        nextPageHandler.reset()
        tagNextPageHandler.reset()
    }
}
