/*
 * Ties the wiki managers to the app and to the IM SDK. login binds a user session, resets per-user
 * caches and registers this object for wiki messages and connection changes. syncData runs a full
 * refresh across the managers and reports through an event whether folders and notes both pulled;
 * incoming wiki messages go to NotifyProcessor and ExtManager.
 */
package com.sellelor.wikisdk.core

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.imlib.mgr.listener.IMMessageListener
import com.sellelor.imlib.mgr.listener.NetStatus
import com.sellelor.imlib.mgr.listener.NetStatusListener
import com.sellelor.imlib.msg.IMMessage
import com.sellelor.imlib.thrift.AppId
import com.sellelor.imlib.thrift.WikiContent
import app.im.api.ImSdk
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.base.sendEvent
import com.sellelor.wikisdk.core.base.sendUcasReconnectedEvent
import com.sellelor.wikisdk.core.entity.Session
import com.sellelor.wikisdk.core.local.pref.SessionManager
import com.sellelor.wikisdk.core.local.pref.UserPrefManager
import com.sellelor.wikisdk.core.remote.ucas.NotifyProcessor
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.sellelor.wikisdk.util.ContextHolder
import com.sellelor.wikisdk.util.Injection

object WikiManager : IMMessageListener, NetStatusListener {

    private const val TAG = "WikiManager"

    fun init(application: Application) {
        LogUtil.i(TAG, "init -> ")
        Utils.init(application)
        ContextHolder.init(application)
        SessionManager.init(application)
    }

    /**
     * Stores the session before initialising preferences for its user id, and clears cached
     * folders, notes and templates so nothing from a previous session is served; listeners are
     * added last.
     */
    fun login(session: Session) {
        LogUtil.i(TAG, "login -> session = $session")
        SessionManager.setSession(session)
        UserPrefManager.init(session.userId)
        clearCache()
        Injection.updateCache()
        ImSdk.addMessageListener(AppId.AppWiki, this@WikiManager)
        ImSdk.addSessionListener(AppId.AppWiki, this@WikiManager)
    }

    /**
     * Only a transition to Connected is acted on, by announcing a reconnection; every other
     * status, including null, is ignored.
     */
    override fun onReceive(status: NetStatus?) {
        when (status) {
            NetStatus.Connected -> {
                LogUtil.i(TAG, "sendUcasReconnectedEvent ->")
                sendUcasReconnectedEvent()
            }
            else -> {}
        }
    }

    fun setNotesLimitCount(count: Int) {
        LogUtil.i(TAG, "setNotesLimitCount -> count = $count")
        NoteManager.noteMaxCount = count
    }

    private fun clearCache() {
        FolderManager.clearCache()
        NoteManager.clearCache()
        TemplateManager.clearCache()
    }

    /**
     * Synchronized so overlapping syncs run one after another. The unread-count request from
     * NoticeManager runs on its own pool and is not waited for, and the template fetch does not
     * affect the event; only the folder and note pulls decide whether true or false is sent.
     */
    @Synchronized
    fun syncData() {
        clearCache()
        NoticeManager.getUnreadCount()
        ExtManager.getTaskTrackerUnreadCount()
        TemplateManager.getDefaultTemplate()
        val folderRd = FolderManager.pullFolders()
        val noteRd = NoteManager.pullNotes()
        NoteManager.queryUltralimitTime()
        if (folderRd.isOK() && noteRd.isOK()) {
            this.sendEvent("com.sellelor.wiki.syncDataEvent", true.rd())
        } else {
            LogUtil.i(TAG, "syncData -> not all sync success")
            this.sendEvent("com.sellelor.wiki.syncDataEvent", false.rd())
        }
        LogUtil.i(TAG, "syncData -> SyncProxy.sync")
        SyncProxy.sync()
        SyncProxy.startSyncPendingTudouTask()
    }

    override fun onReceive(message: IMMessage?) {
        val content = message?.content
        if (message == null || content !is WikiContent) {
            return
        }

        NotifyProcessor.process(message.seq, message.protocolId.toInt(),
            content.content, message.isFromLoginUser, message.from?.userID)
        ExtManager.processNotification(message)
    }
}
