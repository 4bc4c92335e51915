/*
 * Implements HostRouter and registers it with ARouter, so code that depends only on HostRouter can
 * reach host services: session user data, executors, contacts, file preview, push handling,
 * conference chat and app upgrade. Most methods delegate to a singleton manager or utility and
 * convert host models into the workspaceservice beans Contacter and UserConfig. The picker methods
 * build an Intent for SelectContacterActivity or OrganizationActivity, with a selection-source
 * object under extra_select_from. Uploads and conference loads are handed to background executors,
 * and their results come back through FsUploadTask, FsUploadCallbackImpl and
 * OpenConfChatRoomCallback.
 */
package com.sellelor.uc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellelor.uc.activity.conf.ConferenceLoadTask
import com.sellelor.uc.activity.contact.OrganizationActivity
import com.sellelor.uc.activity.select.SelectContacterActivity
import com.sellelor.uc.activity.select.SelectFromTaskTracker
import com.sellelor.uc.activity.select.SelectFromWikiShare
import com.sellelor.uc.activity.select.SelectFromWikiTask
import com.sellelor.uc.base.common.SessionManager3
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.AvatarUtil
import com.sellelor.uc.base.util.ExecutorUtil
import com.sellelor.uc.base.util.IntentUtil2
import com.sellelor.uc.base.util.WikiRouterLocator
import com.sellelor.uc.biz.contact.ContacterManager
import com.sellelor.uc.biz.conf.ConferencePartUtil
import com.sellelor.uc.biz.msgmgr.SessionMgr
import com.sellelor.uc.biz.settings.AppBootstrap
import com.sellelor.workspaceservice.HostRouter
import com.sellelor.workspaceservice.bean.Contacter
import com.sellelor.workspaceservice.bean.UserConfig
import java.util.ArrayList
import java.util.concurrent.Executor

/**
 * ARouter resolves this implementation by this path, so callers that look it up must use the same
 * string.
 */
@Route(path = "/tonote/service", name = "手帐服务")
class HostRouterImpl : HostRouter {
    /**
     * Nothing is set up here; every method reads singletons on demand.
     */
    override fun init(context: Context?) {
    }

    /**
     * Read from the current session on each call.
     */
    override fun getAppUserId(): Int {
        return SessionManager3.getInstance().userId
    }

    override fun getThreadPool(): Executor {
        return ExecutorUtil.defaultExecutor
    }

    override fun getUserConfig(): UserConfig {
        val config = SessionManager3.getInstance().currentUser?.config
        if (config == null) {
            LogUtil.e("HostRouterImpl", "getUserConfig -> cur user or config is null")
        }
        return config?.let {
            UserConfig().apply {
                this.wiki = it.wikiType
                this.todoTask = it.todoTaskType
            }
        } ?: UserConfig()
    }

    /**
     * Falls back to an empty Contacter when the contact cannot be found or loaded.
     */
    override fun getContacter(userId: Int): Contacter {
        val contacter = ContacterManager.getInstance().getOrLoadContacter(userId)
        return contacter?.let {
            Contacter(it.userID, it.realName, it.avatarUrl)
        } ?: Contacter()
    }

    override fun jsPreviewFile(
        context: Context,
        downloadPath: String,
        docId: Long?,
        fileName: String
    ) {
        // A null id is forwarded as 0.
        IntentUtil2.openFileReceiveFromJs(context, downloadPath, docId ?: 0, fileName)
    }

    /**
     * A positive eventId opens SelectContacterActivity for that event; otherwise
     * OrganizationActivity opens as the first page in organization-select mode. Both carry the
     * preselected ids in SelectFromWikiTask.
     */
    override fun jsSelectUserForWiki(context: Context, eventId: Long, selectedUserIds: ArrayList<Int>?) {
        if (eventId > 0) {
            val intent = Intent(context, SelectContacterActivity::class.java)
            intent.putExtra("extra_select_from", SelectFromWikiTask(selectedUserIds))
            intent.putExtra("extra_event_id", eventId)
            context.startActivity(intent)
        } else {
            var intent = Intent(context, OrganizationActivity::class.java)
            intent.putExtra("extra_select_from", SelectFromWikiTask(selectedUserIds))
            intent.putExtra("is_first_page", true)
            intent.putExtra("is_select_org", true)
            intent.putExtra("extra_wiki_normal", true)
            intent.putExtra("extra_filter_product_id_flag", true)
            intent.putExtra("extra_ony_one_organization_activity", true)
            context.startActivity(intent)
        }
    }

    /**
     * This overload takes a notification id; the overload without one, at the end of the class,
     * goes to processPushMsgWithoutIcon instead.
     */
    override fun processExtendPushMsg(title: String?, content: String?, id: Int, intent: Intent?) {
        SessionMgr.getInstance().processExtendPushMsg(title, content, id, intent)
    }

    override fun confIfContainsMe(eventId: Long): Boolean {
        return ConferencePartUtil.getInstance().isSelfInConference(eventId)
    }

    /**
     * Loads the conference on the file executor, and OpenConfChatRoomCallback then opens the chat
     * only if a discussion is linked.
     */
    override fun openConfChatRoom(context: Context, eventid: Long) {
        ConferenceLoadTask(
            eventid,
            0,
            0,
            OpenConfChatRoomCallback(eventid, context)
        ).executeOnExecutor(ExecutorUtil.fileExecutor)
    }

    override fun setAvatar(ivAvatar: ImageView, url: String?, nameView: TextView?, name: String?) {
        AvatarUtil.setAvatarWithName(ivAvatar, url, nameView, name)
    }

    /**
     * Same branching as jsSelectUserForWiki, but the selection source carries the note id for
     * sharing.
     */
    override fun showShareNoteUI(context: Context, noteId: Long, eventId: Long) {
        if (eventId > 0) {
            val intent = Intent(context, SelectContacterActivity::class.java)
            intent.putExtra("extra_select_from", SelectFromWikiShare(noteId))
            intent.putExtra("extra_event_id", eventId)
            context.startActivity(intent)
        } else {
            var intent = Intent(context, OrganizationActivity::class.java)
            intent.putExtra("extra_select_from", SelectFromWikiShare(noteId))
            intent.putExtra("is_first_page", true)
            intent.putExtra("is_select_org", true)
            intent.putExtra("extra_wiki_normal", true)
            intent.putExtra("extra_filter_product_id_flag", true)
            intent.putExtra("extra_ony_one_organization_activity", true)
            context.startActivity(intent)
        }
    }

    /**
     * Always opens OrganizationActivity and, unlike the note-share flow, sets no
     * extra_ony_one_organization_activity flag.
     */
    override fun showShareTrackUI(context: Context, taskId: Long) {
        var intent = Intent(context, OrganizationActivity::class.java)
        intent.putExtra("extra_select_from", SelectFromTaskTracker(taskId))
        intent.putExtra("is_first_page", true)
        intent.putExtra("is_select_org", true)
        intent.putExtra("extra_wiki_normal", true)
        intent.putExtra("extra_filter_product_id_flag", true)
        context.startActivity(intent)
    }

    /**
     * Does nothing if no wiki router is registered.
     */
    override fun showWikiUI(activity: Activity, noteId: Long, eventId: Long) {

        WikiRouterLocator.holder.getRouter()?.let {
            it.showNoteDetailUI(activity, noteId, "", eventId)
        }

    }

    /**
     * Runs off the caller's thread; the upload and its id bookkeeping happen in FsUploadTask.
     */
    override fun fsUploadForWiki(filePath: String) {
        ExecutorUtil.execute(FsUploadTask(filePath))
    }

    override fun upgradeApp(context: Context) {
        AppBootstrap.upgradeApp(context)
    }

    override fun processExtendPushMsg(title: String?, content: String?, intent: Intent?) {
        SessionMgr.getInstance().processPushMsgWithoutIcon(title, content, intent)
    }
}
