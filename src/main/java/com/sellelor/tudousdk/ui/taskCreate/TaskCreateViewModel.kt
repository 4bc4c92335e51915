/*
 * Drives task creation: writing an EditTask, folder id, active flag or tag query into private
 * MutableLiveData triggers the matching TaskRepository load through switchMap. Most setters skip
 * values equal to the current one, so repeats do not reload, while retry re-writes the same task
 * to rerun creation. Folders for the picker are sorted, filtered and marked against the selected
 * id.
 */
package com.sellelor.tudousdk.ui.taskCreate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.sellelor.tudousdk.SensorsTracker
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.FolderSelect
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Tag
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.toSelect

import io.reactivex.disposables.CompositeDisposable

class TaskCreateViewModel(private val taskRepository: TaskRepository) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    // 新建任务信息，外部可写，内部可读
    private val _editTask = MutableLiveData<EditTask>()
    // 创建任务结果，外部可读，内部可写
    private val result: LiveData<Resource<Task>>
    init {
        // Each new EditTask starts a createTask call and drops the previous source; a task whose
        // name is null yields an empty source.
        result = Transformations.switchMap(_editTask) {
            if (it.taskName == null) {
                AbsentLiveData.create()
            } else {
                taskRepository.createTask(it)
            }
        }
    }

    // 标签集合
    private val _tag = MutableLiveData<Boolean>()
    /**
     * The Boolean itself is not passed on; any change of it triggers loadTags with default
     * arguments.
     */
    private val tags: LiveData<Resource<List<Tag>>> = Transformations.switchMap(_tag) {
        taskRepository.loadTags()
    }

    // 搜索项
    private val _tagSearch = MutableLiveData<String>()
    private val searchTags: LiveData<Resource<List<Tag>>> = Transformations.switchMap(_tagSearch) {
        taskRepository.loadTags(query = it)
    }

    // 已选择项目
    private val _selectFolderId = MutableLiveData<Long>()
    init {
        // Starting at 0 makes getFolderSelectList load folders at once, with no folder marked
        // unless one has id 0.
        _selectFolderId.value = 0
    }
    private val _active = MutableLiveData<Boolean>()

    /**
     * 对项目进行排序，排序规则：1.首先将loseEfficacy字段为true的版本置底；
     * 2.""排序序号""按从小到大排序;3.当字段 为"排序序号"相等时，再按 id 从大到小排序
     */
    private fun processSelectFolders(value: Resource<List<Folder>>) : Resource<List<FolderSelect>>{
        val sortFolders = object : Comparator<Folder> {
            override fun compare(left: Folder, right: Folder): Int {
                // Expired folders sort after active ones: an expired left against an active right
                // returns 1.
                if (left.isExpireFolder != right.isExpireFolder) {
                    return if (left.isExpireFolder) 1 else -1
                }
                val byOrder = compareValues(left.orderNum, right.orderNum)
                if (byOrder != 0) {
                    return byOrder
                }
                // Ties on order number put the larger id first: ids 7 and 3 give compareValues(3,
                // 7) < 0, so 7 comes first.
                return compareValues(right.id, left.id)
            }
        }

        // 排序Folders
        val resources = value.data?.sortedWith(sortFolders)

        // 获取过期的Folder
        val loseFolder = resources?.firstOrNull { f -> f.isExpireFolder }

        // Folders排除过期的Folder
        val mutableFolders = resources?.toMutableList()
        // Drops the first expired folder found above, matched by equals, so the picker omits it.
        mutableFolders?.remove(loseFolder)

        // 选择的Folder赋值
        val foldersSelect = mutableFolders?.map { it.toSelect(it.id == _selectFolderId.value) }

        return Resource(
            status = value.status,
            data = foldersSelect,
            message = null
        )
    }

    // 已选择项目
    fun getFolderSelectList(): LiveData<Resource<List<FolderSelect>>> {
        // Each call builds a new chain: every change of the selected id reloads folders, and the
        // map step re-sorts and re-marks them.
        return Transformations.map(
            Transformations.switchMap(_selectFolderId) {
                if (it == null) {
                    AbsentLiveData.create()
                } else {
                    taskRepository.loadFolders()
                }
            }
        ) {
            processSelectFolders(it)
        }
    }

    fun setData(editTask: EditTask) {
        _editTask.value = editTask
        SensorsTracker.trackCreateTask() //任务创建埋点
    }

    fun getResult(): LiveData<Resource<Task>> {
        return result
    }

    fun selectFolder(item: Long) {
        if (_selectFolderId.value != item) {
            _selectFolderId.value = item
        }
    }

    // 项目集合
    fun getFolders(): LiveData<Resource<List<Folder>>> {
        // Loads folders whenever the flag changes to a non-null value; setting it back to null
        // yields an empty source.
        return Transformations.switchMap(_active) { active ->
            if (active == null) {
                AbsentLiveData.create()
            } else {
                taskRepository.loadFolders()
            }
        }
    }

    fun setActive(active: Boolean?) {
        if (_active.value != active) {
            _active.value = active
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun loadTags(forceRefresh: Boolean) {
        // Passing the same flag twice loads once; to load again the caller must flip the value.
        if (_tag.value != forceRefresh) {
            _tag.value = forceRefresh
        }
    }

    fun getTags(): LiveData<Resource<List<Tag>>> {
        return tags
    }

    fun searchTag(tag: String) {
        if (_tagSearch.value != tag) {
            _tagSearch.value = tag
        }
    }

    fun getSearchTags(): LiveData<Resource<List<Tag>>> {
        return searchTags
    }

    fun retry() {
        val editTask = _editTask.value
        if (editTask != null) {
            // Setting the same object again still notifies observers, so the switchMap reruns
            // createTask with it.
            _editTask.value = editTask
        }
    }
}
