/*
 * Holds the folder screen state. Setting active loads folders and republishes them sorted by
 * descending orderNum. A successful, non-empty load also fetches the bound notify counts. Other
 * triggers request counts on demand and save a folder's new orderNum. Each output is a switchMap
 * over a trigger LiveData, so setting a trigger starts the matching repository call.
 */
package com.sellelor.tudousdk.ui.folderList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Notify
import com.sellelor.tudousdk.vo.Resource

class FolderListViewModel constructor(
        private val taskRepository: TaskRepository
) : ViewModel() {

    private val _updateFolderOrder = MutableLiveData<Folder>()
    private val _active = MutableLiveData<Boolean>()
    private val _requestFolderCount = MutableLiveData<Boolean?>()

    /**
     * 马上拉取到分组的统计数据
     */
    val requestFolderCountResult: LiveData<Resource<Unit>> =
            Transformations.switchMap(_requestFolderCount) {
                // Runs on every value that is set, including null or a repeat, because the value
                // is ignored.
                taskRepository.loadFolderBoundNotifyCount()
            }

    /**
     * 缓存分组的统计数据
     */
    val folderCount: LiveData<Resource<Unit>> = Transformations.switchMap(folders) {
        if (it.isSuccess && it.data?.isNotEmpty() == true) {
            taskRepository.loadFolderBoundNotifyCount()
        } else {
            AbsentLiveData.create()
        }
    }

    val notifyNum: LiveData<Notify> = taskRepository.loadNotifyNum()

    val updateFolderOrderResult: LiveData<Resource<Boolean>> = Transformations.switchMap(_updateFolderOrder) {
        taskRepository.updateFolderOrder(it.id, it.orderNum)
    }

    private fun processFolders(resource: Resource<List<Folder>>): Resource<List<Folder>> {
        // Higher orderNum comes first
        val sortFolders = Comparator<Folder> { first, second -> second.orderNum.compareTo(first.orderNum) }
        // Any message in the resource is dropped, and data stays null when the source has none.
        return Resource(resource.status, resource.data?.sortedWith(sortFolders)?.toMutableList(), null)
    }

    val folders: LiveData<Resource<List<Folder>>>
        get() = Transformations.map(
                Transformations.switchMap<Boolean, Resource<List<Folder>>>(_active) { active ->
                    if (active == null) {
                        AbsentLiveData.create()
                    } else {
                        taskRepository.loadFolders()
                    }
                }) {
            processFolders(it)
        }

    /**
     * 创建新的分组
     *
     * @param name 分组名字
     * @return Folder
     */
    fun createFolder(name: String): LiveData<Resource<Folder>> {
        return taskRepository.createFolder(name)
    }

    fun requestFolderCount(isLoadBeforeEmpty: Boolean?) {
        _requestFolderCount.value = isLoadBeforeEmpty
    }

    fun retry() {
        // Setting the current value again reruns the switchMap and reloads folders. Nothing
        // happens while active is null.
        _active.value?.apply {
            _active.value = this
        }
    }

    fun setActive(value: Boolean?) {
        // Setting the same value again is ignored, so it does not start another load.
        if (_active.value == value) return
        _active.value = value
    }

    fun updateFolderOrder(item: Folder) {
        _updateFolderOrder.value = item
    }
}
