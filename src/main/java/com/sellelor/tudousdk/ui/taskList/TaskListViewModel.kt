/*
 * Drives a task list screen for one folder: unfinished tasks, completed tasks, the folder record,
 * folder rename and delete results, and task completion and order updates. Each action writes a
 * private MutableLiveData, and a Transformations.switchMap turns that value into a repository
 * LiveData, so a new value replaces the previous source. setId must come first, because rename,
 * delete and every next-page load read the current folder id and do no loading while it is null.
 * Paging runs through three TaskNextPageHandler instances, one per list and order mode, and
 * reset() clears all three when the sort order changes.
 */
package com.sellelor.tudousdk.ui.taskList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.TimeUtils
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.api.TasksOrderType
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.util.AbsentLiveData
import com.sellelor.tudousdk.util.toInt
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TaskListViewModel(private val taskRepository: TaskRepository) : ViewModel() {

    /**
     * Rx subscriptions made by getFromUserName are collected here so onCleared can dispose them
     * together.
     */
    val compositeDisposable = CompositeDisposable()
    val isShowCompleteTask = MutableLiveData<Boolean>()
    var isTodo = false//数据来源是我的任务
    var refresh = false
    val orderType = MutableLiveData<TasksOrderType>()


    private val _folderId = MutableLiveData<Long>()                     //文件夹id
    private val _updateTaskComplete = MutableLiveData<Task>()
    private val _updateTaskOrder = MutableLiveData<Task>()
    private val _renameFolder = MutableLiveData<String>()       //重命名文件夹
    private val _deleteFolder = MutableLiveData<Boolean>()   //删除文件夹

    /**
     * loadNextPage uses the first handler, loadCompleteNextPage the second (the only one built
     * with true), and loadOrderNextPage the third.
     */
    private val nextPageHandler = TaskNextPageHandler(taskRepository, false)
    private val nextPageCompleteHandler = TaskNextPageHandler(taskRepository, true)
    private val nextPageOrderHandler = TaskNextPageHandler(taskRepository, false)

    init {
        isShowCompleteTask.value = false
        orderType.value = TasksOrderType.ORDER_NUM
    }

    /**
     * Writing the current folder id back re-emits it, so the tasks, completeTasks and folder
     * switchMaps query again with the new orderType; the completed list is also collapsed and all
     * paging state is dropped. If no folder is set yet, nothing reloads.
     */
    private fun reset() {
        isShowCompleteTask.value = false
        _folderId.value?.also {
            _folderId.value = it
        }
        nextPageHandler.reset()
        nextPageCompleteHandler.reset()
        nextPageOrderHandler.reset()
    }

    //未完成的任务列表
    val tasks: LiveData<Resource<List<Task>>> =
            Transformations.switchMap(_folderId) { folder ->
                when {
                    folder == null -> AbsentLiveData.create()
                    // orderType is read only when a folder id is emitted and is not observed, so
                    // changing the order alone does not reload; switchOrderType calls reset for
                    // that reason.
                    orderType.value == TasksOrderType.ORDER_NUM -> taskRepository.loadTasks(folder, false, isTodo)
                    else -> taskRepository.loadTasksOrder(folder, false, isTodo, orderType.value ?: TasksOrderType.ORDER_NUM, true)
                }
            }

    //已完成的任务列表
    val completeTasks: LiveData<Resource<List<Task>>> =
            Transformations.switchMap(_folderId) { folder ->
                taskRepository.loadTasks(folder, true, isTodo)
            }

    val folder: LiveData<Resource<Folder>> = Transformations.switchMap(_folderId) {
        when {
            it == null -> AbsentLiveData.create()
            else -> taskRepository.loadFolderFromDB(it)
        }
    }

    /**
     * Each new task value stops observing the previous update's result in favour of the new
     * repository call.
     */
    val updateTaskCompleteResult: LiveData<Resource<Task>> = Transformations.switchMap(_updateTaskComplete) {
        when {
            it == null -> AbsentLiveData.create()
            else -> taskRepository.updateTaskComplete(it)
        }
    }
    val updateTaskOrderResult: LiveData<Resource<Task>> = Transformations.switchMap(_updateTaskOrder) {
        when {
            it == null -> AbsentLiveData.create()
            else -> taskRepository.updateTaskOrder(it)
        }
    }
    /**
     * The rename targets whatever folder id is current at that moment; with none set, the result
     * is AbsentLiveData.
     */
    val renameFolderResult: LiveData<Resource<String>> = Transformations.switchMap(_renameFolder) {
        _folderId.value?.let { folderId ->
            taskRepository.renameFolder(folderId, it)
        } ?: AbsentLiveData.create()
    }

    val deleteFolderResult: LiveData<Resource<Boolean>> = Transformations.switchMap(_deleteFolder) {
        _folderId.value?.let { folderId ->
            taskRepository.deleteFolder(folderId)
        } ?: AbsentLiveData.create()
    }


    //设置文件夹的id
    fun setId(mId: Long) {
        _folderId.value?.also {
            // Setting the same id again does not re-emit, so observers do not repeat their loads.
            if (it == mId) return
        }
        _folderId.value = mId
    }

    fun showCompleteTaskList(show: Boolean) {
        isShowCompleteTask.value = show
    }

    //重命名文件夹
    fun renameFolder(folderName: String) {
        _renameFolder.value = folderName
    }

    //删除文件夹
    fun deleteFolder() {
        _deleteFolder.value = true
    }

    //展开或折叠已完成列表
    fun toggleShowHide() {
        // If the value were null it stays null; init sets false, so in practice it flips.
        isShowCompleteTask.value = isShowCompleteTask.value?.let {
            !it
        }
    }

    //更新完成状态
    fun updateTaskComplete(task: Task) {
        // flip completed task state
        val isCompleted = task.isCompleted.not()
        // Example: a task whose isCompleted is false becomes complete with completeTime set to the
        // current time in milliseconds; reopening a completed task stores 0.
        val currentTimeMillis = if (isCompleted) {
            TimeUtils.getNowMills()
        } else {
            0L
        }

        // copy builds a new Task, leaving the caller's instance unchanged, and posting it starts a
        // new updateTaskComplete call.
        val updatedTask = task.copy(isComplete = isCompleted.toInt(), completeTime = currentTimeMillis)
        _updateTaskComplete.value = updatedTask
    }

    //更新任务排序
    fun updateTaskOrder(task: Task) {
        _updateTaskOrder.value = task
    }

    /**
     * 切换排列顺序
     */
    fun switchOrderType(tasksOrderType: TasksOrderType) {
        // The order is stored before reset so the reloads it triggers use the new order.
        orderType.value = tasksOrderType
        reset()
    }

    /**
     * The contact is fetched on the io scheduler and mapped on the main thread, so isMyself runs
     * there. With success and data, the result records whether that id is the current user;
     * otherwise any data is wrapped with isMyself false, or null is kept. Stream errors are
     * swallowed and onResult is not called.
     */
    fun getFromUserName(fromUserId: Long, onResult: ((Resource<ContacerBoundMySelf>) -> Unit)) = ExapiListener.getContacter(fromUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (it.isSuccess && it.data != null) {
                    val isMyself = taskRepository.isMyself(it.data!!.id.toLong())
                    Resource<ContacerBoundMySelf>(it.status, ContacerBoundMySelf(isMyself, it.data!!), it.message)
                } else {
                    Resource<ContacerBoundMySelf>(it.status, when (it.data) {
                        null -> null
                        else -> ContacerBoundMySelf(false, it.data!!)
                    }, it.message)

                }

            }
            .subscribe({
                onResult.invoke(it)
            }, {

            }).addTo(compositeDisposable)

    override fun onCleared() {
        // Disposing pending subscriptions keeps onResult from running after the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun loadNextPage(lastId: Long) {
        _folderId.value?.also {
            // This path always passes ORDER_NUM whatever orderType holds; other orders page
            // through loadOrderNextPage.
            nextPageHandler.queryNextPage(it, lastId, TasksOrderType.ORDER_NUM, isTodo)
        }
    }

    fun loadOrderNextPage(lastId: Long) {
        _folderId.value?.also {
            nextPageOrderHandler.queryNextPage(it, lastId, orderType.value, isTodo)
        }
    }

    /**
     * Reports the end only for the unfinished list in the current mode; the completed list's
     * handler is not consulted.
     */
    fun isTaskListEnd(): Boolean = when (orderType.value == TasksOrderType.ORDER_NUM) {
        true -> !nextPageHandler.hasMore
        false -> !nextPageOrderHandler.hasMore
    }

    fun isOrderDefault(): Boolean {
        return orderType.value == TasksOrderType.ORDER_NUM
    }

    fun loadCompleteNextPage(lastId: Long) {
        _folderId.value?.also {
            // The completed list pages with a null order type.
            nextPageCompleteHandler.queryNextPage(it, lastId, null, isTodo)
        }
    }

    fun clearTaskNew() {
        taskRepository.clearTaskNew()
    }
}
