/*
 * Backs the screen that shows and edits a single task. Each setter writes a private
 * MutableLiveData trigger, and a matching public result LiveData uses switchMap to turn that value
 * into a repository call and expose its Resource. Most edits read the current id from _taskId, so
 * setId has to run first or they emit an empty AbsentLiveData. Executor changes and deletion read
 * vmTask instead, which callers assign. Contact lookups run through ExapiListener on an io thread
 * and are bridged back to LiveData with LiveDataReactiveStreams.
 */
package com.sellelor.tudousdk.ui.taskDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.blankj.utilcode.util.TimeUtils
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.util.toInt
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskRemark
import com.sellelor.workspaceservice.bean.Contacter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskDetailViewModel constructor(private val taskRepository: TaskRepository) : ViewModel() {

    /**
     * Shared key for getTask, remark and every id-based edit; those edits read its current value
     * when they fire rather than observing it.
     */
    private val _taskId: MutableLiveData<Long> = MutableLiveData()
    private val _updateComplete = MutableLiveData<Task>()
    private val _updateName = MutableLiveData<String>()
    private val _updateExecutor = MutableLiveData<Long>()
    private val _updateDeadline: MutableLiveData<Long> = MutableLiveData()
    private val _updateRemark = MutableLiveData<String>()
    private val _updateFolderId = MutableLiveData<Long>()
    private val _deleteTask = MutableLiveData<Boolean>()
    private val _removeTask = MutableLiveData<Boolean>()

    private val _getContacter = MutableLiveData<Long>()
    private val _getFromUserContacter = MutableLiveData<Long>()

    val updateTaskCompleteResult: LiveData<Resource<Task>> = _updateComplete.switchMap { task ->
        task?.let { taskRepository.updateTaskComplete(it) } ?: AbsentLiveData.create()
    }

    val updateNameResult: LiveData<Resource<String>> = _updateName.switchMap { name ->
        _taskId.value?.let { taskRepository.updateTaskName(it, name) } ?: AbsentLiveData.create()
    }

    /**
     * Passed to loadTask when the id emits, so it must be set before setId for a load to use it.
     */
    var isAll: Boolean = false
    /**
     * Removes every id that isMyself accepts from vmTask's executors, then appends newOwner unless
     * it is already present. For example, executors [me, 5] with newOwner 7 send [5, 7], while
     * newOwner 5 sends [5]. If either _taskId or vmTask is null, it yields AbsentLiveData.
     */
    val updateExecutorResult: LiveData<Resource<Long>> = _updateExecutor.switchMap { newOwner ->
        _taskId.value?.let { taskId ->
            vmTask?.let {
                ///刪除掉自己
                val exapiTmp = it.executorIds.filter { id -> !taskRepository.isMyself(id) }
                ///格式化後的执行者,deep clone
                val processIds = ArrayList<Long>().apply { addAll(exapiTmp) }
                processIds.find { it == newOwner } ?: processIds.add(newOwner)
                taskRepository.updateTaskExecutor(taskId, newOwner, processIds)
            }
        } ?: AbsentLiveData.create()
    }

    /**
     * Assigned by callers. It is read only at the moment an executor update or a delete fires.
     */
    var vmTask: Task? = null

    /**
     * Moves the current user's id to the front. For example, [3, 1, 4] with myId 1 returns [1, 3,
     * 4]. If getMyId is null or absent from the list, the same list comes back unchanged. Only the
     * first matching occurrence is moved.
     */
    fun processMeFirst(ids: List<Long>): List<Long> {
        var myId = taskRepository.getMyId()
        var me = ids.find { item ->
            myId?.let { myId == item }
                    ?: false
        }
        var result = ids
        me?.let {
            result = ids.toMutableList().apply {
                remove(it)
                add(0, it)
            }
        }

        return result
    }

    val updateDeadlineResult: LiveData<Resource<Long>> = _updateDeadline.switchMap { date ->
        _taskId.value?.let { taskRepository.updateTaskDeadline(it, date) }
                ?: AbsentLiveData.create()
    }

    /**
     * Reloads the remark whenever setId stores a new id.
     */
    val remark: LiveData<Resource<TaskRemark>> = _taskId.switchMap {
        it?.let { taskRepository.loadRemark(it) } ?: AbsentLiveData.create()
    }
    val updateRemarkResult: LiveData<Resource<String>> = _updateRemark.switchMap { remark ->
        _taskId.value?.let { taskRepository.updateTaskRemark(it, remark) }
                ?: AbsentLiveData.create()
    }

    val updateFolderIdResult: LiveData<Resource<Task>> = _updateFolderId.switchMap { folderId ->
        _taskId.value?.let { taskRepository.updateTaskFolder(it, folderId) }
                ?: AbsentLiveData.create()
    }

    val deleteTaskResult: LiveData<Resource<Boolean>> = _deleteTask.switchMap {
        vmTask?.let { taskRepository.deleteTask(it) } ?: AbsentLiveData.create()
    }

    /**
     * 获取指定id的任务
     */
    fun getTask(): LiveData<Resource<Task>> {
        // Each call builds a new LiveData chained to _taskId, so every caller gets its own load
        // per id change.
        return _taskId.switchMap {
            it?.let {
                taskRepository.loadTask(it, isAll)
            } ?: AbsentLiveData.create()
        }
    }

    /**
     * 删除任务
     */
    fun deleteTask() {
        // setValue notifies even when the value is unchanged, so each call starts a new deletion
        // of vmTask.
        _deleteTask.value = true
    }

    fun removeTask() {
        // Calls the repository directly rather than through a trigger, so nothing here observes
        // the outcome. It does nothing when no id is set.
        _taskId.value?.let { taskRepository.removeTask(it) }
    }

    fun setId(taskId: Long) {
        // Skips a repeated id so observers of getTask and remark do not reload the same task.
        if (_taskId.value == null || _taskId.value is Long && _taskId.value != taskId) {
            _taskId.value = taskId
        }
    }

    fun updateComplete(task: Task) {
        // Toggles completion on a copy. An incomplete task gets the current time as completeTime,
        // and a completed one gets 0L. The caller's Task object itself is left as it is.
        _updateComplete.value = task.copy(
                isComplete = (!task.isCompleted).toInt(),
                completeTime = if (!task.isCompleted) TimeUtils.getNowMills() else 0L
        )
    }

    fun updateName(name: String) {
        _updateName.value = name
    }

    fun updateExecutor(executor: Long) {
        _updateExecutor.value = executor
    }

    fun updateDeadline(date: Long) {
        _updateDeadline.value = date
    }

    fun updateFolder(folderId: Long) {
        _updateFolderId.value = folderId
    }

    fun updateRemark(remark: String) {
        _updateRemark.value = remark
    }

    fun getContacter(contacterId: Long) {
        _getContacter.value = contacterId
    }

    fun getFromUserContacter(contacterId: Long) {
        _getFromUserContacter.value = contacterId
    }

    val getContacterResult: LiveData<Resource<ContacerBoundMySelf>> = _getContacter.switchMap {
        // On success, wraps the contact with whether its id is the current user. Otherwise, myself
        // is false and the data may be null. Status and message pass through unchanged.
        var getContacterRes = ExapiListener.getContacter(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    if (it.isSuccess && it.data != null) {
                        val contacter = it.data
                        val myself = taskRepository.isMyself(contacter.id.toLong())
                        Resource(it.status, ContacerBoundMySelf(myself, contacter), it.message)
                    } else {
                        Resource(it.status, it.data?.let { data -> ContacerBoundMySelf(false, data) }, it.message)
                    }
                }
        LiveDataReactiveStreams.fromPublisher(getContacterRes)
    }

    val getFromUserContacterResult: LiveData<Resource<ContacerBoundMySelf>> =
            _getFromUserContacter.switchMap {
                var getContacterRes = ExapiListener.getContacter(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            if (it.isSuccess && it.data != null) {
                                val contacter = it.data
                                val myself = taskRepository.isMyself(contacter.id.toLong())
                                Resource(it.status, ContacerBoundMySelf(myself, contacter), it.message)
                            } else {
                                Resource(it.status, it.data?.let { data -> ContacerBoundMySelf(false, data) }, it.message)
                            }
                        }
                LiveDataReactiveStreams.fromPublisher(getContacterRes)
            }

}
