package com.sellelor.tudousdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import app.im.api.ImSdk
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.imlib.mgr.listener.IMMessageListener
import com.sellelor.imlib.msg.IMMessage
import com.sellelor.imlib.thrift.AppId
import com.sellelor.imlib.thrift.MessageType
import com.sellelor.imlib.thrift.TodoContent
import com.sellelor.tudousdk.api.JsonUtil
import com.sellelor.tudousdk.repository.ModelException
import com.sellelor.tudousdk.repository.Session
import com.sellelor.tudousdk.ui.common.CalendarDialog
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity
import com.sellelor.tudousdk.ui.taskTrackDetail.TaskTrackDetailActivity
import com.sellelor.tudousdk.util.toBoolean
import com.sellelor.tudousdk.vo.TaskTrack
import com.sellelor.tudouservice.TudouRouter
import com.sellelor.tudouservice.bean.BaseResource
import com.sellelor.tudouservice.bean.ResultCallback
import com.sellelor.tudouservice.bean.TaskExBean
import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.sellelor.tudouservice.bean.TaskFromWikiBean
import com.sellelor.tudouservice.bean.TaskNotification
import com.sellelor.tudouservice.bean.TaskNotificationActionType
import com.sellelor.tudouservice.bean.TaskTrackNotificationActionType
import com.sellelor.tudouservice.bean.TaskTrackNotify
import com.sellelor.tudouservice.bean.TaskWithIdExBean
import com.sellelor.tudouservice.bean.TaskWithIdFromWikiBean
import com.sellelor.tudouservice.bean.TaskWithStateExBean
import com.sellelor.tudouservice.bean.UserPropertiesResponse
import com.sellelor.workspaceservice.HostRouter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Host code finds this TudouRouter implementation through ARouter by this path, just as this class
 * finds HostRouter through ARouter navigation.
 */
@Route(path = "/tudou/service", name = "土豆服务")
class ExapiLayer : TudouRouter, IMMessageListener {
    private fun getTaskNotificationActionType(messageType: Short): TaskNotificationActionType {
        return when (messageType.toInt()) {
            MessageType.TodoTaskCreate.value, MessageType.TodoTaskAssignExecutor.value -> {
                // 创建任务 和 认领任务 都认为是收到新任务
                TaskNotificationActionType.NEW
            }
            MessageType.TodoTaskUpName.value -> {
                TaskNotificationActionType.NAME_CHANGE
            }
            MessageType.TodoTaskUpDeadline.value -> {
                TaskNotificationActionType.DEADLINE_CHANGE
            }
            MessageType.TodoTaskUpdate.value -> {
                TaskNotificationActionType.MULTI_CHANGE
            }
            MessageType.TodoTaskUpExecutor.value -> {
                TaskNotificationActionType.EXECUTOR_CHANGE
            }
            MessageType.TodoTaskDel.value -> {
                TaskNotificationActionType.DELETE
            }
            else -> {
                TaskNotificationActionType.NOT_SUPPORT
            }
        }
    }

    /**
     * Only SHARE_CREATE and SHARE_DELETE produce text, with userName formatted into the string
     * resource; any other action type leaves the title as the initial empty string.
     */
    private fun getTaskTrackNotifyTitle(actionType: TaskTrackNotificationActionType, userName: String): String {
        var title = ""
        LogBaseUtil.i("actionType: $actionType, userName: $userName")

        when (actionType) {
            TaskTrackNotificationActionType.SHARE_CREATE -> {
                title = Utils.getApp().getString(R.string.td_task_tracker_share_create_tip, userName)
            }
            TaskTrackNotificationActionType.SHARE_DELETE -> {
                title = Utils.getApp().getString(R.string.td_task_tracker_share_delete_tip, userName)
            }
        }

        return title
    }

    private fun msgNotification(msg: IMMessage) {
        val content = msg.content
        if (content is TodoContent) {
            // The sender's own actions never produce a push, but onReceive still passes them to
            // the notify repository.
            if (msg.isFromSelf) {
                return
            }

            // 上报任务消息到通知中心
            val hostRouter = ARouter.getInstance().navigation(HostRouter::class.java)
            if (hostRouter != null) {
                // A failed outer parse does not stop the method, because json2Task is still called
                // on the fallback value. A null task then ends the method without a log line.
                val notify = JsonUtil.json2Notify(content.content)
                val innerContent = notify?.dataContent ?: ""
                val taskBean = JsonUtil.json2Task(innerContent)
                if (taskBean != null) {
                    val task = TaskNotification(taskBean.task_id, taskBean.task_name)
                    val from = msg.from
                    if (from != null) {
                        val type = getTaskNotificationActionType(msg.protocolId)
                        if (type == TaskNotificationActionType.NOT_SUPPORT) {
                            LogBaseUtil.d("msgNotification -> $type not support")
                        } else {
                            // The contact lookup can return null, and then the title is formatted
                            // with an empty name.
                            val name = hostRouter.getContacter(from.userID)?.name
                            val intent = Intent().apply {
                                setClass(Utils.getApp(), TaskDetailActivity::class.java)
                                putExtra("TASK_ID_ARG", task.id)
                            }

                            val title = getTaskNotifyTitle(type, name ?: "")
                            val taskContent = task.name
                            // The host shows the push with the task name as its body, and the
                            // intent runs when the push is tapped.
                            hostRouter.processExtendPushMsg(title, taskContent, intent)
                            LogBaseUtil.i("msgNotification -> title: $title， content: $taskContent")
                        }
                    } else {
                        LogBaseUtil.i("msgNotification -> msg.from == null")
                    }
                }
            } else {
                LogBaseUtil.i("onReceive HostRouter接口调用失败")
            }
        }
    }

    /**
     * Holds every subscription started by the Rx variants below. clear() in onViewDestroy disposes
     * them so their callbacks stop, and because it is clear and not dispose, later calls can still
     * add to it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Failure code passed to ResultCallback.onFail when the error is not a ModelException, which
     * carries its own code.
     */
    private val COMMON_ERROR: Int = 10000
    private fun onNotifyReceived(seq: Long, notifyJson: String, resourceId: Long) {
        LogBaseUtil.i("onNotifyReceived notifyJson: $notifyJson, resourceId: $resourceId")

        Injector.getNotifyRepository(Utils.getApp()).processNotify(notifyJson, resourceId)
    }

    /**
     * Must run before any other method, since nearly all of them obtain the Application through
     * Utils.getApp().
     */
    override fun init(app: Application) {
        // 初始化Utils
        Utils.init(app)
    }

    override fun init(context: Context) {}

    /**
     * The repository call runs on a background thread through anko doAsync, and the result is
     * handed back on the UI thread.
     */
    override fun getUserProperties(result: (BaseResource<UserPropertiesResponse?>) -> Unit) {
        doAsync {
            // 该接口不处理异常
            LogBaseUtil.i("getUserProperties====================")
            val data = Injector.getSessionRepository(Utils.getApp()).getUserProperties()
            uiThread {
                result(data)
            }
        }
    }


    override fun login(context: Context, serverIp: String, sessionId: String, userId: Long, userResId: Long) {
        LogBaseUtil.i("login serverIp: $serverIp, userId: $userId, userResId: $userResId")
        Injector.getSessionRepository(context).setSession(Session(sessionId, userId, userResId, serverIp))
        // 注册消息监听
        ImSdk.instance.addMessageListener(AppId.AppTodoTask, this)
    }

    /**
     * Only unregisters the IM listener; the session stored by login is left in place.
     */
    override fun logout() {
        ImSdk.instance.removeMessageListener(AppId.AppTodoTask, this)
    }

    /**
     * Pending Rx task calls are disposed, so their ResultCallbacks receive neither success nor
     * failure.
     */
    override fun onViewDestroy() {
        LogBaseUtil.i("onViewDestroy")
        compositeDisposable.clear()
    }

    /**
     * Builds a push for a shared task track. The content JSON gives the track id and time-track
     * flag for TaskTrackDetailActivity, the track name becomes the body, and userId selects the
     * contact whose name goes into the title.
     */
    override fun showTaskTrackPushMessage(userId: Int, actionType: TaskTrackNotificationActionType, content: String) {
        LogBaseUtil.i("showTaskTrackPushMessage content:$content")
        val hostRouter = ARouter.getInstance().navigation(HostRouter::class.java)
        if (hostRouter != null) {
            val track = JsonUtil.json2TrackNotify(content)
            if (track != null) {
                val name = hostRouter.getContacter(userId)?.name

                val intent = Intent().apply {
                    setClass(Utils.getApp(), TaskTrackDetailActivity::class.java)
                    putExtra("TASK_TRACK_ID_ARG", track.trackId)
                    putExtra("IS_TIME_TRACK_ARG", track.isTimeTrack)
                }

                val title = getTaskTrackNotifyTitle(actionType, name ?: "")
                val taskTrackContent = track.trackName
                hostRouter.processExtendPushMsg(title, taskTrackContent, intent)
                LogBaseUtil.i("msgNotification -> title: $title， content: $taskTrackContent")
            } else {
                LogBaseUtil.d("notify error")
            }
        } else {
            LogBaseUtil.d("onReceive HostRouter接口调用失败")
        }
    }

    /**
     * Converts the track JSON into the host's TaskTrackNotify, or returns null if parsing fails.
     * Unlike showTaskTrackPushMessage, which reads isTimeTrack directly, this derives the flag by
     * comparing trackType with TaskTrack.TrackType.TIME.value, so a TIME track gives true and any
     * other type gives false.
     */
    override fun getTaskTrackNotify(content: String): TaskTrackNotify? {
        LogBaseUtil.i("getTaskTrackNotify content:$content")
        val track = JsonUtil.json2TrackNotify(content)
        val container = if (track != null) {
            TaskTrackNotify(track.trackId,
                    track.trackName,
                    track.createUser,
                    track.trackType == TaskTrack.TrackType.TIME.value)
        } else {
            null
        }

        return container
    }

    /**
     * The three change types share one update text, EXECUTOR_CHANGE and DELETE share the delete
     * text, and NOT_SUPPORT returns the empty initial title. For example, MULTI_CHANGE with user
     * name "A" formats td_notify_task_update with "A".
     */
    override fun getTaskNotifyTitle(actionType: TaskNotificationActionType, userName: String): String {
        var title = ""
        LogBaseUtil.i("actionType: $actionType, userName: $userName")

        when (actionType) {
            TaskNotificationActionType.NEW -> {
                title = Utils.getApp().getString(R.string.td_notify_task_new, userName)
            }
            TaskNotificationActionType.NAME_CHANGE, TaskNotificationActionType.DEADLINE_CHANGE, TaskNotificationActionType.MULTI_CHANGE -> {
                title = Utils.getApp().getString(R.string.td_notify_task_update, userName)
            }
            TaskNotificationActionType.EXECUTOR_CHANGE, TaskNotificationActionType.DELETE -> {
                title = Utils.getApp().getString(R.string.td_notify_task_delete, userName)
            }
            TaskNotificationActionType.NOT_SUPPORT -> {
            }
        }

        return title
    }

    /**
     * Opens the track detail screen directly with the given context, with no repository call.
     */
    override fun showTaskTrackDetail(context: Context, trackId: Long, isTimeTrack: Boolean) {
        LogBaseUtil.i("showTaskTrackDetail trackId:$trackId")
        // 跳转到任务跟踪详情页
        TaskTrackDetailActivity.launch(context, trackId, isTimeTrack)
    }

    /**
     * Runs on a background thread and ignores the outcome, so the caller learns of neither success
     * nor failure.
     */
    override fun shareTrackTo(trackId: Long, userId: Long) {
        LogBaseUtil.i("shareTrackTo trackId: $trackId, userId: $userId")
        doAsync {
            Injector.getTaskTrackRepository(Utils.getApp()).shareTrackSync(trackId, userId)
        }
    }

    /**
     * Returns the repository's BaseResource on the calling thread, with no scheduler switch here.
     */
    override fun getTaskTrackStatus(trackId: Long): BaseResource<Boolean> {
        LogBaseUtil.i("getTaskTrackStatus trackId:$trackId")
        return Injector.getTaskTrackRepository(Utils.getApp()).loadTaskTrackSync(trackId)
    }

    override fun getTaskTrackUnread(): BaseResource<Int> {
        LogBaseUtil.i("getTaskTrackUnread")
        return Injector.getTaskTrackRepository(Utils.getApp()).loadTaskTrackUnreadSync()
    }

    /**
     * Passes the protocol id along with the JSON, so the track-notify repository can tell
     * notification kinds apart.
     */
    override fun onExNotifyReceived(seq: Long, protocolId: Int, notifyJson: String, resourceId: Long) {
        LogBaseUtil.i("onExNotifyReceived notifyJson: $notifyJson, protocolId: $protocolId, resourceId: $resourceId")

        // 上报任务消息到通知中心
        Injector.getTaskTrackNotifyRepository(Utils.getApp()).processNotify(protocolId, notifyJson, resourceId)
    }

    /**
     * Blocking variant that returns the repository result unchanged, without mapping executors.
     */
    override fun getTaskState(taskIds: List<Long>): BaseResource<List<TaskWithStateExBean>> {
        LogBaseUtil.i("getTaskState taskExBean: $taskIds")
        return Injector.getTaskRepository(Utils.getApp()).loadTasksSync(taskIds)
    }

    /**
     * Each loaded task is mapped using only its first executor. For example, executors [X, Y] take
     * completion and executor id from X only, while a null or empty list gives completed false and
     * executor id 0. A missing from_id becomes 0 and a missing encode id becomes an empty string.
     */
    override fun getTaskState(taskIds: List<Long>, resultCallback: ResultCallback<List<TaskWithStateExBean>>) {
        LogBaseUtil.i("getTaskState taskExBean: $taskIds")
        val disposable = Injector.getTaskRepository(Utils.getApp())
                .loadTasksRx(taskIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val size = it.size
                    val result = ArrayList<TaskWithStateExBean>(size)
                    it.forEach {
                        val executor = it.executors?.firstOrNull()
                        val taskBean = TaskWithStateExBean(it.task_id,
                                it.task_encode_id ?: "",
                                ((executor?.is_complete?.toBoolean()) ?: false),
                                TaskExBean(it.from_id ?: 0L,
                                        executor?.executor_id ?: 0L,
                                        it.task_name,
                                        it.end_time))
                        result.add(taskBean)
                    }
                    // Delivered on the main thread because of observeOn, with results in the same
                    // order the repository emitted the tasks.
                    resultCallback.onSuccess(result)
                }, {
                    // A ModelException reports its own code, and any other error reports
                    // COMMON_ERROR (10000).
                    if (it is ModelException) {
                        resultCallback.onFail(it.code)
                    } else {
                        resultCallback.onFail(COMMON_ERROR)
                    }
                })

        // Tying the subscription to compositeDisposable lets onViewDestroy cancel it before the
        // callback fires.
        disposable.addTo(compositeDisposable)
    }

    /**
     * Blocking variant that returns the repository's BaseResource as is.
     */
    override fun updateTask(taskWithIdExBean: TaskWithIdExBean): BaseResource<TaskWithIdExBean> {
        LogBaseUtil.i("updateTask taskExBean: $taskWithIdExBean")
        return Injector.getTaskRepository(Utils.getApp()).updateTaskSync(taskWithIdExBean)
    }

    /**
     * Success echoes the bean that was passed in, not a value emitted by the repository.
     */
    override fun updateTask(taskWithIdExBean: TaskWithIdExBean, resultCallback: ResultCallback<TaskWithIdExBean>) {
        LogBaseUtil.i("updateTask taskExBean: $taskWithIdExBean")
        val disposable = Injector.getTaskRepository(Utils.getApp())
                .updateTaskRx(taskWithIdExBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultCallback.onSuccess(taskWithIdExBean)
                }, {
                    if (it is ModelException) {
                        resultCallback.onFail(it.code)
                    } else {
                        resultCallback.onFail(COMMON_ERROR)
                    }
                })

        disposable.addTo(compositeDisposable)
    }

    /**
     * Blocking variant whose result carries the new task together with its id.
     */
    override fun createTask(taskExBean: TaskExBean): BaseResource<TaskWithIdExBean> {
        LogBaseUtil.i("createTask taskExBean: $taskExBean")
        return Injector.getTaskRepository(Utils.getApp()).createTaskSync(taskExBean)
    }

    /**
     * Unlike updateTask, success passes on the repository's emitted value, which holds the id of
     * the newly created task.
     */
    override fun createTask(taskExBean: TaskExBean, resultCallback: ResultCallback<TaskWithIdExBean>) {
        LogBaseUtil.i("createTask taskExBean: $taskExBean")

        val disposable = Injector.getTaskRepository(Utils.getApp())
                .createTaskRx(taskExBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultCallback.onSuccess(it)
                }, {
                    if (it is ModelException) {
                        resultCallback.onFail(it.code)
                    } else {
                        resultCallback.onFail(COMMON_ERROR)
                    }
                })

        disposable.addTo(compositeDisposable)
    }

    /**
     * Only the id of the bean is used for the deletion.
     */
    override fun deleteTask(taskWithIdExBean: TaskWithIdExBean): BaseResource<Unit> {
        LogBaseUtil.i("deleteTask taskExBean: $taskWithIdExBean")
        return Injector.getTaskRepository(Utils.getApp()).deleteTaskSync(taskWithIdExBean.id)
    }

    /**
     * Errors are mapped to codes the same way as in the other Rx variants.
     */
    override fun deleteTask(taskWithIdExBean: TaskWithIdExBean, resultCallback: ResultCallback<Unit>) {
        LogBaseUtil.i("deleteTask taskWithIdExBean: $taskWithIdExBean")
        val disposable = Injector.getTaskRepository(Utils.getApp())
                .deleteTaskRx(taskWithIdExBean.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result type is Unit, so success carries Unit.
                    resultCallback.onSuccess(Unit)
                }, {
                    if (it is ModelException) {
                        resultCallback.onFail(it.code)
                    } else {
                        resultCallback.onFail(COMMON_ERROR)
                    }
                })

        disposable.addTo(compositeDisposable)
    }

    /**
     * Uses the repository's updateTaskSync overload that takes the wiki bean type.
     */
    override fun updateTaskFromWiki(taskWithIdFromWikiBean: TaskWithIdFromWikiBean): BaseResource<TaskWithIdFromWikiBean> {
        LogBaseUtil.i("updateTask taskWithIdFromWikiBean: $taskWithIdFromWikiBean")
        return Injector.getTaskRepository(Utils.getApp()).updateTaskSync(taskWithIdFromWikiBean)
    }

    /**
     * Blocking call that creates the task from a wiki bean and returns it with its new id.
     */
    override fun createTaskFromWiki(taskFromWikiBean: TaskFromWikiBean): BaseResource<TaskWithIdFromWikiBean> {
        LogBaseUtil.i("createTaskFromWiki taskFromWikiBean: $taskFromWikiBean")

        return Injector.getTaskRepository(Utils.getApp()).createTaskFromWikiSync(taskFromWikiBean)
    }

    /**
     * Shares the id-based deleteTaskSync with deleteTask, so deleting a wiki task uses the same
     * path as deleting any other task.
     */
    override fun deleteTaskFromWiki(taskWithIdFromWikiBean: TaskWithIdFromWikiBean): BaseResource<Unit> {
        LogBaseUtil.i("deleteTask taskWithIdFromWikiBean: $taskWithIdFromWikiBean")
        return Injector.getTaskRepository(Utils.getApp()).deleteTaskSync(taskWithIdFromWikiBean.id)
    }

    /**
     * Unlike getTaskState, every executor is kept, each with its own completion converted through
     * toBoolean, and a null executor list becomes an empty list.
     */
    override fun getTaskStateFromWiki(taskIds: List<Long>, resultCallback: ResultCallback<List<TaskWithIdFromWikiBean>>) {
        LogBaseUtil.i("getTaskStateFromWiki taskIds: $taskIds")
        val disposable = Injector.getTaskRepository(Utils.getApp())
                .loadTasksRx(taskIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val size = it.size
                    val result = ArrayList<TaskWithIdFromWikiBean>(size)
                    it.forEach{
                        val taskFromWikiBean = TaskFromWikiBean(it.from_id ?: 0L,
                                it.executors?.map{ TaskExecutorBean(it.executor_id, it.is_complete.toBoolean()) } ?: emptyList(),
                                it.task_name,
                                it.end_time)

                        val taskBean = TaskWithIdFromWikiBean(it.task_id,
                                it.task_encode_id ?: "",
                                taskFromWikiBean)
                        result.add(taskBean)
                    }
                    resultCallback.onSuccess(result)
                }, {
                    if (it is ModelException) {
                        resultCallback.onFail(it.code)
                    } else {
                        resultCallback.onFail(COMMON_ERROR)
                    }
                })

        disposable.addTo(compositeDisposable)
    }

    /**
     * Only triggers the repository; no count is returned to the caller.
     */
    override fun getNotifyUnreadCount() {
        LogBaseUtil.i("getNotifyUnreadCount")
        Injector.getNotifyRepository(Utils.getApp()).getUnreadNotifyCount()
    }

    /**
     * Uses the same two-stage parse as msgNotification, outer notify and then inner task, and
     * returns null when the task cannot be parsed.
     */
    override fun getTaskByNotify(json: String): TaskNotification? {
        LogBaseUtil.i("json: $json")
        val notification = JsonUtil.json2Notify(json)
        val innerContent = notification?.dataContent ?: ""
        val taskBean = JsonUtil.json2Task(innerContent)
        return if (taskBean != null) {
            TaskNotification(taskBean.task_id, taskBean.task_name)
        } else {
            null
        }
    }

    override fun onReceive(msg: IMMessage?) {
        if (msg != null) {
            msgNotification(msg)

            val content = msg.content
            if (content is TodoContent) {
                val seq = msg.seq
                onNotifyReceived(seq, content.content, msg.from.resID.toLong())
            }
        }
    }

    /**
     * Marks the notification with this id as acknowledged in the notify repository.
     */
    override fun onNotifyAcked(notifyId: Long) {
        LogBaseUtil.i("onNotifyAcked: $notifyId")
        Injector.getNotifyRepository(Utils.getApp()).ackNotify(notifyId)
    }

    /**
     * Shows a calendar dialog starting at current. Clearing the date reports 0L through the same
     * onSuccess call that a selected date uses.
     */
    override fun selectDate(activity: Activity, current: Long, resultCallback: ResultCallback<Long>) {
        LogBaseUtil.i("current: $current")
        val dialog = CalendarDialog(activity, current, false, object : CalendarDialog.OnDateSelectListener {
            override fun onDateClear() {
                resultCallback.onSuccess(0L)
            }

            override fun onDateSelect(date: Long) {
                resultCallback.onSuccess(date)
            }
        })
        dialog.show()
    }
}
