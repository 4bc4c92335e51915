/*
 * Holds the state for a list of expired tasks. Setters push values into private MutableLiveData
 * triggers, and each public result is a switchMap that turns a non-null trigger into a repository
 * LiveData and a null one into an absent LiveData. The folder, both task lists, task completion
 * and expire-count updates all follow this pattern: a screen calls a setter and observes the
 * matching result. Paging runs on two separate next-page handlers, one per list. The contact
 * lookup uses Rx, and its subscriptions are collected in a CompositeDisposable that is cleared in
 * onCleared.
 */
package com.sellelor.tudousdk.ui.taskList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Task

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class ExpireTaskListViewModel constructor(private val taskRepository: TaskRepository) : ViewModel() {
    /**
     * Holds every subscription made by getFromUserName; onCleared clears it, so pending lookups
     * stop delivering results once the ViewModel is cleared.
     */
    val compositeDisposable = CompositeDisposable()

    private val _folderId = MutableLiveData<Long?>()
    private val _todayTime = MutableLiveData<Long?>()

    private val _updateTaskComplete = MutableLiveData<Task?>()
    private val _updateExpireCount = MutableLiveData<Task?>()
    /**
     * Each list pages through its own handler, so today's paging state (hasMore) is kept apart
     * from the earlier list's.
     */
    private val todayNextPageHandler: ExpireTaskNextPageHandler = ExpireTaskNextPageHandler(taskRepository)
    private val beforeNextPageHandler = ExpireTaskNextPageHandler(taskRepository)

    val folder = Transformations.switchMap(_folderId) { input ->
        if (input == null) {
            AbsentLiveData.create()
        } else {
            taskRepository.loadFolderFromDB(input)
        }
    }!!

    val updateTaskCompleteResult = Transformations.switchMap(_updateTaskComplete) { t ->
        if (t == null) {
            AbsentLiveData.create()
        } else {
            taskRepository.updateTaskComplete(t)
        }
    }!!

    val updateExpireCountResult = Transformations.switchMap(_updateExpireCount) { t ->
        if (t == null) {
            AbsentLiveData.create()
        } else {
            taskRepository.updateExpireCount(t)
        }
    }!!

    // A new LiveData is built on every access.
    val todayTasks: LiveData<Resource<List<Task>>>
        get() = Transformations.switchMap(_todayTime) { input ->
            if (input == null) {
                AbsentLiveData.create()
            } else {
                // The time value only gates the load and is not passed on; the true/false flag
                // picks today's tasks or earlier expired tasks.
                taskRepository.loadExpireTasks(true)
            }
        }!!

    val beforeTasks: LiveData<Resource<List<Task>>>
        get() = Transformations.switchMap(_todayTime) { input ->
            if (input == null) {
                AbsentLiveData.create()
            } else {
                taskRepository.loadExpireTasks(false)
            }
        }!!

    fun getFromUserName(userId: Long, onResult: (Resource<ContacerBoundMySelf>) -> Unit): Disposable {
        val disposable = ExapiListener.getContacter(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { r ->
                    if (r.isSuccess && r.data != null) {
                        val isMyself = taskRepository.isMyself(r.data.id.toLong())
                        return@map Resource(r.status, ContacerBoundMySelf(isMyself, r.data), r.message)
                    }
                    return@map Resource(r.status, r.data?.let { ContacerBoundMySelf(false, it) }, r.message)
                }
                .subscribe({ r ->
                    onResult(r)
                }, { t ->

                })
        disposable.addTo(compositeDisposable)

        return disposable
    }

    val isTodayTaskListEnd: Boolean
        get() = !todayNextPageHandler.hasMore

    fun loadNextPage(today: Boolean) {
        if (today) {
            todayNextPageHandler.queryNextPage(today)
        } else {
            beforeNextPageHandler.queryNextPage(today)
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun setId(folderId: Long) {
        // An equal id is skipped so the switchMap does not restart the folder load for the same
        // folder.
        if (_folderId.value == null || _folderId.value != folderId) {
            _folderId.value = folderId
        }
    }

    fun setTodayTime(todayTime: Long) {
        if (_todayTime.value == null || _todayTime.value != todayTime) {
            _todayTime.value = todayTime
        }
    }

    fun updateTaskComplete(task: Task) {
        // There is no equality check here, so setting the same task again re-runs the repository
        // update.
        this._updateTaskComplete.value = task
    }

    fun updateExpireCount(task: Task) {
        this._updateExpireCount.value = task
    }
}
