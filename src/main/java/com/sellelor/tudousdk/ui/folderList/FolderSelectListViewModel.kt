/*
 * Turns the repository's folders into selectable entries with the task's current folder flagged.
 * An id set through setActive drives folders. switchMap loads from taskRepository, or uses an
 * absent LiveData for null, and map runs processFolders on every result. Each read of folders
 * builds a new chain, so separate reads don't share one load.
 */
package com.sellelor.tudousdk.ui.folderList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.FolderSelect
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.toSelect
import io.reactivex.disposables.CompositeDisposable

class FolderSelectListViewModel(private val taskRepository: TaskRepository) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()


    private val _lastFolderId = MutableLiveData<Long>()
    val folders: LiveData<Resource<List<FolderSelect>>>
        get() {
            val v = Transformations.switchMap(_lastFolderId) {
                if (it == null) AbsentLiveData.create()
                else taskRepository.loadFolders()
            }
            return Transformations.map(v) {
                processFolders(it)
            }
        }

    /**
     * Sorts with SortFoldersComparator, drops expire folders and flags the id equal to the current
     * one, keeping status but dropping the message. Example: ids 3, 5 (expire) and 7 with current
     * 7 give 3 unflagged and 7 flagged, and null data stays null.
     */
    private fun processFolders(resource: Resource<List<Folder>>)
            : Resource<List<FolderSelect>> {
        val folders = resource.data
            ?.sortedWith(SortFoldersComparator())
            ?.filter { !it.isExpireFolder }
        val lastFolderId = _lastFolderId.value
        return Resource(resource.status, folders?.map { folder ->
            folder.toSelect(lastFolderId != null && folder.id == lastFolderId)
        }, null)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun setActive(lastFolderId: Long?) {
        // Equal ids are skipped so the same id doesn't restart the load.
        if (this._lastFolderId.value != lastFolderId) {
            this._lastFolderId.value = lastFolderId
        }
    }
}
