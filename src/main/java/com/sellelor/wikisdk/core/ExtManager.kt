/*
 * Connects the wiki module to the IM, conference and host modules. It turns shared-note IM
 * messages into host push notifications and decodes raw Base64 payloads into wiki text. It also
 * picks today's unfinished conferences that have no notes, broadcasts a task-tracker unread count
 * and registers files in the file library. The four properties call Injection on every read, so
 * nothing is cached between calls. Background work runs on ThreadPool or the RxJava io scheduler,
 * and only processNotification switches back to the main thread before calling the host router.
 */
package com.sellelor.wikisdk.core

import android.content.Intent
import android.util.Base64
import com.sellelor.common.baselib_tmp.router.conference.ConfRouter
import com.sellelor.common.baselib_tmp.router.conference.bean.ConferenceBean
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.imlib.msg.IMMessage
import com.sellelor.imlib.msg.MessageCodec
import com.sellelor.imlib.msg.MessageContentParser
import com.sellelor.imlib.thrift.MessageType
import com.sellelor.imlib.thrift.UcMessageBody
import com.sellelor.imlib.thrift.WikiContent
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.entity.Notification
import com.sellelor.wikisdk.core.entity.RawMsg
import com.sellelor.wikisdk.core.entity.Session
import com.sellelor.wikisdk.core.local.db.dao.NoteDao
import com.sellelor.wikisdk.core.remote.FileCreate
import com.sellelor.wikisdk.core.remote.WikiService
import com.sellelor.wikisdk.ui.note.NoteDetailActivity
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.ThreadPool
import com.sellelor.wikisdk.util.appContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Collections

/**
 * Extension manager.
 */
object ExtManager {

    private const val TAG = "ExtManager"

    /**
     * Getter only, so the provider is called on every access. A null router makes queryConfState
     * return 0 and queryRecommendedConferences return an empty list.
     */
    private val confRouter: ConfRouter?
        get() = Injection.provideConfRouter()
    private val noteDao: NoteDao
        get() = Injection.provideNoteDao()
    private val session: Session
        get() = Injection.provideSession()
    private val wikiService: WikiService
        get() = Injection.provideWikiService()

    /**
     * 将WIKI分享消息转换为通知
     */
    fun msgToNotification(message: IMMessage): Notification? {
        message.content?.let {
            if (it !is WikiContent) {
                // return@let leaves only the lambda, so null or non-wiki content falls through to
                // the null return below.
                return@let
            }
            val content = it

            val desc = if (message.from != null) {
                // If the host router or the contact is missing, the name is an empty string and is
                // still formatted into the title text.
                val contacter = Injection.provideHostRouter()?.getContacter(message.from.userID)
                val username = contacter?.name ?: ""
                appContext.getString(R.string.wk_notify_share_wiki_title, username)
            } else {
                ""
            }
            var title = ""
            var noteID = 0L
            // Only note shares carry JSON. For other wiki content types, or when parsing fails,
            // title stays empty and noteID stays 0.
            if (message.protocolId.toInt() == MessageType.WikiNoteShare.value) {
                try {
                    val json = JSONObject(content.content)
                    title = json.optString("title", "")
                    noteID = json.optLong("note_id")
                } catch (e: Exception) {
                    LogUtil.w(TAG, "msgToNotification ->", e)
                }
            }
            val intent = Intent().apply {
                setClass(appContext, NoteDetailActivity::class.java)
                putExtra("EXTRA_NOTE_ID", noteID)
                putExtra("EXTRA_FROM_SHARE", true)
            }
            return Notification(desc, title, intent)
        }
        return null
    }

    /**
     * 查询存在会议笔记的会议
     */
    private fun queryHasNotesConferences(): List<ConferenceBean>? {
        // Maps each note's event to a ConferenceBean. A nonzero eventStartTime marks the event as
        // recurrent, so the matching in queryRecommendedConferences also compares start times.
        // Returns null when the DAO does.
        return noteDao.queryHasNotesEvents()?.map { note ->
            ConferenceBean(note.eventId, note.eventStartTime,
                    isRecurrent = note.eventStartTime != 0L)
        }
    }

    /**
     * 获取未读TaskTracker条目数量
     */
    fun getTaskTrackerUnreadCount() {
        // Returns at once and yields nothing to the caller; the count leaves only through the
        // broadcast. No broadcast is sent if the call returns nothing, reports failure or has no
        // data.
        ThreadPool.execute {
            val tudouRouter = Injection.provideTudouRouter()
            val result = tudouRouter?.getTaskTrackUnread()
            if (result == null) {
                LogUtil.w(TAG, "getTaskTrackerUnreadCount -> failed")
                return@execute
            }
            if (!result.isSuccess) {
                return@execute
            }
            result.data?.let {
                LogUtil.i(TAG, "getTaskTrackerUnreadCount -> count = $it")
                // 发送广播
                val intent = Intent().apply {
                    action = "com.sellelor.uc.action.task_tracker_unread_count"
                    putExtra("extra_task_tracker_unread_count", it)
                }
                BroadcastUtil.sendBroadcast(intent)
            }
        }
    }

    /**
     * 解析出消息内容
     */
    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    fun parseMsgContent(rawMsg: RawMsg): String? {
        try {
            val im = IMMessage()
            // The raw ids are narrowed to the IMMessage field types before parsing.
            im.appId = rawMsg.app_id.toShort()
            im.protocolId = rawMsg.protocol_id.toShort()
            im.protocolType = rawMsg.protocol_type.toByte()

            val content = Base64.decode(rawMsg.content, Base64.DEFAULT)
            val ucMsgBody = UcMessageBody()
            // If deserialization fails, parsing is skipped and im.content keeps whatever IMMessage
            // starts with, which normally ends in the null return.
            if (MessageCodec.deserialize(ucMsgBody, content)) {
                MessageContentParser.parseContent(im, ucMsgBody, content)
            } else {
                LogUtil.i(TAG, "parseMsgContent -> content parse failure: $content")
            }
            // Any content other than WikiContent, and any thrown exception, ends in null.
            when (val c = im.content) {
                // 仅处理WikiContent
                is WikiContent -> return c.content
            }
        } catch (e: Exception) {
            LogUtil.w(TAG, "parseMsgContent -> e : $e")
        }
        return null
    }

    /**
     * 处理推送消息
     */
    fun processNotification(msg: IMMessage) {
        // 仅处理wiki笔记分享消息
        if (msg.protocolId == MessageType.WikiNoteShare.value.toShort()) {
            // Emits at most one item and never completes. When msgToNotification returns null, the
            // subscriber simply gets nothing.
            Observable.create<Notification> { e ->
                msgToNotification(msg)?.let { it -> e.onNext(it) }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LogUtil.i(TAG, "processNotification -> title = ${it.title}, desc = ${it.desc}")
                        Injection.provideHostRouter()?.processExtendPushMsg(it.title, it.desc, it.intent)
                    }, {
                        LogUtil.w(TAG, "processNotification -> $it")
                    })
        }
    }

    /**
     * Returns 0 when the conference router is not available.
     */
    fun queryConfState(streamId: Long, startTimeStamp: Long): Int {
        return confRouter?.queryConfState(streamId, startTimeStamp)
                ?: 0
    }

    /**
     * 查询当天未结束且尚无会议笔记的会议，最多3个
     */
    fun queryRecommendedConferences(): List<ConferenceBean> {
        val results = mutableListOf<ConferenceBean>()
        val todayConfList = mutableListOf<ConferenceBean>()
        confRouter?.let {
            // now is in seconds and is compared directly against each conference's endTime.
            val now = (System.currentTimeMillis() / 1000)
            val confList = it.getTodayConfList(now, session.userId.toInt())
            // Sorts in place by ConferenceBean's natural order, so the results keep that order.
            Collections.sort(confList)
            confList.forEach { conf ->
                if (conf.endTime > now) {
                    todayConfList.add(conf)
                }
            }
            val hasNotesEventList = ExtManager.queryHasNotesConferences()
            var count = 0
            for (todayConf in todayConfList) {
                // A recurrent note matches only the occurrence with the same startTime, while any
                // other note matches every conference with its eventId. For example, a note for
                // event 5 starting at 1000 hides only the event-5 conference starting at 1000.
                val notesEvent = hasNotesEventList?.find { note ->
                    if (note.isRecurrent) {
                        note.eventId == todayConf.eventId && note.startTime == todayConf.startTime
                    } else {
                        note.eventId == todayConf.eventId
                    }
                }
                if (notesEvent == null) {
                    count += 1
                    results.add(todayConf)
                }
                // Stops at three conferences without notes. For example, with five upcoming
                // conferences where the second has notes, the result is the first, third and
                // fourth.
                if (count == 3) {
                    break
                }
            }
            return results
        }
        // Reached only when the conference router is null.
        LogUtil.e(TAG, "queryRecommendedConferences -> conf router is not loaded")
        return emptyList()
    }

    /**
     * 保存文件到文件库
     */
    fun saveFileToFileLib(fileName: String, fileUrl: String, fileSize: Long, domainId: Long) {
        // Fire and forget: domainId is sent as a string, the result is only logged and the
        // subscription is not kept.
        wikiService.fileCreate(FileCreate(fileName, fileUrl, fileSize, domainId.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    LogUtil.d(TAG, "$it")
                }, {
                    LogUtil.w(TAG, "$it")
                })
    }

}
