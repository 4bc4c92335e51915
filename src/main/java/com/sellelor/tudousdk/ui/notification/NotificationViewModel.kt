/*
 * Feeds the notification screen: setting the active flag starts the repository's notification
 * load, and setting a task id loads that task, each exposed as LiveData through switchMap, which
 * moves to the repository's new source on each trigger. User lookups run as Rx streams whose
 * subscriptions are collected in compositeDisposable and disposed in onCleared, so results
 * arriving after that are dropped. Paging and clearing the unread mark pass straight to the
 * handler and repository.
 */
package com.sellelor.tudousdk.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskBoundMySelf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

internal class NotificationViewModel(
    private val taskRepository: TaskRepository
) : ViewModel() {

    private val _active = MutableLiveData<Boolean>()

    val notifications: LiveData<Resource<List<Notification>>> = Transformations
        .switchMap(_active) {
            // A null value yields an empty source, so observers receive nothing until setActive
            // gets a non-null value.
            if (it == null) {
                AbsentLiveData.create()
            } else {
                taskRepository.loadNotifications()
            }
        }

    private val _taskId = MutableLiveData<Long>()

    val loadTaskResult: LiveData<Resource<TaskBoundMySelf>> = Transformations
        .switchMap(_taskId) { taskId ->
            if (taskId == null) {
                AbsentLiveData.create()
            } else {
                taskRepository.loadTaskBoundMyself(taskId)
            }
        }

    val compositeDisposable = CompositeDisposable()


    private val nextPageHandler = NotificationNextPageHandler(taskRepository)

    fun setActive(active: Boolean?) {
        // Only a change is pushed, so repeated calls with the same value do not restart the
        // notification load.
        if (_active.value != active) {
            _active.value = active
        }
    }

    fun getFromUserName(userId: Long, onResult: (Resource<ContacerBoundMySelf>) -> Unit): Disposable {
        return ExapiListener.getContacter(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { resource ->
                    val contacter = resource.data
                    if (resource.isSuccess && contacter != null) {
                        val isMySelf = taskRepository.isMyself(contacter.id.toLong())
                        Resource(
                            resource.status,
                            ContacerBoundMySelf(
                                isMySelf,
                                contacter
                            ),
                            resource.message
                        )
                    } else {
                        Resource(
                            resource.status,
                            if (contacter != null) ContacerBoundMySelf(
                                false,
                                contacter
                            ) else null,
                            resource.message
                        )
                    }

                }
                .subscribe({
                    // Errors skip onResult entirely, so callers get no callback when the lookup
                    // fails.
                    onResult(it)
                }, {
                    // errors are ignored
                })
                .addTo(compositeDisposable)
    }


    fun loadNextPage(taskId: Long) {
        nextPageHandler.queryNextPage(taskId)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun loadTask(taskId: Long) {
        _taskId.value = taskId
    }

    fun markRead() {
        taskRepository.clearNotificationNew()
    }
}
