/*
 * Backs a task track detail screen: one track id in _taskTrackId drives the paged report list and
 * the track itself through LiveData transformations, and a separate user id drives a contact
 * lookup. Call setId before observers can see any data; retry re-emits the same id to rebuild
 * both. Contact lookups from ExapiListener run on an IO thread, are delivered on the main thread,
 * and are tagged with whether the contact is the current user.
 */
package com.sellelor.tudousdk.ui.taskTrackDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.repository.Listing
import com.sellelor.tudousdk.repository.TaskTrackRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudousdk.vo.TaskTrackReport
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TaskTrackDetailViewModel(private val repository: TaskTrackRepository) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    private val _taskTrackId = MutableLiveData<Long>()
    private val _active = MutableLiveData<Boolean>()
    private val _getContacter = MutableLiveData<Long>()

    /**
     * Each emitted id builds a new Listing with two items per page, and isTimeTrack is read at
     * that moment, so set it before calling setId or retry for it to take effect.
     */
    private val repoResult: LiveData<Listing<TaskTrackReport>> = Transformations.map(_taskTrackId) {
        repository.loadTaskTrackReportsPaging(it, pageSize = 2, isTimeTrack = isTimeTrack)
    }

    val reports = Transformations.switchMap(repoResult) { it.pagedList }

    var isTimeTrack = false

    /**
     * The getter builds a fresh switchMap every time it is read, so an observer should read it
     * once and keep the returned LiveData.
     */
    val taskTrack
        get() = Transformations.switchMap(_taskTrackId) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                repository.loadTaskTrack(it)
            }
        }

    /**
     * True when the track's creator is not the current user.
     */
    fun isShare(taskTrack: TaskTrack) = !repository.isMyself(taskTrack.createUser)

    //用于获取userName
    val getContacterResult = Transformations.switchMap(_getContacter) { userId ->
        val flowable = ExapiListener.getContacter(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { resource ->
                if (resource.isSuccess && resource.data != null) {
                    // A successful result is tagged with whether the contact id is the current
                    // user; otherwise any data is kept but tagged as not the current user, and
                    // missing data stays null.
                    Resource(resource.status, ContacerBoundMySelf(repository.isMyself(resource.data!!.id.toLong()), resource.data!!), resource.message)
                } else {
                    Resource(resource.status, if (resource.data != null) ContacerBoundMySelf(false, resource.data!!) else null, resource.message)
                }
            }
        LiveDataReactiveStreams.fromPublisher(flowable)
    }

    /**
     * Runs the same lookup and mapping as getContacterResult but hands each result to onResult;
     * the Disposable is also held in compositeDisposable, so onCleared stops it.
     */
    fun getFromUserName(userId: Long, onResult: (Resource<ContacerBoundMySelf>) -> Unit): Disposable {
        val d = ExapiListener.getContacter(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { resource ->
                if (resource.isSuccess && resource.data != null) {
                    Resource(resource.status, ContacerBoundMySelf(repository.isMyself(resource.data!!.id.toLong()), resource.data!!), resource.message)
                } else {
                    Resource(resource.status, if (resource.data != null) ContacerBoundMySelf(false, resource.data!!) else null, resource.message)
                }
            }
            .subscribe(
                    {
                        onResult(it)
                    }
                    ,
                    {

                    })
        d.addTo(compositeDisposable)
        return d
    }
    fun setId(id: Long) {
        val update = _taskTrackId.value
        // An equal id is ignored, so repeated calls neither rebuild the Listing nor reload the
        // track.
        if (update == null || update != id) {
            _taskTrackId.value = id
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Reassigning the current id, say 7, makes the transformations run again, giving a new Listing
     * and a new track load for 7; before the first setId it does nothing.
     */
    fun retry() {
        val v = _taskTrackId.value
        if (v != null) {
            _taskTrackId.value = v
        }
    }

    fun getContacter(id: Long) {
        _getContacter.value = id
    }

    fun setActive(active: Boolean?) {
        if (_active.value != active) {
            _active.value = active
        }
    }
}
