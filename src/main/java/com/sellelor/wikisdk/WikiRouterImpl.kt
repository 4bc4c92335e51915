package com.sellelor.wikisdk

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellelor.wikisdk.core.ExtManager
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.NoticeManager
import com.sellelor.wikisdk.core.WikiManager
import com.sellelor.wikisdk.core.base.sendEvent
import com.sellelor.wikisdk.core.entity.Session
import com.sellelor.wikisdk.core.local.db.entity.File
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import com.sellelor.wikisdk.util.ThreadPool
import com.sellelor.wikiservice.WikiRouter
import com.sellelor.wikiservice.bean.MinutesCreatedSource
import com.sellelor.wikiservice.bean.UserBean

/**
 * The notes SDK's service for the host app, found through ARouter as WikiRouter. Each call hands on to the SDK's
 * managers. login takes what the host's login passes: the notes server address, the session id, the user id, the
 * user's resource id, avatar and display name.
 */
@Route(path = "/wiki/service", name = "笔记服务")
class WikiRouterImpl : WikiRouter {

    override fun init(context: Context) {}

    override fun init(app: Application) {
        WikiManager.init(app)
    }

    override fun login(username: String, password: String, userId: Long, workspaceId: Long, homeURL: String, avatarCutUrl: String) {
        WikiManager.login(Session(password, userId, workspaceId, username, homeURL, avatarCutUrl))
    }

    override fun getUnreadCount() {
        NoticeManager.getUnreadCount()
    }

    override fun getTaskTrackerUnreadCount() {
        ExtManager.getTaskTrackerUnreadCount()
    }

    override fun syncData() {
        ThreadPool.execute { WikiManager.syncData() }
    }

    override fun onBatchAckRead() {
        NoticeManager.ackReadNotice()
    }

    override fun showNoteDetailUI(activity: Activity, noteId: Long, title: String, confId: Long) {
        IntentUtil.showNoteDetailUI(activity, noteId, title, confId)
    }

    override fun writeNoteFromConfDetail(source: MinutesCreatedSource, activity: Activity, confId: Long, confSubject: String, fromKey: Long) {
        IntentUtil.showChooseFolderFromConfUI(source, activity, confId, confSubject, fromKey)
    }

    override fun sendUserSelectedEvent(userInfoList: MutableList<UserBean>) {
        sendEvent("com.sellelor.wiki.jsSelectUserEvent", ArrayList(userInfoList))
    }

    override fun shareNote(noteId: Long, type: Int, permission: Int, userIds: List<Long>) {
        ThreadPool.execute { NoteManager.shareNote(noteId, type, permission, userIds) }
    }

    override fun removeFsUploadTaskId(taskId: Long) {
        SyncProxy.uploadTaskList.remove(taskId)
    }

    override fun addFsUploadTaskId(taskId: Long) {
        SyncProxy.uploadTaskList.add(taskId)
    }

    /**
     * A finished upload of a recording: its cloud address is kept for the local file, and the next sync puts it
     * into the notes that still name the local file.
     */
    override fun sendFsUploadEvent(fsFlag: Boolean, fsURL: String, fsFileId: Int, path: String) {
        if (fsFlag) {
            ThreadPool.execute {
                Injection.provideFileDao().insert(File(path, fsURL))
                SyncProxy.sync()
            }
        }
    }

    override fun setNotesLimitCount(limitCount: Int) {
        WikiManager.setNotesLimitCount(limitCount)
    }
}
