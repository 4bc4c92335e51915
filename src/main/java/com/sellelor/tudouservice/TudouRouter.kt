/*
 * Declares the service contract for tasks and activity streams, which other modules call without
 * seeing the implementation. Session calls (init, login, logout) sit beside push handling, where a
 * udata string is parsed into a TaskNotification or TaskTrackNotify. Most task operations come
 * twice: a callback form reporting through ResultCallback, and a blocking form returning
 * BaseResource that callers should check with isSuccess before reading data. Wiki variants carry
 * several executors and return ids for later update or delete.
 */
package com.sellelor.tudouservice

import android.app.Activity
import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.sellelor.tudouservice.bean.BaseResource
import com.sellelor.tudouservice.bean.ResultCallback
import com.sellelor.tudouservice.bean.TaskExBean
import com.sellelor.tudouservice.bean.TaskFromWikiBean
import com.sellelor.tudouservice.bean.TaskNotification
import com.sellelor.tudouservice.bean.TaskNotificationActionType
import com.sellelor.tudouservice.bean.TaskTrackNotificationActionType
import com.sellelor.tudouservice.bean.TaskTrackNotify
import com.sellelor.tudouservice.bean.TaskWithIdExBean
import com.sellelor.tudouservice.bean.TaskWithIdFromWikiBean
import com.sellelor.tudouservice.bean.TaskWithStateExBean
import com.sellelor.tudouservice.bean.UserPropertiesResponse

/**
 * Extends ARouter's IProvider, so an implementation must also supply its init(Context) alongside
 * the init(Application) below.
 */
interface TudouRouter: IProvider {
    /**
     * 初始化
     */
    fun init(application: Application)

    /**
     * 登录
     */
    fun login(context: Context, channelId: String, appToken: String, uid: Long, did: Long)

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 收到推送消息，该消息为气泡消息
     */
    fun onExNotifyReceived(extNtfType: Long, ext: Int, udata: String, tid: Long)

    /**
     * 收到协同消息
     */
    fun onNotifyAcked(ntfId: Long)

    /**
     * 视图销毁时调用
     */
    fun onViewDestroy()

    /**
     * 任务相关接口
     */
    fun getTaskByNotify(udata: String): TaskNotification?

    fun getTaskNotifyTitle(actionType: TaskNotificationActionType, oldName: String): String

    /**
     * The result wraps the task with its id and encodeId, and update and delete take that wrapped
     * form rather than the bare TaskFromWikiBean.
     */
    fun createTaskFromWiki(task: TaskFromWikiBean): BaseResource<TaskWithIdFromWikiBean>

    fun updateTaskFromWiki(taskResult: TaskWithIdFromWikiBean): BaseResource<TaskWithIdFromWikiBean>

    fun deleteTaskFromWiki(taskResult: TaskWithIdFromWikiBean): BaseResource<Unit>

    /**
     * In the callback form a failure arrives only as an Int code, while the blocking overload
     * below gives a message in BaseResource.
     */
    fun createTask(task: TaskExBean, callBack: ResultCallback<TaskWithIdExBean>)

    fun createTask(task: TaskExBean): BaseResource<TaskWithIdExBean>

    fun updateTask(task: TaskWithIdExBean, callBack: ResultCallback<TaskWithIdExBean>)

    fun updateTask(task: TaskWithIdExBean): BaseResource<TaskWithIdExBean>

    fun deleteTask(task: TaskWithIdExBean, callBack: ResultCallback<Unit>)

    fun deleteTask(task: TaskWithIdExBean): BaseResource<Unit>

    fun getTaskState(taskIds: List<Long>, callBack: ResultCallback<List<TaskWithStateExBean>>)

    /**
     * Wiki states come back as TaskWithIdFromWikiBean, so completion is read per executor from
     * isCompleted.
     */
    fun getTaskStateFromWiki(taskIds: List<Long>, callBack: ResultCallback<List<TaskWithIdFromWikiBean>>)

    fun getTaskState(taskIds: List<Long>): BaseResource<List<TaskWithStateExBean>>

    /**
     * 获取用户信息
     */
    fun getUserProperties(callBack: (BaseResource<UserPropertiesResponse?>) -> Unit)

    /**
     * 选择日期
     */
    fun selectDate(activity: Activity, limitTime: Long, callBack: ResultCallback<Long>)

    /**
     * 显示日活动流页面
     * @param id timeTrackId（时间线ID） 或者 工作汇报Id
     * @param isTimeTrack 判断是否是跳转日活动流， 若否，则跳转活动流
     */
    fun showTaskTrackDetail(context: Context, id: Long, isTimeTrack: Boolean)

    /**
     * 转发到活动流
     * @param wikiId 工作汇报Id
     * @param userId 转发对象ID
     */
    fun shareTrackTo(wikiId: Long, userId: Long)

    /**
     * 查询工作汇报状态
     * @param wikiId 工作汇报ID
     * @return 是否已查看
     */
    fun getTaskTrackStatus(wikiId: Long) : BaseResource<Boolean>

    /**
     * 获取未读数
     */
    fun getNotifyUnreadCount()

    /**
     * 获取活动流未读数
     */
    fun getTaskTrackUnread() : BaseResource<Int>

    /**
     * 显示推送消息
     */
    fun showTaskTrackPushMessage(wikiId: Int, actionType: TaskTrackNotificationActionType, userId: String)


    /**
     * The result is nullable, so callers must handle null before using the parsed notification.
     */
    fun getTaskTrackNotify(udata: String): TaskTrackNotify?
}
