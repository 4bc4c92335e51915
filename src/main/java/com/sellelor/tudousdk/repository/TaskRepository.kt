/*
 * Exposes folders, tasks, tags, notifications and search results to callers, backed by a local
 * database and a remote service. Most public methods build an operation object bound to this
 * repository and return its asLiveData(). The folder and notification loads are defined inline as
 * network-bound resources that write server data into the database inside a transaction and read
 * it back through TaskDao. Next-page loads and the two clear methods hand a Runnable to the
 * network executor and return the LiveData it posts to. The Rx and Sync methods send task-commit
 * or get-by-ids requests, and treat a response code of 0 as success and any other code as an
 * error.
 */
package com.sellelor.tudousdk.repository

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.Utils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.api.ApiEmptyResponse
import com.sellelor.tudousdk.api.ApiErrorResponse
import com.sellelor.tudousdk.api.ApiResponse
import com.sellelor.tudousdk.api.ApiSuccessResponse
import com.sellelor.tudousdk.api.BaseResponse
import com.sellelor.tudousdk.api.CountGetRequest
import com.sellelor.tudousdk.api.CountGetResponse
import com.sellelor.tudousdk.api.CountGetScopeType
import com.sellelor.tudousdk.api.ExecutorBean
import com.sellelor.tudousdk.api.ExecutorCommitBean
import com.sellelor.tudousdk.api.ExpireTasksGetScopeType
import com.sellelor.tudousdk.api.FolderGetRequest
import com.sellelor.tudousdk.api.FoldersGetResponse
import com.sellelor.tudousdk.api.NotificationGetScopeType
import com.sellelor.tudousdk.api.NotificationsGetRequest
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.api.TaskCommitBean
import com.sellelor.tudousdk.api.TaskCommitRequest
import com.sellelor.tudousdk.api.TasksCreateFromType
import com.sellelor.tudousdk.api.TasksGetByFolderOrderRequest
import com.sellelor.tudousdk.api.TasksGetByFolderRequest
import com.sellelor.tudousdk.api.TasksGetByIdsRequest
import com.sellelor.tudousdk.api.TasksGetExtraType
import com.sellelor.tudousdk.api.TasksGetScopeType
import com.sellelor.tudousdk.api.TasksOrderType
import com.sellelor.tudousdk.api.TudouService
import com.sellelor.tudousdk.db.TaskDao
import com.sellelor.tudousdk.db.TudouDb
import com.sellelor.tudousdk.ui.taskCreate.EditTask
import com.sellelor.tudousdk.util.BroadcastUtil
import com.sellelor.tudousdk.util.toBoolean
import com.sellelor.tudousdk.util.toInt
import com.sellelor.tudousdk.util.toMyVO
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.FolderType
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.Notify
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.Tag
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskBoundMySelf
import com.sellelor.tudousdk.vo.TaskRemark
import com.sellelor.tudouservice.bean.BaseResource
import com.sellelor.tudouservice.bean.TaskExBean
import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.sellelor.tudouservice.bean.TaskFromWikiBean
import com.sellelor.tudouservice.bean.TaskWithIdExBean
import com.sellelor.tudouservice.bean.TaskWithIdFromWikiBean
import com.sellelor.tudouservice.bean.TaskWithStateExBean
import io.reactivex.Observable
import java.io.IOException

/**
 * The task repository for access data from network or local database.
 */
class TaskRepository(
    private val context: Context,
    private val appExecutors: AppExecutors,
    internal val db: TudouDb,
    internal val taskDao: TaskDao,
    internal val tudouService: TudouService,
    private val tudouRxService: TudouService,
    internal val sessionRepository: SessionRepository
) {

    private fun addDefaultFolders(serverList: List<Folder>): List<Folder> {
        val folders = serverList.toMutableList()

        // add the default folder
        val expire = Folder(
            -1L,
            context.getString(R.string.td_expire),
            0,
            0,
            FolderType.EXPIRE,
            0
        )
        val todo = Folder(
            0L,
            context.getString(R.string.td_todo),
            0,
            0,
            FolderType.TODO,
            0
        )
        folders.add(0, todo) // todo goes in front of the server list
        folders.add(0, expire) // expire goes in front of todo

        return folders
    }

    /**
     * Folder list with database and network sources. The hooks below supply the database read, the
     * server call, and the reconciliation that makes the stored rows match the server list plus
     * the two default folders.
     */
    fun loadFolders(): LiveData<Resource<List<Folder>>> {
        return object :
            NetworkBoundResourceBaseResponse<List<Folder>, FoldersGetResponse>(appExecutors) {
            override fun saveCallResult(item: FoldersGetResponse) {
                // The delete and the insert share one transaction. endTransaction in finally
                // commits only if setTransactionSuccessful was reached, so an exception part-way
                // through rolls back both steps.
                db.beginTransaction()
                try {
                    val dbList = taskDao.loadFoldersSync()
                    val serverList = addDefaultFolders(item.folder_list)
                    // Stored and server folders are grouped together by id. An id present in both
                    // lists forms a group of two. An id found in only one list forms a group of
                    // one.
                    val totalList = dbList + serverList
                    val groupList =
                        totalList.groupBy { it.id } // group with distinct ID, id 重复的忽略, 不重复的删除

                    // The single-entry groups are removed. Example: stored ids {-1,0,5,9} and
                    // server ids {-1,0,5,7} give singletons 9 and 7. Folder 9, which the server no
                    // longer has, is deleted. Folder 7 is not stored yet and is inserted on the
                    // next step.
                    val tobeDeleteList = groupList.filter { it.value.size == 1 } // 拿出唯一的(说明要删除)
                    val delList = mutableListOf<Folder>() // 删除列表
                    tobeDeleteList.iterator().forEach { delList.addAll(it.value) }


                    taskDao.deleteFolders(delList) // 删除数据
                    // Runs after the delete, so every server folder, including server-only ids
                    // that were also in delList, is present once this step completes.
                    taskDao.insertFolders(serverList) // 按服务器的来插入数据

                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            override fun loadFromDb(): LiveData<List<Folder>> {
                return taskDao.loadFolders()
            }

            override fun createCall(): LiveData<ApiResponse<BaseResponse<FoldersGetResponse>>> {
                // The request arguments are fixed; the paging values come from
                // FolderGetRequest(50, 0), not from the page constants in the companion.
                return tudouService.foldersGet(
                    sessionRepository.session.userId,
                    sessionRepository.session.sessionId,
                    1,
                    2,
                    FolderGetRequest(50, 0)
                )
            }
        }.asLiveData()
    }

    /**
     * Database-only read with no network call. Each emission of the DAO LiveData is turned into a
     * Resource by LoadFolderFromDbFunction.
     */
    fun loadFolderFromDB(folderId: Long): LiveData<Resource<Folder>> {
        return Transformations.map(taskDao.loadFolder(folderId), LoadFolderFromDbFunction)
    }

    /**
     * isRefresh defaults to false here but to true in loadTasks. The operation's constructor takes
     * orderType before isTodoFolder, which is the reverse of this method's parameter order.
     */
    fun loadTasksOrder(
        folderId: Long,
        isComplete: Boolean = false,
        isTodoFolder: Boolean = false,
        orderType: TasksOrderType,
        isRefresh: Boolean = false
    ): LiveData<Resource<List<Task>>> {
        return LoadTasksOrderOperation(
            this,
            folderId,
            isComplete,
            orderType,
            isTodoFolder,
            isRefresh,
            appExecutors
        ).asLiveData()
    }

    /**
     * Same as loadTasksOrder but without an order type. isRefresh defaults to true, so plain calls
     * request a refresh.
     */
    fun loadTasks(
        folderId: Long,
        isComplete: Boolean = false,
        isTodoFolder: Boolean = false,
        isRefresh: Boolean = true
    ): LiveData<Resource<List<Task>>> {
        return LoadTasksOperation(
            this,
            folderId,
            isComplete,
            isTodoFolder,
            isRefresh,
            appExecutors
        ).asLiveData()
    }

    /**
     * Expire tasks have no folder id; the repository and the refresh flag are all the operation
     * receives.
     */
    fun loadExpireTasks(isRefresh: Boolean = false): LiveData<Resource<List<Task>>> {
        return LoadExpireTasksOperation(this, isRefresh, appExecutors).asLiveData()
    }

    /**
     * Adds to the loaded task whether the current user is its executor. Example: session userId 42
     * and executorId 42 give TaskBoundMySelf(true, task). While the data is still null, the status
     * and message pass through with null data.
     */
    fun loadTaskBoundMyself(taskId: Long): LiveData<Resource<TaskBoundMySelf>> {
        return Transformations.map(
            LoadTaskBoundMyselfOperation(
                this,
                taskId,
                appExecutors
            ).asLiveData()
        ) { input: Resource<Task?> ->
            input.data?.let {
                Resource(
                    input.status,
                    TaskBoundMySelf(it.executorId == sessionRepository.session.userId, it),
                    input.message
                )
            } ?: Resource(input.status, null, input.message)
        }
    }

    /**
     * The methods from here through loadSearchTaskTagTotalCount each construct one operation with
     * this repository and their arguments, then return its asLiveData(). The work and the database
     * writes happen inside those operation classes.
     */
    fun updateFolderOrder(folderId: Long, targetFolderId: Long): LiveData<Resource<Boolean>> {
        return FolderOrderUpdate(this, folderId, targetFolderId, appExecutors).asLiveData()
    }

    /**
     * The whole Task is handed over; the operation picks the fields it needs for the expire count.
     */
    fun updateExpireCount(task: Task): LiveData<Resource<Boolean>> {
        return ExpireCountUpdate(this, task, appExecutors).asLiveData()
    }

    /**
     * Moving a task between folders; updateFolderCountByMove below adjusts the open counts of both
     * folders.
     */
    fun updateTaskFolder(taskId: Long, folderId: Long): LiveData<Resource<Task>> {
        return TaskFolderUpdate(this, taskId, folderId, appExecutors).asLiveData()
    }

    fun updateTaskOrder(task: Task): LiveData<Resource<Task>> {
        return TaskOrderUpdate(this, task, appExecutors).asLiveData()
    }

    /**
     * Completion toggles move a task between the open and completed counts, as toggleFolderCount
     * below shows.
     */
    fun updateTaskComplete(task: Task): LiveData<Resource<Task>> {
        return TaskCompleteUpdate(this, task, appExecutors).asLiveData()
    }

    fun createFolder(name: String): LiveData<Resource<Folder>> {
        return CreateFolderOperation(this, name, appExecutors).asLiveData()
    }

    fun renameFolder(folderId: Long, folderName: String): LiveData<Resource<String>> {
        return RenameFolderOperation(this, folderId, folderName, appExecutors).asLiveData()
    }

    fun deleteFolder(folderId: Long): LiveData<Resource<Boolean>> {
        return DeleteFolderOperation(this, folderId, appExecutors).asLiveData()
    }

    /**
     * EditTask is converted with toTaskBean below, which makes the current user the only executor.
     */
    fun createTask(editTask: EditTask): LiveData<Resource<Task>> {
        return CreateTaskOperation(this, editTask, appExecutors).asLiveData()
    }

    fun deleteTask(task: Task): LiveData<Resource<Boolean>> {
        return DeleteTaskOperation(this, task, appExecutors).asLiveData()
    }

    fun updateTaskName(taskId: Long, name: String): LiveData<Resource<String>> {
        return TaskNameUpdate(this, taskId, name, appExecutors).asLiveData()
    }

    fun updateTaskDeadline(taskId: Long, deadline: Long): LiveData<Resource<Long>> {
        return TaskDeadlineUpdate(this, taskId, deadline, appExecutors).asLiveData()
    }

    fun updateTaskRemark(taskId: Long, remark: String): LiveData<Resource<String>> {
        return TaskRemarkUpdate(this, taskId, remark, appExecutors).asLiveData()
    }

    fun loadRemark(taskId: Long): LiveData<Resource<TaskRemark>> {
        return LoadRemarkOperation(this, taskId, appExecutors).asLiveData()
    }

    fun searchTask(query: String): LiveData<Resource<List<Task>>> {
        return SearchTaskOperation(this, query, appExecutors).asLiveData()
    }

    /**
     * Unlike searchTask, this search is keyed by a tag string and uses its own resource class.
     */
    fun searchTaskByTag(tag: String): LiveData<Resource<List<Task>>> {
        return TaskSearchByTagResource(this, tag, appExecutors).asLiveData()
    }

    /**
     * Total count for a plain text search, for display next to its paged results.
     */
    fun loadSearchTaskTotalCount(query: String): LiveData<Resource<Int>> {
        return LoadSearchTaskTotalCountOperation(this, query, appExecutors).asLiveData()
    }

    /**
     * Not the same as loadSearchTaskTagTotalCount below, despite the similar name. Each of the two
     * uses its own operation class.
     */
    fun loadSearchTagTaskTotalCount(query: String): LiveData<Resource<Int>> {
        return LoadSearchTagTaskTotalCountOperation(this, query, appExecutors).asLiveData()
    }

    fun loadSearchTaskTagTotalCount(tag: String): LiveData<Resource<Int>> {
        return LoadSearchTaskTagTotalCountOperation(this, tag, appExecutors).asLiveData()
    }

    /**
     * Before the operation is built, EmptyTaskRunnable is queued on the disk executor. The
     * operation's constructor receives userIds before newExecutorId, which is the reverse of this
     * method's parameter order.
     */
    fun updateTaskExecutor(
        taskId: Long,
        newExecutorId: Long,
        userIds: List<Long>
    ): LiveData<Resource<Long>> {
        appExecutors.diskIO().execute(EmptyTaskRunnable)
        return TaskExecutorUpdate(
            this,
            taskId,
            userIds,
            newExecutorId,
            appExecutors
        ).asLiveData()

    }

    /**
     * A null query is passed to the operation unchanged.
     */
    fun loadTags(query: String? = null): LiveData<Resource<List<Tag>>> {
        return LoadTagsOperation(this, query, appExecutors).asLiveData()
    }

    /**
     * isFromRemind selects LoadTaskAltOperation instead of LoadTaskOperation. Both return the same
     * Resource<Task> type.
     */
    fun loadTask(taskId: Long, isFromRemind: Boolean = false): LiveData<Resource<Task>> {
        return if (!isFromRemind) {
            LoadTaskOperation(this, taskId, appExecutors).asLiveData()
        } else {
            LoadTaskAltOperation(this, taskId, appExecutors).asLiveData()
        }
    }

    /**
     * First page of notification history. The response is stored and observed through
     * taskDao.loadNotifications().
     */
    fun loadNotifications(): LiveData<Resource<List<Notification>>> {
        return object :
            NetworkBoundResourceBaseResponse<List<Notification>, List<Notification>>(appExecutors) {

            override fun saveCallResult(item: List<Notification>) {
                db.beginTransaction()
                try {
                    // Only inserts; nothing is deleted here, so stored notifications that are
                    // missing from this response remain in the table.
                    taskDao.insert(item)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            override fun loadFromDb(): LiveData<List<Notification>> {
                return taskDao.loadNotifications()
            }

            override fun createCall(): LiveData<ApiResponse<BaseResponse<List<Notification>>>> {
                // First-page request: the slot that loadNotificationsNextPage fills with
                // lastNotificationId is null here, and the page size is PAGE_DEFAULT_NUM (20).
                return tudouService.notificationsGet(
                    sessionRepository.session.userId,
                    sessionRepository.session.sessionId,
                    1,
                    2,
                    NotificationsGetRequest(
                        NotificationGetScopeType.HISTORY.value,
                        null,
                        null,
                        PAGE_DEFAULT_NUM
                    )
                )
            }
        }.asLiveData()
    }

    /**
     * The call is only built on the caller's thread. FetchNotificationNextPageTask runs it on the
     * network executor and posts the outcome to the returned LiveData.
     */
    fun loadNotificationsNextPage(lastNotificationId: Long): LiveData<Resource<Boolean>> {
        val call = tudouService.notificationsGetSync(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            NotificationsGetRequest(
                NotificationGetScopeType.HISTORY.value,
                null,
                lastNotificationId,
                PAGE_DEFAULT_NUM
            )
        )
        // The task receives the database along with the call, so storing the page is its job.
        val fetchNextPageTask =
            FetchNotificationNextPageTask(
                call,
                db
            )
        appExecutors.networkIO().execute(fetchNextPageTask)
        return fetchNextPageTask.liveData
    }

    /**
     * Refreshes folder counts and the unread notification count from one count request. It uses
     * NetworkOperation, so nothing is read from the database as a source.
     */
    fun loadFolderBoundNotifyCount(): LiveData<Resource<Unit>> {
        return object : NetworkOperation<Unit, CountGetResponse>(appExecutors) {
            override fun saveCallResult(resultType: CountGetResponse) {
                val countMap = resultType.task_count
                db.beginTransaction()
                try {
                    // Only folders already stored are updated; an id present in the count map but
                    // not in the database is ignored.
                    val dbList = taskDao.loadFoldersSync()
                    dbList.forEach {
                        val taskCount = countMap?.get(it.id) ?: 0
                        // The expire folder keeps its number in allCount, while the other folders
                        // use count.
                        if (it.isExpireFolder) {
                            it.allCount = taskCount
                        } else {
                            it.count = taskCount
                        }
                    }
                    taskDao.updateFolders(dbList)
                    // Stored under key 1, the same key loadNotifyNum reads. When the server sends
                    // no unread count, the stored value is left as it was.
                    resultType.unread_notify_count?.let { count ->
                        taskDao.insert(Notify(1, count))
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            override fun createCall(): LiveData<ApiResponse<BaseResponse<CountGetResponse>>> {
                return tudouService.countGet(
                    sessionRepository.session.userId,
                    sessionRepository.session.sessionId,
                    1,
                    2,
                    CountGetRequest(CountGetScopeType.ALL.value)
                )
            }
        }.asLiveData()
    }

    /**
     * isTodayFolder picks TODAY scope, otherwise BEFORE. The task builds its own request from the
     * session and the service.
     */
    fun loadExpireTasksNextPage(isTodayFolder: Boolean = false): LiveData<Resource<Boolean>> {
        val fetchNextPageTask = FetchExpireTaskNextPageTask(
            if (isTodayFolder) ExpireTasksGetScopeType.TODAY else ExpireTasksGetScopeType.BEFORE,
            sessionRepository,
            tudouService,
            db
        )
        appExecutors.networkIO().execute(fetchNextPageTask)
        return fetchNextPageTask.liveData
    }

    fun loadTasksOrderNextPage(
        folderId: Long,
        isComplete: Boolean = false,
        isTodoFolder: Boolean = false,
        orderType: TasksOrderType,
        lastTaskId: Long
    ): LiveData<Resource<Boolean>> {
        val call = tudouService.tasksGetByFolderNextPageOrder(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByFolderOrderRequest(
                folderId,
                orderType.value,
                if (isComplete) TasksGetScopeType.COMPLETE.value else TasksGetScopeType.NORMAL.value,
                PAGE_DEFAULT_NUM,
                lastTaskId,
                if (isTodoFolder) TasksGetExtraType.TODO.value else TasksGetExtraType.CUSTOM.value,
                0
            )
        )

        // The call is executed on the network executor by the task, and the task writes the page
        // into the database. The LiveData reports the outcome as a Boolean resource.
        val fetchNextPageTask = FetchOrderTaskNextPageTask(call, sessionRepository, db)
        appExecutors.networkIO().execute(fetchNextPageTask)
        return fetchNextPageTask.liveData
    }


    fun loadTasksNextPage(
        folderId: Long,
        isComplete: Boolean = false,
        isTodoFolder: Boolean = false,
        lastTaskId: Long
    ): LiveData<Resource<Boolean>> {
        // Same paging fields as the ordered variant, minus the order value and the trailing
        // argument.
        val call = tudouService.tasksGetByFolderNextPage(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByFolderRequest(
                folderId,
                if (isComplete) TasksGetScopeType.COMPLETE.value else TasksGetScopeType.NORMAL.value,
                PAGE_DEFAULT_NUM,
                lastTaskId,
                if (isTodoFolder) TasksGetExtraType.TODO.value else TasksGetExtraType.CUSTOM.value
            )
        )

        val fetchNextPageTask = FetchTaskNextPageTask(call, sessionRepository, db)
        appExecutors.networkIO().execute(fetchNextPageTask)
        return fetchNextPageTask.liveData
    }

    /**
     * No cursor is passed in; the search task builds its own request from the query, session and
     * service.
     */
    fun searchNextPage(query: String): LiveData<Resource<Boolean>> {
        val fetchSearchTaskNextPageTask =
            FetchSearchTaskNextPageTask(query, sessionRepository, tudouService, db)
        appExecutors.networkIO().execute(fetchSearchTaskNextPageTask)
        return fetchSearchTaskNextPageTask.liveData
    }

    /**
     * Tag counterpart of searchNextPage, with the same executor and LiveData hand-off.
     */
    fun searchTagNextPage(query: String): LiveData<Resource<Boolean>> {
        val fetchSearchTaskTagNextPageTask =
            FetchSearchTaskTagNextPageTask(query, sessionRepository, tudouService, db)
        appExecutors.networkIO().execute(fetchSearchTaskTagNextPageTask)
        return fetchSearchTaskTagNextPageTask.liveData
    }

    /**
     * Uses the separate Rx service instance. The id list is sent as an array, and each response is
     * turned into a list of TaskBean by LoadTasksRxFunction.
     */
    fun loadTasksRx(taskIds: List<Long>): Observable<List<TaskBean>> {
        return tudouRxService.tasksGetByIdsRx(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            TasksGetByIdsRequest(taskIds.toTypedArray())
        ).map(LoadTasksRxFunction)
    }

    /**
     * Sends the task under its existing id with a single executor taken from taskExBean.
     * TaskCommitCodeMapper turns the response into an Int.
     */
    fun updateTaskRx(task: TaskWithIdExBean): Observable<Int> {
        // update
        return tudouRxService.taskCommitRx(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            TaskCommitRequest(
                null,
                task.id,
                5,
                2, // update
                TaskCommitBean(
                    task_name = task.taskExBean.name,
                    end_time = task.taskExBean.deadline,
                    from_type = TasksCreateFromType.WIKI.value,
                    from_id = task.taskExBean.wikiId,
                    executors = listOf(
                        ExecutorCommitBean(
                            executor_id = task.taskExBean.executorId
                        )
                    )
                )
            )
        ).map(TaskCommitCodeMapper)
    }

    /**
     * Create requests pass 0L as the task id, and the new id is read back from data_id in the
     * response.
     */
    fun createTaskRx(task: TaskExBean): Observable<TaskWithIdExBean> {
        // create
        return tudouRxService.taskCommitRx(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            TaskCommitRequest(
                null,
                0L,
                5,
                1, // create
                TaskCommitBean(
                    task_name = task.name,
                    end_time = task.deadline,
                    from_type = TasksCreateFromType.WIKI.value,
                    from_id = task.wikiId,
                    executors = listOf(
                        ExecutorCommitBean(
                            executor_id = task.executorId
                        )
                    )
                )
            )
        ).map {
            // A non-zero code is thrown from inside map, so a subscriber receives it as an error
            // rather than as a value.
            if (it.code == 0) {
                // The returned bean keeps the caller's taskExBean and adds the server id and
                // encode id. A null encode id becomes "".
                TaskWithIdExBean(
                    id = it.data.data_id,
                    encodeId = it.data.task.toMyVO(sessionRepository).encodeId ?: "",
                    taskExBean = task
                )
            } else {
                throw ModelException(code = it.code)
            }
        }
    }

    /**
     * Delete sends no commit bean, only the task id. DeleteTaskRxFunction turns the response into
     * an Int.
     */
    fun deleteTaskRx(taskId: Long): Observable<Int> {
        // delete
        return tudouRxService.taskCommitRx(
            sessionRepository.session.userId,
            sessionRepository.session.sessionId,
            1,
            2,
            TaskCommitRequest(
                null,
                taskId,
                5,
                14, // delete
                null
            )
        ).map(DeleteTaskRxFunction)
    }

    /**
     * Blocking variant: execute() waits for the response on the calling thread. On code 0 the
     * result is rebuilt from the task the server returns, not from the request.
     */
    fun updateTaskSync(task: TaskWithIdFromWikiBean): BaseResource<TaskWithIdFromWikiBean> {
        return try {
            // update
            val responseCallTask = tudouService.taskCommitSync(
                sessionRepository.session.userId,
                sessionRepository.session.sessionId,
                1,
                2,
                TaskCommitRequest(
                    null,
                    task.id,
                    5,
                    2, // update
                    TaskCommitBean(
                        task_name = task.taskFromWikiBean.name,
                        end_time = task.taskFromWikiBean.deadline,
                        from_type = TasksCreateFromType.WIKI.value,
                        from_id = task.taskFromWikiBean.wikiId,
                        executors = task.taskFromWikiBean.executors.map {
                            // A null isCompleted stays null, so that executor is sent with
                            // is_complete = null.
                            val int = it.isCompleted?.toInt()
                            ExecutorCommitBean(
                                executor_id = it.executorId,
                                is_complete = int
                            )
                        }
                    )
                )
            ).execute()

            // The result is chosen from the response kind. For a success, code 0 returns the
            // server's task and any other code becomes an error whose message is the code, e.g. 3
            // gives "3". An empty response gives "Empty", and an error response gives its
            // errorMessage.
            when (val apiResponse = ApiResponse.create(responseCallTask)) {
                is ApiSuccessResponse -> {
                    if (apiResponse.body.code == 0) {
                        // If the server returns no from_id, the wikiId from the request is kept.
                        // Null executors become an empty list.
                        BaseResource.success(
                            TaskWithIdFromWikiBean(
                                id = apiResponse.body.data.data_id,
                                encodeId = apiResponse.body.data.task.task_encode_id
                                    ?: "",
                                taskFromWikiBean = TaskFromWikiBean(
                                    wikiId = apiResponse.body.data.task.from_id
                                        ?: task.taskFromWikiBean.wikiId,
                                    executors = apiResponse.body.data.task.executors?.map {
                                        TaskExecutorBean(
                                            it.executor_id,
                                            it.is_complete.toBoolean()
                                        )
                                    } ?: listOf(),
                                    name = apiResponse.body.data.task.task_name,
                                    deadline = apiResponse.body.data.task.end_time
                                )
                            )
                        )
                    } else {
                        BaseResource.error(apiResponse.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(apiResponse.errorMessage, null)
                }
            }
        } catch (ex: IOException) {
            // Only IOException is turned into an error resource; any other exception reaches the
            // caller.
            val msg = ex.message ?: "unknown error"
            BaseResource.error(msg, null)
        }
    }

    /**
     * Overload for the single-executor bean. On success it returns the caller's task object as is,
     * not server data.
     */
    fun updateTaskSync(task: TaskWithIdExBean): BaseResource<TaskWithIdExBean> {
        return try {
            // update
            val responseCallTask = tudouService.taskCommitSync(
                sessionRepository.session.userId,
                sessionRepository.session.sessionId,
                1,
                2,
                TaskCommitRequest(
                    null,
                    task.id,
                    5,
                    2, // update
                    TaskCommitBean(
                        task_name = task.taskExBean.name,
                        end_time = task.taskExBean.deadline,
                        from_type = TasksCreateFromType.WIKI.value,
                        from_id = task.taskExBean.wikiId,
                        executors = listOf(
                            ExecutorCommitBean(
                                executor_id = task.taskExBean.executorId
                            )
                        )
                    )
                )
            ).execute()

            when (val apiResponse = ApiResponse.create(responseCallTask)) {
                is ApiSuccessResponse -> {
                    if (apiResponse.body.code == 0) {
                        BaseResource.success(task)
                    } else {
                        BaseResource.error(apiResponse.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(apiResponse.errorMessage, null)
                }
            }
        } catch (ex: IOException) {
            val msg = ex.message ?: "unknown error"
            BaseResource.error(msg, null)
        }
    }

    /**
     * On code 0 the caller's task is wrapped with the new id from data_id and the encode id from
     * toMyVO, or "" if that is null.
     */
    fun createTaskSync(task: TaskExBean): BaseResource<TaskWithIdExBean> {
        return try {
            // create
            val responseCallTask = tudouService.taskCommitSync(
                sessionRepository.session.userId,
                sessionRepository.session.sessionId,
                1,
                2,
                TaskCommitRequest(
                    null,
                    0L,
                    5,
                    1, // create
                    TaskCommitBean(
                        task_name = task.name,
                        end_time = task.deadline,
                        from_type = TasksCreateFromType.WIKI.value,
                        from_id = task.wikiId,
                        executors = listOf(
                            ExecutorCommitBean(
                                executor_id = task.executorId
                            )
                        )
                    )
                )
            ).execute()

            when (val apiResponse = ApiResponse.create(responseCallTask)) {
                is ApiSuccessResponse -> {
                    if (apiResponse.body.code == 0) {
                        BaseResource.success(
                            TaskWithIdExBean(
                                id = apiResponse.body.data.data_id,
                                encodeId = apiResponse.body.data.task.toMyVO(sessionRepository).encodeId
                                    ?: "",
                                taskExBean = task
                            )
                        )
                    } else {
                        BaseResource.error(apiResponse.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(apiResponse.errorMessage, null)
                }
            }
        } catch (ex: IOException) {
            val msg = ex.message ?: "unknown error"
            BaseResource.error(msg, null)
        }
    }


    /**
     * Every executor is sent by id only, with no completion flag. The returned bean is rebuilt
     * from the server's task, with the same fallbacks as updateTaskSync.
     */
    fun createTaskFromWikiSync(task: TaskFromWikiBean): BaseResource<TaskWithIdFromWikiBean> {
        return try {
            // create
            val responseCallTask = tudouService.taskCommitSync(
                sessionRepository.session.userId,
                sessionRepository.session.sessionId,
                1,
                2,
                TaskCommitRequest(
                    null,
                    0L,
                    5,
                    1, // create
                    TaskCommitBean(
                        task_name = task.name,
                        end_time = task.deadline,
                        from_type = TasksCreateFromType.WIKI.value,
                        from_id = task.wikiId,
                        executors = task.executors.map { ExecutorCommitBean(it.executorId) }
                    )
                )
            ).execute()

            when (val apiResponse = ApiResponse.create(responseCallTask)) {
                is ApiSuccessResponse -> {
                    if (apiResponse.body.code == 0) {
                        BaseResource.success(
                            TaskWithIdFromWikiBean(
                                id = apiResponse.body.data.data_id,
                                encodeId = apiResponse.body.data.task.task_encode_id
                                    ?: "",
                                taskFromWikiBean = TaskFromWikiBean(
                                    wikiId = apiResponse.body.data.task.from_id
                                        ?: task.wikiId,
                                    executors = apiResponse.body.data.task.executors?.map {
                                        TaskExecutorBean(
                                            it.executor_id,
                                            it.is_complete.toBoolean()
                                        )
                                    } ?: listOf(),
                                    name = apiResponse.body.data.task.task_name,
                                    deadline = apiResponse.body.data.task.end_time
                                )
                            )
                        )
                    } else {
                        BaseResource.error(apiResponse.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(apiResponse.errorMessage, null)
                }
            }
        } catch (ioe: IOException) {
            BaseResource.error(ioe.message ?: "unknown error", null)
        }
    }

    /**
     * Success carries Unit, so only the status tells the caller whether the delete went through.
     */
    fun deleteTaskSync(taskId: Long): BaseResource<Unit> {
        return try {
            // delete
            val responseCallTask = tudouService.taskCommitSync(
                sessionRepository.session.userId,
                sessionRepository.session.sessionId,
                1,
                2,
                TaskCommitRequest(
                    null,
                    taskId,
                    5,
                    14, // delete
                    null
                )
            ).execute()

            when (val apiResponse = ApiResponse.create(responseCallTask)) {
                is ApiSuccessResponse -> {
                    if (apiResponse.body.code == 0) {
                        BaseResource.success(Unit)
                    } else {
                        BaseResource.error(apiResponse.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(apiResponse.errorMessage, null)
                }
            }
        } catch (ex: IOException) {
            val msg = ex.message ?: "unknown error"
            BaseResource.error(msg, null)
        }
    }

    /**
     * Fetches tasks by id and flattens each one into a TaskWithStateExBean. A code-0 response with
     * null data is reported as the error "list null".
     */
    fun loadTasksSync(taskIds: List<Long>): BaseResource<List<TaskWithStateExBean>> {
        return try {
            val responseCallTask = tudouService.tasksGetByIdsSync(
                sessionRepository.session.userId,
                sessionRepository.session.sessionId,
                1,
                2,
                TasksGetByIdsRequest(taskIds.toTypedArray())
            ).execute()

            when (val apiResponse = ApiResponse.create(responseCallTask)) {
                is ApiSuccessResponse -> {
                    if (apiResponse.body.code == 0) {
                        val taskList = apiResponse.body.data
                        if (taskList != null) {
                            // Pre-sized to the response length; the list keeps the server's order.
                            val taskWithStateExBeanList = ArrayList<TaskWithStateExBean>(
                                taskList.size
                            )
                            // Only the first executor of each task is read. With no executors, the
                            // task counts as not complete and the executorId is 0. A null from_id
                            // becomes wikiId 0, and a null encode id becomes "".
                            taskList.onEach { taskBean ->
                                val myExecutor: ExecutorBean? =
                                    taskBean.executors?.firstOrNull()
                                taskWithStateExBeanList.add(
                                    TaskWithStateExBean(
                                        taskBean.task_id,
                                        taskBean.task_encode_id ?: "",
                                        myExecutor?.is_complete?.toBoolean() ?: false,
                                        TaskExBean(
                                            wikiId = taskBean.from_id ?: 0L,
                                            executorId = myExecutor?.executor_id ?: 0L,
                                            name = taskBean.task_name,
                                            deadline = taskBean.end_time
                                        )
                                    )
                                )
                            }
                            BaseResource.success(taskWithStateExBeanList)
                        } else {
                            BaseResource.error("list null", null)
                        }
                    } else {
                        BaseResource.error(apiResponse.body.code.toString(), null)
                    }
                }
                is ApiEmptyResponse -> {
                    BaseResource.error("Empty", null)
                }
                is ApiErrorResponse -> {
                    BaseResource.error(apiResponse.errorMessage, null)
                }
            }
        } catch (ex: IOException) {
            val msg = ex.message ?: "unknown error"
            BaseResource.error(msg, null)
        }
    }

    /**
     * Deletes the local row only, with no server call. The delete runs later on the disk executor,
     * and nothing is returned to report its outcome.
     */
    fun removeTask(taskId: Long) {
        appExecutors.diskIO().execute {
            db.beginTransaction()
            try {
                taskDao.deleteTask(taskId)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * The returned LiveData stays empty until the task has run on the network executor and posted
     * its result.
     */
    fun clearTaskNew(): LiveData<Resource<Boolean>> {
        val clearNewTask = ClearTaskNewTask(
            sessionRepository,
            tudouService,
            db
        )
        appExecutors.networkIO().execute(clearNewTask)
        return clearNewTask.liveData
    }

    /**
     * Observes the Notify row with key 1, which loadFolderBoundNotifyCount writes.
     */
    fun loadNotifyNum(): LiveData<Notify> {
        return taskDao.loadNotify(1)
    }

    /**
     * On success the task also broadcasts a zero unread count and zeroes the stored count; see
     * ClearNotificationNewTask.
     */
    fun clearNotificationNew(): LiveData<Resource<Boolean>> {
        val clearNewNotification = ClearNotificationNewTask(
            sessionRepository,
            tudouService,
            db
        )
        appExecutors.networkIO().execute(clearNewNotification)
        return clearNewNotification.liveData
    }

    /**
     * Builds a commit body with NORMAL origin. The current session user is the only executor, and
     * the second executor argument is null.
     */
    internal fun toTaskBean(task: EditTask): TaskCommitBean {
        return TaskCommitBean(
            task_name = task.taskName,
            end_time = task.endTime,
            from_type = TasksCreateFromType.NORMAL.value,
            folder_id = task.folderId,
            executors = listOf(
                ExecutorCommitBean(
                    sessionRepository.session.userId,
                    null
                )
            )
        )
    }

    // Moves one task between the open and the completed count of its folder
    internal fun toggleFolderCount(folderId: Long, isComplete: Boolean) {
        // Nothing happens if the folder is not stored. Completing a task lowers count, clamped at
        // 0, and raises completeCount. Example: count 0, completeCount 2 becomes count 0,
        // completeCount 3. Reopening does the reverse. Both updates are synchronous DAO calls on
        // the caller's thread.
        taskDao.loadFolderSync(folderId)?.let { folder ->
            if (isComplete) {
                val tempCount = folder.count - 1
                taskDao.updateFolderTaskCount(folder.id, if (tempCount < 0) 0 else tempCount)
                taskDao.updateFolderCompleteTaskCount(folder.id, folder.completeCount + 1)
            } else {
                val tempCount = folder.completeCount - 1
                taskDao.updateFolderTaskCount(folder.id, folder.count + 1)
                taskDao.updateFolderCompleteTaskCount(folder.id, if (tempCount < 0) 0 else tempCount)
            }
        }
    }

    /**
     * A move changes only the open count: the source goes down by one, clamped at 0, and the
     * target goes up by one. Example: from 3 and to 4 become 2 and 5. A folder that is not stored
     * is skipped, and the other side is still updated.
     */
    internal fun updateFolderCountByMove(fromFolderId: Long, toFolderId: Long) {
        val fromFolder = taskDao.loadFolderSync(fromFolderId)
        val toFolder = taskDao.loadFolderSync(toFolderId)
        fromFolder?.let { folder ->
            val newCount = folder.count - 1
            taskDao.updateFolderTaskCount(folder.id, if (newCount < 0) 0 else newCount)
        }
        toFolder?.let { folder ->
            val newCount = folder.count + 1
            taskDao.updateFolderTaskCount(folder.id, if (newCount < 0) 0 else newCount)
        }
    }

    public fun getMyId(): Long? {
        return sessionRepository.getMyId()
    }

    public fun isMyself(executorId: Long): Boolean {
        return sessionRepository.isMe(executorId)
    }

    companion object {
        /**
         * PAGE_DEFAULT_NUM is the page size sent by the notification and next-page folder requests
         * above.
         */
        const val PAGE_DEFAULT_NUM = 20
        const val NEXT_PAGE_DEFAULT_NUM = 20
        const val PAGE_MAX_NUM = 50

        /**
         * Takes the DAO directly, so it can run without a repository instance. isComplete picks
         * completeCount or count, and isAdd picks +1 or -1. Decrements are clamped, e.g. count 0
         * with isAdd false stays 0. A folder that is not stored is ignored.
         */
        fun updateFolderCount(
            taskDao: TaskDao,
            folderId: Long,
            isComplete: Boolean,
            isAdd: Boolean
        ) {
            taskDao.loadFolderSync(folderId)?.let { folder ->
                if (isComplete) {
                    val newCount = if (isAdd) {
                        folder.completeCount + 1
                    } else {
                        val tempCount = folder.completeCount - 1
                        if (tempCount < 0) {
                            0
                        } else {
                            tempCount
                        }
                    }
                    taskDao.updateFolderCompleteTaskCount(folder.id, newCount)
                } else {
                    val newCount = if (isAdd) {
                        folder.count + 1
                    } else {
                        val tempCount = folder.count - 1
                        if (tempCount < 0) {
                            0
                        } else {
                            tempCount
                        }
                    }
                    taskDao.updateFolderTaskCount(folder.id, newCount)
                }
            }
        }


        // For Singleton instantiation
        @Volatile
        private var instance: TaskRepository? = null

        /**
         * Double-checked locking: the volatile field lets a fast path skip the lock, and the
         * second null check inside synchronized keeps two threads from both constructing.
         * Arguments are used only on the first successful call, and later calls get that instance
         * whatever they pass.
         */
        fun getInstance(
            context: Context,
            appExecutors: AppExecutors,
            db: TudouDb,
            taskDao: TaskDao,
            tudouService: TudouService,
            tudouRxService: TudouService,
            sessionRepository: SessionRepository
        ): TaskRepository {
            return instance ?: synchronized(this) {
                instance ?: TaskRepository(
                    context, appExecutors, db, taskDao, tudouService, tudouRxService, sessionRepository
                ).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Runnable for the network executor. run() posts exactly one Resource, using postValue because
     * it is off the main thread. A success response gives success(true), an empty one gives
     * success(false), and an error response or IOException gives error with data true.
     */
    class ClearTaskNewTask(
        private val sessionRepository: SessionRepository,
        private val tudouService: TudouService,
        private val db: TudouDb
    ) :
        Runnable {
        /**
         * The mutable LiveData stays private; callers observe it only through the read-only
         * liveData property.
         */
        private val _liveData = MutableLiveData<Resource<Boolean>>()
        val liveData: LiveData<Resource<Boolean>> = _liveData

        override fun run() {
            _liveData.postValue(
                try {
                    val responseCallTask =
                        tudouService.taskNewClear(
                            sessionRepository.session.userId,
                            sessionRepository.session.sessionId,
                            1,
                            2
                        ).execute()
                    when (val apiResponse = ApiResponse.create(responseCallTask)) {
                        is ApiSuccessResponse -> {
                            try {
                                db.beginTransaction()

                                db.setTransactionSuccessful()
                            } finally {
                                db.endTransaction()
                            }
                            Resource.success(true)
                        }
                        is ApiEmptyResponse -> {
                            Resource.success(false)
                        }
                        is ApiErrorResponse -> {
                            Resource.error(apiResponse.errorMessage, true)
                        }
                    }
                } catch (ex: IOException) {
                    val msg = ex.message ?: "unknown error"
                    Resource.error(msg, true)
                }
            )
        }
    }

    /**
     * Same shape as ClearTaskNewTask. On a success response it broadcasts a zero unread count and
     * zeroes the stored unread count before posting success(true).
     */
    class ClearNotificationNewTask(
        private val sessionRepository: SessionRepository,
        private val tudouService: TudouService,
        private val db: TudouDb
    ) :
        Runnable {
        private val _liveData = MutableLiveData<Resource<Boolean>>()
        val liveData: LiveData<Resource<Boolean>> = _liveData

        override fun run() {
            _liveData.postValue(
                try {
                    val responseCallTask =
                        tudouService.notificationRead(
                            sessionRepository.session.userId,
                            sessionRepository.session.sessionId,
                            1,
                            2
                        ).execute()
                    when (val apiResponse = ApiResponse.create(responseCallTask)) {
                        is ApiSuccessResponse -> {
                            // The broadcast is sent before the database update, so listeners see
                            // zero even if the local write later fails.
                            val intent = Intent("com.sellelor.uc.action.tudou_unread_count")
                            intent.putExtra("com.sellelor.uc.action.tudou_unread_count.count", 0)
                            BroadcastUtil.sendBroadcast(Utils.getApp(), intent)

                            try {
                                db.beginTransaction()
                                // Zeroes the locally stored unread count inside a transaction that
                                // commits only if the update returns normally.
                                db.TaskDao().update(Notify(count = 0))
                                db.setTransactionSuccessful()
                            } finally {
                                db.endTransaction()
                            }
                            Resource.success(true)
                        }
                        is ApiEmptyResponse -> {
                            // An empty response is still reported as success, with false as its
                            // data.
                            Resource.success(false)
                        }
                        is ApiErrorResponse -> {
                            Resource.error(apiResponse.errorMessage, true)
                        }
                    }
                } catch (ex: IOException) {
                    // A null exception message becomes "unknown error", and the posted data stays
                    // true, as in the error branch above.
                    val msg = ex.message ?: "unknown error"
                    Resource.error(msg, true)
                }
            )
        }
    }


}
