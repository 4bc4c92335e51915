/*
 * Declares the ARouter service contract the wiki module offers to the rest of the app. It covers
 * login with user and workspace details, unread-count and sync requests, opening or writing notes
 * tied to a conference, sharing notes, tracking file-upload task ids and the notes limit. It holds
 * no state; callers reach an implementation through ARouter as an IProvider.
 */
package com.sellelor.wikiservice

import android.app.Activity
import android.app.Application

import com.alibaba.android.arouter.facade.template.IProvider
import com.sellelor.wikiservice.bean.MinutesCreatedSource
import com.sellelor.wikiservice.bean.UserBean

interface WikiRouter: IProvider {

    /**
     * userId and workspaceId are Long here, matching showWikiUI in HostRouter.
     */
    fun login(username: String, password: String, userId: Long, workspaceId: Long, homeURL: String, avatarCutUrl: String)

    fun getUnreadCount()

    fun getTaskTrackerUnreadCount()

    fun syncData()

    fun onBatchAckRead()

    fun showNoteDetailUI(activity: Activity, noteId: Long, title: String, confId: Long)

    /**
     * source records where the write action began, as a MinutesCreatedSource value.
     */
    fun writeNoteFromConfDetail(source: MinutesCreatedSource, activity: Activity, confId: Long, confSubject: String, fromKey: Long)

    /**
     * 选人 数据请求
     */
    fun sendUserSelectedEvent(userInfoList: MutableList<UserBean>)

    /**
     * 分享笔记
     */
    fun shareNote(noteId: Long, type: Int, permission: Int = 0, userIds: List<Long> = listOf())

    fun removeFsUploadTaskId(taskId: Long)

    fun addFsUploadTaskId(taskId: Long)

    fun sendFsUploadEvent(fsFlag: Boolean, fsURL: String, fsFileId: Int, path: String)

    fun setNotesLimitCount(limitCount: Int)

    fun init(app: Application)
}
