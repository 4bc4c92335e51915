/*
 * NotifyProcessor applies server push messages to the local folder and note tables and then
 * broadcasts events about the change. process first checks whether data has been synced, then
 * drops messages that came from the current device, then dispatches on the protocol id. Create,
 * update and move messages write the parsed entity through the DAOs. Delete messages remove rows.
 * When the local row a message depends on is missing, a full WikiManager.syncData() runs in place
 * of a local patch. The two task-track protocols go to processTaskTrack, and any exception raised
 * while handling a message is logged and swallowed.
 */
package com.sellelor.wikisdk.core.remote.ucas

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.tudouservice.bean.TaskTrackNotificationActionType
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.NoticeManager
import com.sellelor.wikisdk.core.WikiManager
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.base.sendEvent
import com.sellelor.wikisdk.core.base.toFolder
import com.sellelor.wikisdk.core.base.toFolderNoteDeleteResp
import com.sellelor.wikisdk.core.base.toLockInfo
import com.sellelor.wikisdk.core.base.toNote
import com.sellelor.wikisdk.core.base.toUnlockInfo
import com.sellelor.wikisdk.core.entity.Notice
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.remote.FolderNoteDeleteIds
import com.sellelor.wikisdk.util.Injection

object NotifyProcessor {
    private const val TAG = "NotifyProcessor"

    /**
     * Here seq is used only to build Notice objects, and pushId only reaches the task-track
     * banner. A parse or DAO failure anywhere in the when block is caught at the end, so only this
     * one message is lost.
     */
    fun process(seq: Long, protocolId: Int, content: String, fromCurDevice: Boolean, pushId: Int?) {
        try {
            LogUtil.i(TAG, "seq = $seq, protocolId = $protocolId, content = $content, fromCurDevice = $fromCurDevice")

            // When either sync state is -1, the message itself is discarded rather than queued,
            // and a full sync is started in its place.
            if (FolderManager.folderSyncState == -1 || NoteManager.noteSyncState == -1) {
                //数据未同步，先同步数据信息
                LogUtil.w(TAG, "process -> data not synced, start sync...")
                WikiManager.syncData()
                return
            }

            // The echo check comes after the sync check, so a message from this device can still
            // start a sync while the data is unsynced.
            if (fromCurDevice) {
                LogUtil.i(TAG, "process -> msg from cur device, ignore")
                return
            }

            when (protocolId) {
                WikiFolderCreate -> { //文件夹创建
                    val folder = content.toFolder()
                    Injection.provideFolderDao().insert(folder)
                    this.sendEvent("com.sellelor.wiki.folderCreateEvent", folder.rd())
                }
                WikiFolderUpdate -> { //文件夹更新
                    val folder = content.toFolder()
                    Injection.provideFolderDao().insert(folder)

                    //更新文件夹笔记数量
                    FolderManager.queryFolderNum(folder)
                    this.sendEvent("com.sellelor.wiki.folderUpdateEvent", folder.rd())
                }
                WikiFolderDel -> { //文件夹删除
                    val folderNoteDeleteInfo = content.toFolderNoteDeleteResp()
                    // The folder's own id is appended to the indirect list so one loop deletes it
                    // together with its nested folders. For example, id 5 with indirect ids [6, 7]
                    // becomes [6, 7, 5], and the event also carries all three.
                    folderNoteDeleteInfo.indirect_delete_folder_ids.add(folderNoteDeleteInfo.id)

                    //删除多个文件夹
                    folderNoteDeleteInfo.indirect_delete_folder_ids.forEach {
                        Injection.provideFolderDao().deleteById(it)
                    }

                    //删除多个笔记
                    folderNoteDeleteInfo.indirect_delete_note_ids.forEach {
                        Injection.provideNoteDao().deleteById(it)
                    }

                    this.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", FolderNoteDeleteIds(folderNoteDeleteInfo.indirect_delete_folder_ids, folderNoteDeleteInfo.indirect_delete_note_ids).rd())
                }
                WikiNoteCreate -> { //笔记创建
                    // A note-create push is not parsed; the whole data set is synced instead.
                    WikiManager.syncData()
                }
                WikiNoteShareUpdate -> { //分享笔记更新
                    //先同步记录
                    val sharedNote = content.toNote()
                    val dao = Injection.provideNoteDao()
                    // A missing shared note triggers a sync, but the detail fetch and insert below
                    // still run afterwards.
                    if (dao.queryById(sharedNote.note_id) == null) {
                        WikiManager.syncData()
                    }

                    val ret = NoteManager.getNoteDetailByShare(sharedNote.note_id)
                    if (!ret.isOK()) {
                        LogUtil.w(TAG, "WikiNoteShareUpdate -> get note detail failed")
                        // This return leaves process entirely, so neither the update event nor the
                        // unread-count refresh happens.
                        return
                    }
                    dao.insert(ret.data as Note)

                    NotifyProcessor.sendEvent("com.sellelor.wiki.noteUpdateEvent", ret)

                    // The unread count is refreshed before noticeAddEvent is sent, so listeners
                    // see the new notice after the count request has been issued.
                    NoticeManager.getUnreadCount() //更新未读消息数量
                    NotifyProcessor.sendEvent("com.sellelor.wiki.noticeAddEvent", Notice.getInstance(seq, protocolId, ret.data as Note))

                }
                WikiNoteShareDel -> { //分享笔记删除
                    //先同步记录
                    val sharedNote = content.toNote()

                    val dao = Injection.provideNoteDao()
                    //缺失笔记记录
                    if (dao.deleteById(sharedNote.note_id) < 1) {
                        WikiManager.syncData()
                    } else {
                        NoteManager.queryUltralimitTime()
                        this.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", (FolderNoteDeleteIds(ArrayList<Long>(), arrayListOf(sharedNote.note_id))).rd())
                        NoticeManager.getUnreadCount() //更新未读消息数量
                    }
                    NotifyProcessor.sendEvent("com.sellelor.wiki.noticeAddEvent", Notice.getInstance(seq, protocolId, sharedNote))
                }
                WikiNoteUpdate -> { //笔记更新
                    //先同步信息
                    val note = content.toNote()
                    //本地没有该笔记，拉取同步数据
                    if (Injection.provideNoteDao().queryById(note.note_id) == null) {
                        WikiManager.syncData()
                    } else {
                        // An existing note is refreshed through NoteManager.getNoteDetail rather
                        // than from the push content. The share check uses the pushed note.
                        NoteManager.getNoteDetail(note.note_id, false)
                        //如果是分享笔记，需要更新未读消息
                        if (note.isTypeShare()) {
                            NoticeManager.getUnreadCount() //更新未读消息数量
                        }

                    }
                }
                WikiNoteDel -> { //笔记删除
                    val note = content.toNote()
                    val dao = Injection.provideNoteDao()
                    // This follows the same missing-row rule as the shared-note delete, but no
                    // notice event is sent.
                    if (dao.deleteById(note.note_id) < 1) {
                        WikiManager.syncData()
                    } else {
                        NoteManager.queryUltralimitTime()
                        this.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", (FolderNoteDeleteIds(ArrayList<Long>(), arrayListOf(note.note_id))).rd())
                    }
                }
                WikiNoteMove -> { //笔记移动
                    val note = content.toNote()
                    val uNote = Injection.provideNoteDao().queryById(note.note_id)
                    if (uNote == null) {
                        WikiManager.syncData()
                    } else {
                        // The stored row is merged with the raw JSON and written back, rather than
                        // being overwritten by the parsed note. The move event carries the parsed
                        // note.
                        uNote.mergeDiff(content)
                        Injection.provideNoteDao().insert(uNote)
                        NotifyProcessor.sendEvent("com.sellelor.wiki.noteMoveEvent", note.rd())
                    }
                }
                WikiNoteLock -> { //笔记锁定
                    // Lock and unlock pushes only forward their parsed info as events; nothing is
                    // written to the database.
                    val lock = content.toLockInfo()
                    NotifyProcessor.sendEvent("com.sellelor.wiki.noteLockEvent", lock)
                }
                WikiNoteUnLock -> { //笔记取消锁定
                    val unlock = content.toUnlockInfo()
                    NotifyProcessor.sendEvent("com.sellelor.wiki.noteUnlockEvent", unlock)
                }
                WikiNoteShare -> { //分享笔记新增
                    val note = content.toNote()
                    // The notice is built from the pushed note, not from the data the sync brings
                    // in.
                    WikiManager.syncData() //同步笔记更新
                    NotifyProcessor.sendEvent("com.sellelor.wiki.noticeAddEvent", Notice.getInstance(seq, protocolId, note))
                }
                TrackShare, TrackShareDel -> {
                    processTaskTrack(protocolId, content, seq, pushId)
                }
                else -> {
                }
            }
        } catch (ex: Exception) {
            LogUtil.w(TAG, "process -> error = $ex")
        }
    }

    /**
     * The unread count is refreshed first. A notice event is sent only when the router exists and
     * returns an item for the content, and the banner below runs whenever the router exists.
     */
    private fun processTaskTrack(protocolId: Int, content: String, seq: Long, pushId: Int?) {
        NoticeManager.getUnreadCount()
        val router = Injection.provideTudouRouter()
        if (router != null) {
            val item = router.getTaskTrackNotify(content)
            item?.let {
                val notice = Notice.getInstance(seq, protocolId, item)
                // 通知未读消息+1
                this.sendEvent("com.sellelor.wiki.noticeAddEvent", notice)
            }
        }
        val typeInt = when (protocolId) {
            // The value 707 is TrackShare and 708 is TrackShareDel, which are the only ids process
            // passes to this method.
            707 -> TaskTrackNotificationActionType.SHARE_CREATE
            708 -> TaskTrackNotificationActionType.SHARE_DELETE
            else -> TaskTrackNotificationActionType.SHARE_CREATE
        }
        //弹栏推送
        Injection.provideTudouRouter()?.showTaskTrackPushMessage(pushId ?: 0, typeInt, content)
    }
}
