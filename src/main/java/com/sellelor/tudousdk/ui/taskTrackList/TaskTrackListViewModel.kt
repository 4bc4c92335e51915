/*
 * Holds the task-track list state as a chain of LiveData switchMaps. Setting _active loads the
 * tracks from the repository, and a successful, non-empty track result then loads the unread data.
 * requestTracksUnread starts an unread load on its own path. markRead and loadNextPage call the
 * repository and TaskTrackNextPageHandler directly.
 */
package com.sellelor.tudousdk.ui.taskTrackList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.repository.TaskTrackRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.TaskTrack

class TaskTrackListViewModel(private val repository: TaskTrackRepository) : ViewModel() {
    private val _active = MutableLiveData<Boolean>()
    private val _requestTracksUnread = MutableLiveData<Boolean>()
    private val nextPageHandler = TaskTrackNextPageHandler(repository)

    // Builds a new switch-mapped source on every access
    val taskTracks: LiveData<Resource<List<TaskTrack>>>
        get() = Transformations.switchMap(_active) { active ->
            if (active == null) {
                // A null active value maps to AbsentLiveData, and the repository is not called.
                AbsentLiveData.create()
            } else {
                repository.loadTaskTracks()
            }
        }

    val tracksUnread: LiveData<Resource<Unit>> =
        Transformations.switchMap(taskTracks) { activeResource ->
            if (activeResource.isSuccess && !activeResource.data.isNullOrEmpty()) {
                repository.loadTaskTrackUnread()
            } else {
                AbsentLiveData.create()
            }
        }

    val requestTaskTracksUnreadResult: LiveData<Resource<Unit>> =
        Transformations.switchMap(_requestTracksUnread) {
            // The emitted value is ignored. Any value set through requestTracksUnread, including
            // null or false, starts a new unread load.
            repository.loadTaskTrackUnread()
        }

    /**
     * 刷新数据
     */
    fun setActive(active: Boolean?) {
        // The equality guard stops repeat calls from reloading. For example, setActive(true)
        // called twice loads once.
        if (_active.value != active) {
            _active.value = active
        }
    }

    /**
     * 标记已读
     */
    fun markRead(trackId: Long) {
        repository.clearTrackUnread(trackId)
    }


    fun loadNextPage(trackId: Long) = nextPageHandler.queryNextPage(trackId)


    /**
     * 刷新Unread
     */
    fun requestTracksUnread(request: Boolean?) {
        // A value is set on every call, even a repeated one, so each call triggers an unread load.
        _requestTracksUnread.value = request
    }


    /**
     * 重新请求
     */
    fun retry() {
        // Re-setting the same value skips the guard in setActive, so switchMap reruns
        // loadTaskTracks. Nothing happens while _active is null.
        _active.value?.let {
            _active.value = it
        }
    }
}
