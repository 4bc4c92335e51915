/*
 * Keeps the local folder table in step with the server and carries out folder create, update and
 * delete, plus note and comment deletes. The shared `folderSyncState` decides whether
 * `pullFolders` goes to the network. A pull starts from a sync time stored in `UserPrefManager`,
 * fetches pages and merges them into `folderDao`. The read methods call `pullFolders` first, and
 * `checkSyncResult` runs its body only after that check. When offline, writes go straight to the
 * local tables with an action mark. Results come back as `ReturnData`, or through `sendEvent` for
 * the background methods.
 */
package com.sellelor.wikisdk.core

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.core.base.code
import com.sellelor.wikisdk.core.base.isOffline
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.sendEvent
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.pref.UserPrefManager
import com.sellelor.wikisdk.core.remote.Delete
import com.sellelor.wikisdk.core.remote.DeleteResponse
import com.sellelor.wikisdk.core.remote.FolderCreate
import com.sellelor.wikisdk.core.remote.FolderNoteDeleteIds
import com.sellelor.wikisdk.core.remote.FolderPull
import com.sellelor.wikisdk.core.remote.FolderUpdate
import com.sellelor.wikisdk.core.remote.Third
import com.sellelor.wikisdk.util.ErrHandler
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.ThreadPool

/**
 * 文件夹管理
 */
internal object FolderManager {
    private const val TAG = "FolderManager"

    /**
     * 文件夹表和笔记表同步状态 -1：未同步 0：同步完成 1：同步中
     */
    @Volatile
    var folderSyncState = -1

    /**
     * These getters call `Injection` again on every access, so this object holds no DAO or service
     * instance of its own.
     */
    private val folderDao get() = Injection.provideFolderDao()
    private val noteDao get() = Injection.provideNoteDao()
    private val session get() = Injection.provideSession()
    private val wikiService get() = Injection.provideWikiService()

    /**
     * Server rows flagged deleted remove the folder and all notes filed under it locally. Other
     * rows are passed to `insert` only when absent locally or newer than the local edit. For
     * example, server 200 against local 150 is written, but server 100 against local 150 keeps the
     * local row.
     */
    private fun mergeFolders(folders: List<Folder>) {
        for (folder in folders) {
            if (folder.isDeleted()) {
                folderDao.deleteById(folder.folder_id)
                noteDao.deleteByFolderId(folder.folder_id)
            } else {
                val localFolder = folderDao.queryById(folder.folder_id)
                if (localFolder == null) {
                    folderDao.insert(folder)
                } else {
                    if (folder.last_modified_at > localFolder.local_last_modified_at) {
                        folderDao.insert(folder)
                    } else {
                        LogUtil.i(TAG, "mergeFolders -> SyncProxy will sync folder later")
                    }
                }
            }
        }
    }


    /**
     * Any state other than 0, so -1 or 1, triggers a pull. The body runs afterwards whether the
     * pull succeeded or not.
     */
    fun <T> checkSyncResult(body: () -> T): T {
        if (folderSyncState != 0) {
            LogUtil.w(TAG, "checkSyncResult -> folder or note not synced, sync data...")
            pullFolders()
        }
        return body()
    }


    /**
     * 清除缓存，重置同步状态
     */
    fun clearCache() {
        // Only the flag is reset and the tables are left as they are. The next `pullFolders` call
        // then contacts the server again.
        folderSyncState = -1
    }


    fun createFolder(folderName: String) {
        LogUtil.i(TAG, "createFolder")
        // Runs on the pool, so the caller gets the result only through the `folderCreateEvent`
        // event.
        ThreadPool.execute {
            try {
                // When offline, the folder from `Folder.getLocalInstance` is stored and announced
                // without any request.
                if (isOffline()) {
                    val folder = Folder.getLocalInstance(folderName)
                    folderDao.insert(folder)
                    sendEvent("com.sellelor.wiki.folderCreateEvent", folder.rd())
                    return@execute
                }
                val reqData = FolderCreate(1, session.userId, 0L, folderName)
                val resp = wikiService.folderCreate(reqData).execute()
                // Anything thrown while calling or unwrapping the response ends in the catch
                // below, which sends the error code in the same event.
                val folder = ErrHandler.handleResponse(resp.body())
                folderDao.insert(folder)
                sendEvent("com.sellelor.wiki.folderCreateEvent", folder.rd())
            } catch (t: Throwable) {
                LogUtil.w(TAG, "createFolder -> Throwable = $t")
                sendEvent("com.sellelor.wiki.folderCreateEvent", ReturnData<Folder>(t.code()))
            }
        }
    }


    /**
     * 同步创建文件夹，needSendEvent 决定是否发送通知
     */
    fun createFolderSync(folderName: String, needSendEvent: Boolean = true): ReturnData<Folder> {
        LogUtil.i(TAG, "createFolderSync")
        // Unlike `createFolder`, there is no offline branch here, and the network call blocks the
        // calling thread.
        try {
            val reqData = FolderCreate(1, session.userId, 0L, folderName)
            val resp = wikiService.folderCreate(reqData).execute()
            val folder = ErrHandler.handleResponse(resp.body())
            folderDao.insert(folder)
            if (needSendEvent) sendEvent("com.sellelor.wiki.folderCreateEvent", folder.rd())
            return folder.rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "createFolderSync -> Throwable = $t")
            if (needSendEvent) sendEvent("com.sellelor.wiki.folderCreateEvent", ReturnData<Folder>(t.code()))
            // On failure the caller gets the error code, which is also sent with the event.
            return ReturnData(t.code())
        }
    }


    /**
     * type 1：文件夹 2：笔记 3：评论
     */
    fun delete(type: Int, targetId: Long, needSendEvent: Boolean = true) {
        LogUtil.i(TAG, "delete")

        // Types 2 and 3 both act on `noteDao`. Every outcome, including failures, is reported only
        // through `folderNoteDeleteEvent`, and only when `needSendEvent` is set.
        ThreadPool.execute {
            try {
                // 文件夹但 id == 0，非法参数的情况提前返回
                if (type == 1 && targetId == 0L) {
                    // Uses the same code as the non-empty folder case further down.
                    if (needSendEvent) sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", ReturnData<FolderNoteDeleteIds>(15120))
                    return@execute
                }
                // When offline, rows the server already knows about are marked deleted for a later
                // sync, and local-only rows are removed outright.
                if (isOffline()) {
                    val delete = DeleteResponse()
                    when (type) {
                        1 -> {
                            val folder = folderDao.queryById(targetId)
                            if (folder != null) {
                                // 文件夹下有笔记，则删除失败
                                queryFolderNum(folder)
                                if (folder.noteNum > 0) {
                                    if (needSendEvent) sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", ReturnData<FolderNoteDeleteIds>(15120))
                                    return@execute
                                }
                                // A positive id is treated as existing on the server, so the row
                                // is kept with `deleted = 1` and a delete action. A non-positive
                                // id has no server copy and is simply dropped.
                                if (folder.folder_id > 0) {
                                    folder.deleted = 1
                                    folder.setActionDelete()
                                    folderDao.insert(folder)
                                } else {
                                    folderDao.delete(folder)
                                }
                            }
                            // The id is reported even when no local folder was found.
                            delete.indirect_delete_folder_ids.add(targetId)  //直接删除
                        }
                        2, 3 -> {
                            val note = noteDao.queryById(targetId)
                            if (note != null) {
                                delete.indirect_delete_note_ids.add(targetId)
                                // Local-only notes are removed. Others are kept as delete-marked
                                // rows so the deletion can be sent later.
                                if (note.isLocal()) {
                                    noteDao.deleteById(note.note_id)
                                } else {
                                    noteDao.insert(note.apply {
                                        setActionDelete()
                                        deleted = 1
                                    })
                                }
                            }
                        }
                    }
                    if (needSendEvent)
                        sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", FolderNoteDeleteIds(delete.indirect_delete_folder_ids, delete.indirect_delete_note_ids).rd())
                    return@execute
                }
                // When online, the server decides what goes. The first `success_ids` entry, or 0
                // if there is none, joins the indirect list for its type. For example, deleting
                // folder 7 with success_ids [7] and indirect note ids [11, 12] removes folder 7
                // and notes 11 and 12 locally.
                val reqData = Delete(type, targetId)
                val resp = wikiService.delete(reqData).execute()
                val delete = ErrHandler.handleResponse(resp.body())
                LogUtil.i(TAG, "delete -> $delete")
                when (type) {
                    1 -> delete.indirect_delete_folder_ids.add(delete.success_ids.firstOrNull() ?: 0L)  //直接删除
                    2, 3 -> delete.indirect_delete_note_ids.add(delete.success_ids.firstOrNull() ?: 0L) //直接删除
                }
                delete.indirect_delete_folder_ids.forEach { folderDao.deleteById(it) }
                delete.indirect_delete_note_ids.forEach { noteDao.deleteById(it) }
                if (needSendEvent) sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", FolderNoteDeleteIds(delete.indirect_delete_folder_ids, delete.indirect_delete_note_ids).rd())
                // A deleted comment can change the unread count, so it is fetched again.
                if (type == 3) NoticeManager.getUnreadCount() //如果是删除评论，需要刷新消息未读数
            } catch (t: Throwable) {
                LogUtil.w(TAG, "delete -> Throwable = $t")
                if (needSendEvent) sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", ReturnData<FolderNoteDeleteIds>(t.code()))
            }
        }
    }


    fun getFolderById(folderId: Long): Folder? {
        // Id 0 returns a new empty `Folder` without any table lookup or pull.
        if (folderId == 0L) {
            LogUtil.i(TAG, "getFolderById -> folder_id = 0")
            return Folder()
        }
        pullFolders().let {
            if (it.isOK()) {
                folderDao.queryById(folderId)
            }
        }
        // The folder returned comes from this query after the pull, whatever the pull's outcome.
        return folderDao.queryById(folderId)
    }


    fun getFolders(): ReturnData<List<Folder>> {
        try {
            val folderList = mutableListOf<Folder>()
            // On failure, `pullFolders` still fills `data` with local rows, so the list is built
            // either way.
            val folderData = pullFolders()
            // Keeps only top-level, non-deleted folders, those whose `parent_id` is 0.
            folderData.data?.filter { it.deleted == 0 && it.parent_id == 0L }?.let { folders ->
                if (folders.isNotEmpty()) folderList.addAll(folders)
            }
            // 存在未分组的笔记时，添加“未分组”文件夹
            NoteManager.pullNotes().data?.filter { it.deleted == 0 && it.folder_id == 0L }?.let { notes ->
                if (notes.isNotEmpty()) folderList.add(Folder.getUnGroupedInstance())
            }
            // Counts are filled in before sorting, and this includes the ungrouped entry, which is
            // looked up by its own `folder_id`.
            folderList.forEach { queryFolderNum(it) }
            // Sorting uses `Folder`'s natural order.
            folderList.sort()
            val result = ReturnData<List<Folder>>()
            result.data = folderList
            // The code becomes 0 only when the pull succeeded. Otherwise it keeps `ReturnData`'s
            // default while `data` still carries the local list.
            if (folderData.isOK()) {
                result.code = 0
            }
            return result
        } catch (t: Throwable) {
            return ReturnData(t.code())
        }
    }


    /**
     * Locks on `FolderManager`, so concurrent callers wait. Once the first pull succeeds, a
     * waiting caller sees state 0 and reads the table without a request.
     */
    @Synchronized
    fun pullFolders(): ReturnData<List<Folder>> {
        if (folderSyncState == 0) {
            return ReturnData(0, folderDao.queryAll() ?: emptyList())
        } else {
            folderSyncState = 1
            // With an empty table, the stored time is reset so the pull starts from 0 as a first
            // pull.
            if (folderDao.queryAll().isNullOrEmpty()) {
                LogUtil.i(TAG, "pullFolders -> folder table is empty, set folder sync time = 0")
                UserPrefManager.setFolderListSyncTime(0L)
            }
            var startTime = UserPrefManager.getFolderListSyncTime()
            var isFirstPull = if (startTime == 0L) 1 else 0
            LogUtil.i(TAG, "pullFolders -> start_time = $startTime, is_first_pull = $isFirstPull")
            val third = Third(1, listOf(session.userId))
            var data = ReturnData<List<Folder>>()
            var pullSize = 0
            // 每页满 10000 条时继续拉取下一页
            do {
                pullSize = 0
                try {
                    wikiService.folderPull(FolderPull(startTime, listOf(third), isFirstPull)).execute().body()?.let {
                        // A response that is not OK leaves the stored sync time untouched. Rows
                        // merged from earlier pages stay in the table.
                        if (!it.isOK()) {
                            folderSyncState = -1
                            return ReturnData(-1, folderDao.queryAll() ?: emptyList())
                        }
                        data = it
                        if (it.data.isNotEmpty()) {
                            mergeFolders(it.data)
                            pullSize = it.data.size
                            startTime = it.data.lastOrNull()?.last_modified_at ?: 0L
                            // A last row with time 0 sets `startTime` to 0, which turns the next
                            // request back into a first pull.
                            isFirstPull = if (startTime == 0L) 1 else 0
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.w(TAG, "pullFolders -> $e")
                    data = ReturnData(-1)
                    break
                }
            } while (pullSize >= 10000)
            // The sync time is saved only after every page has succeeded, so a failed pull is
            // retried from the old time.
            if (data.isOK()) {
                folderSyncState = 0
                UserPrefManager.setFolderListSyncTime(startTime)
                return ReturnData(0, folderDao.queryAll() ?: emptyList())
            }
            folderSyncState = -1
        }
        // Failure still returns the local rows, but with code -1.
        return ReturnData(-1, folderDao.queryAll() ?: emptyList())
    }


    fun queryFolderNum(folder: Folder) {
        folder.noteNum = 0
        // A null result from the DAO leaves the count at 0.
        val notes = noteDao.queryByFolderId(folder.folder_id)
        notes?.let { folder.noteNum += it.size }
    }


    fun updateFolder(folderId: Long, parentFolderId: Long, folderName: String, needSendEvent: Boolean = true): ReturnData<Folder> {
        LogUtil.i(TAG, "updateFolder")
        try {
            // When offline, a positive id records an update, and a non-positive (local-only) id
            // keeps a create action. `parentFolderId` is ignored on this path. A folder missing
            // from the table falls through to the network request.
            if (isOffline()) {
                folderDao.queryById(folderId)?.let { folder ->
                    if (folderId > 0) {
                        folder.setActionUpdate()
                    } else {
                        folder.setActionCreate()
                    }
                    folder.folder_name = folderName
                    folderDao.insert(folder)
                    if (needSendEvent) sendEvent("com.sellelor.wiki.folderUpdateEvent", folder.rd())
                    return folder.rd()
                }
            }
            val reqData = FolderUpdate(folderId, 0L, parentFolderId, folderName)
            val resp = wikiService.folderUpdate(reqData).execute()
            val folder = ErrHandler.handleResponse(resp.body())
            folderDao.insert(folder)
            // The count is filled in so that event listeners and the caller get `noteNum` with the
            // updated folder.
            queryFolderNum(folder)
            if (needSendEvent) sendEvent("com.sellelor.wiki.folderUpdateEvent", folder.rd())
            return folder.rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "updateFolder -> Throwable = $t")
            if (needSendEvent) sendEvent("com.sellelor.wiki.folderUpdateEvent", ReturnData<Folder>(t.code()))
            return ReturnData(t.code())
        }
    }
}
