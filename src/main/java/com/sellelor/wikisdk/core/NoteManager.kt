/*
 * Keeps the local note table in step with the wiki server and answers note requests from either
 * source. Every request runs synchronously through wikiService. Its body goes through
 * ErrHandler.handleResponse, and any throwable becomes a ReturnData error code via t.code(), so
 * callers need a background thread; delete moves itself onto ThreadPool. Results that change the
 * table are also broadcast as named events through sendEvent. The shared state is three volatile
 * fields: noteMaxCount, set from outside; ultralimitTime, derived from it by queryUltralimitTime;
 * and noteSyncState, which pullNotes moves between -1, 1 and 0 and clearCache resets.
 */
package com.sellelor.wikisdk.core

import com.blankj.utilcode.util.EncodeUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.SensorsTracker
import com.sellelor.wikisdk.core.base.ApiException
import com.sellelor.wikisdk.core.base.LockStatus
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.SyncState
import com.sellelor.wikisdk.core.base.code
import com.sellelor.wikisdk.core.base.isOffline
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.base.sendEvent
import com.sellelor.wikisdk.core.base.toNote
import com.sellelor.wikisdk.core.base.toast
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.db.entity.NoteIdMap
import com.sellelor.wikisdk.core.local.js.Content
import com.sellelor.wikisdk.core.local.js.ITaskWithId
import com.sellelor.wikisdk.core.local.pref.UserPrefManager
import com.sellelor.wikisdk.core.remote.Delete
import com.sellelor.wikisdk.core.remote.DeleteResponse
import com.sellelor.wikisdk.core.remote.FolderNoteDeleteIds
import com.sellelor.wikisdk.core.remote.NoteCreate
import com.sellelor.wikisdk.core.remote.NoteId
import com.sellelor.wikisdk.core.remote.NoteIds
import com.sellelor.wikisdk.core.remote.NoteMove
import com.sellelor.wikisdk.core.remote.NotePull
import com.sellelor.wikisdk.core.remote.NoteShare
import com.sellelor.wikisdk.core.remote.NoteUpdate
import com.sellelor.wikisdk.core.remote.ShareTo
import com.sellelor.wikisdk.core.remote.Third
import com.sellelor.wikisdk.util.ErrHandler
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.ThreadPool
import com.sellelor.wikisdk.util.ViewUtil
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

object NoteManager {
    private const val TAG = "NoteManager"

    /**
     * Upper limit on the number of notes; 0 disables the limit, and both canCreateNote and
     * queryUltralimitTime test for that first.
     */
    @Volatile var noteMaxCount = 0
    /**
     * Written only by queryUltralimitTime. It stays 0 unless the table holds more notes than
     * noteMaxCount; it then holds either a modifiedAt plus one or a share note's serial_num.
     */
    @Volatile var ultralimitTime = 0L
    /**
     * At 0, pullNotes returns the cached table without any request, so clearCache has to reset
     * this to force a new pull.
     */
    @Volatile var noteSyncState = -1 // 0：已同步，-1：未同步，1：同步中

    /**
     * These are getters, not stored values: each access calls Injection again instead of keeping
     * the first result.
     */
    internal val session get() = Injection.provideSession()

    internal val wikiService get() = Injection.provideWikiService()

    internal val noteDao get() = Injection.provideNoteDao()
    internal val folderDao get() = Injection.provideFolderDao()

    private val noteIdMapDao get() = Injection.provideNoteIdMapDao()

    private val taskDao get() = Injection.provideTaskDao()

    /**
     * Counts rows through queryNotesNum. A count equal to the limit already blocks creation: with
     * a limit of 50 and 50 notes, the result is false.
     */
    fun canCreateNote(): Boolean {
        // 0 表示不限制笔记数量
        if (noteMaxCount == 0) {
            return true
        }
        val totalCount = noteDao.queryNotesNum()
        if (totalCount >= noteMaxCount) {
            LogUtil.w(TAG, "canCreateNote -> false, current notes num = $totalCount, note limit num = $noteMaxCount")
            return false
        }
        return true
    }

    /**
     * Only forgets the synced flag. Table rows and the saved sync time stay, so the next pullNotes
     * resumes from the saved time.
     */
    fun clearCache() {
        noteSyncState = -1
    }

    /**
     * Runs on ThreadPool and reports only through folderNoteDeleteEvent when shouldRefresh is set,
     * never through a return value. targetType 1 deletes a folder and 2 or 3 a note. On success
     * the event carries the folder and note ids removed locally; on failure it carries a
     * ReturnData with an error code.
     */
    fun delete(targetType: Int, /* 1 folder, 2/3 note */id: Long, shouldRefresh: Boolean = true)
    {
        LogUtil.i(TAG, "delete")

        ThreadPool.execute {
            try {
                // Folder id 0 is answered before any lookup, with the same 15120 code used when an
                // offline folder still holds notes.
                if (targetType == 1 && id == 0L) {
                    if(shouldRefresh) NoteManager.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", ReturnData<FolderNoteDeleteIds>(15120))
                    return@execute
                }

                // Offline: only local rows change, and the id lists are built here because there
                // is no server response.
                if(NoteManager.isOffline()) {
                    val deleteVo = DeleteResponse()
                    if (targetType == 1) {
                        // 检查文件夹内是否有笔记
                        folderDao.queryById(id)?.let {
                            FolderManager.queryFolderNum(it)
                            if( it.noteNum > 0) {
                                // 该文件夹内有笔记，无法离线删除
                                if(shouldRefresh) {
                                    NoteManager.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent",
                                        ReturnData<FolderNoteDeleteIds>(15120)
                                    )
                                }
                                return@execute
                            }
                            // A folder with a positive folder_id is kept as a row with deleted = 1
                            // and the delete action; any other folder row is removed at once.
                            if(it.folder_id >0) {
                                it.deleted = 1
                                it.setActionDelete()
                                folderDao.insert(it)
                            } else {
                                folderDao.delete(it)
                            }
                        }
                        // The folder id is reported even when queryById found no row.
                        deleteVo.indirect_delete_folder_ids.add(id)
                    }else if(targetType == 2 || targetType == 3) {
                        // A note missing from the table adds nothing, so the event then carries an
                        // empty note list.
                        noteDao.queryById(id)?.let {
                            deleteVo.indirect_delete_note_ids.add(id)
                            // A local-only note has no server copy, so its row is removed; a
                            // server note is kept, flagged deleted with the delete action.
                            if (it.isLocal()) {
                                noteDao.deleteById(it.note_id)
                            }else {
                                it.setActionDelete()
                                it.deleted = 1
                                noteDao.insert(it)
                            }
                        }
                    }

                    if(shouldRefresh)  NoteManager.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent",
                        FolderNoteDeleteIds(deleteVo.indirect_delete_folder_ids, deleteVo.indirect_delete_note_ids).rd()
                    )
                    return@execute
                }

                val call = wikiService.delete(Delete(targetType, id))
                val resp = call.execute()
                val deleteVo = ErrHandler.handleResponse(resp.body())

                LogUtil.i(TAG, "delete -> $deleteVo")

                // The first success id is appended to the matching list, so the loops below also
                // remove the target itself. With no success ids, 0 is appended and passed to
                // deleteById like any other id.
                when (targetType) {
                    1 -> deleteVo.indirect_delete_folder_ids.add(
                        deleteVo.success_ids.firstOrNull() ?: 0L
                    )
                    2, 3 -> deleteVo.indirect_delete_note_ids.add(
                        deleteVo.success_ids.firstOrNull() ?: 0L
                    )
                }

                deleteVo.indirect_delete_folder_ids.forEach { folderId ->
                    folderDao.deleteById(folderId)
                }
                deleteVo.indirect_delete_note_ids.forEach { noteId ->
                    noteDao.deleteById(noteId)
                }

                // 更新超限时间
                queryUltralimitTime()

                if(shouldRefresh)  NoteManager.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent",
                    FolderNoteDeleteIds(deleteVo.indirect_delete_folder_ids, deleteVo.indirect_delete_note_ids).rd()
                )

                // Type 3 also refreshes the unread notice count, but only after a successful
                // delete.
                if (targetType == 3) {
                    NoticeManager.getUnreadCount()
                }
            } catch (t: Throwable) {
                // Any failure, including one from the table calls above, is reported with
                // t.code().
                LogUtil.w(TAG, "delete -> Throwable = $t")
                if(shouldRefresh) {
                    NoteManager.sendEvent("com.sellelor.wiki.folderNoteDeleteEvent", ReturnData<FolderNoteDeleteIds>(t.code()))
                }
            }
        }
    }

    /**
     * @param useLocal 先按本地笔记类型请求详情
     * @param saveToDb 请求成功后写入数据库并发送更新事件
     */
    fun getNoteDetail(noteId: Long, useLocal: Boolean = true, saveToDb: Boolean = true): ReturnData<Note> {
        var noteData = ReturnData<Note>()
        var isFromShareNote = false // 是否是分享笔记，如果noteData请求网络失败，通过isFromShareNote取分享详情接口

        // 1、先查本地, 再请求服务器
        if(useLocal) {
            val localNote = noteDao.queryById(noteId)
            if(localNote != null) {
                if(localNote.isTypeShare()) {
                    isFromShareNote = true
                    // 本地分享笔记通过分享详情接口
                    noteData = getNoteDetailByShare(localNote.note_id)
                } else {
                    noteData = getNoteDetailByNoteId(localNote.note_id, useLocal)
                }
            }
        }

        // 2、请求服务器
        if(noteData.isErr()) {
            if(isFromShareNote) {
                noteData = getNoteDetailByShare(noteId)
            }else {
                noteData = getNoteDetailByNoteId(noteId, useLocal)
                if(!noteData.isOK()) {
                    noteData = getNoteDetailByShare(noteId)
                }
            }
        }

        // Only a success is stored and broadcast as noteUpdateEvent, even when the note came from
        // the table itself.
        if(noteData.isOK() && saveToDb) {
            noteDao.insert(noteData.data!!)
            NoteManager.sendEvent("com.sellelor.wiki.noteUpdateEvent", noteData)
        }

        return noteData
    }

    /**
     * Fetches a note by from_id and fromType. It prefers the row found by queryByConf(from_id)
     * when that row is unsynced, not older than the server's last_modified_at, and has content.
     * Example: an unsynced row at local_last_modified_at 2000 with content, against a server value
     * of 1500, is returned as is. Otherwise the server note replaces the row and noteUpdateEvent
     * is sent.
     */
    fun getNoteDetailByFrom(from_id: String, fromType: Int = 1): ReturnData<Note> {
        return try {
            val call = wikiService.noteDetailByFrom(fromType, from_id)
            val resp = call.execute()
            val note = ErrHandler.handleResponse(resp.body())

            val localNote = noteDao.queryByConf(from_id)
            if (localNote != null &&
                localNote.sync_state != SyncState.OK.value &&
                localNote.local_last_modified_at >= note.last_modified_at &&
                localNote.content.isNotEmpty()
            ) {
                // Served straight from the row, with no insert and no event.
                localNote.rd()
            } else {
                noteDao.insert(note)
                NoteManager.sendEvent("com.sellelor.wiki.noteUpdateEvent", note.rd())
                note.rd()
            }
        } catch (t: Throwable) {
            LogUtil.w(TAG, "getNoteDetailByFrom -> Throwable = $t")
            // For code 15106 no cached copy is offered. Every other failure falls back to the row
            // stored under from_id and returns the error code only when there is no such row.
            if(t.code() == 15106) {// 无权限
                ReturnData(t.code())
            } else {
                noteDao.queryByConf(from_id)?.let {
                    // 服务端拉取失败，优先从本地缓存拉取
                    it.rd()
                } ?: run {
                    ReturnData(t.code())
                }
            }
        }
    }

    /**
     * @param forceRefresh 为true时，本地有未同步且不旧于服务端的笔记则返回本地笔记，服务端拉取失败时从本地缓存拉取
     */
    fun getNoteDetailByNoteId(noteId: Long, forceRefresh: Boolean = false): ReturnData<Note> {
        return try {
            val call = wikiService.noteDetail(noteId)
            val resp = call.execute()
            val note = ErrHandler.handleResponse(resp.body())

            if(forceRefresh) {
                noteDao.queryById(noteId)?.let {
                    if (it.sync_state != SyncState.OK.value && it.local_last_modified_at >= note.last_modified_at && it.content.isNotEmpty()) {
                        // This return leaves getNoteDetailByNoteId itself from inside let,
                        // skipping note.rd().
                        return it.rd()
                    }
                }
            }
            note.rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "getNoteDetailByNoteId -> Throwable = $t")
            // On failure the cached row is used whenever it has content, whatever its sync state
            // or age.
            if(forceRefresh) {
                // 服务端拉取失败，优先从本地缓存拉取
                noteDao.queryById(noteId)?.let {
                    if(it.content.isNotEmpty()) {
                        LogUtil.w(TAG, "getNoteDetailByNoteId -> note is from db")
                        return it.rd()
                    }
                }
            }

            ReturnData(t.code())
        }
    }

    /**
     * Sends the share detail request with a fixed first argument of 1 and the session user. With
     * the default shareId 0 and empty shareCode, only noteId names the note. The table is never
     * touched, and any failure becomes ReturnData(t.code()).
     */
    fun getNoteDetailByShare(noteId: Long, shareId: Long = 0L, shareCode: String = ""): ReturnData<Note> {
        try {
            val result = wikiService.shareDetail(1, session.userId, noteId, shareId, shareCode).execute()
            val note = ErrHandler.handleResponse(result.body())
            return note.rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "getNoteDetailByShare -> Throwable = $t")
            return ReturnData(t.code())
        }
    }

    /**
     * Goes through pullNotes, so it may wait for that method's lock and block on a full sync. It
     * then keeps undeleted notes of folderId from the returned table and sorts them by Note's
     * natural order.
     */
    fun getNotesByFolderId(folderId: Long): ReturnData<List<Note>> {
        return try {
            val result = pullNotes()
            val resultNoteList = ArrayList<Note>().apply {
                result.data?.let {
                    addAll(it.filter {
                        it.deleted == 0 && folderId == it.folder_id
                    })
                }
                sort()
            }

            // The list is filled even when the pull failed, because pullNotes still returns the
            // table. Code 0 is set only on success; otherwise the fresh ReturnData's code stays.
            val noteData = ReturnData<List<Note>>()
            noteData.data = resultNoteList
            if (result.isOK()) {
                noteData.code = 0
            }
            noteData
        } catch (t: Throwable) {
            ReturnData(t.code())
        }
    }

    /**
     * Maps a local note to its server id through the id map and otherwise falls back to the note's
     * own id. An unmapped local note therefore keeps its local id, and null gives 0.
     */
    fun getRealNoteId(note: Note?) : Long {
        if(note == null) {
            return 0L
        }
        if (note.isLocal()) {
            noteIdMapDao.queryByLocalId(note.note_id)?.let {
                return it.server_note_id
            }
        }

        return note.note_id
    }

    fun isExistInDB(note: Note) = noteDao.queryById(note.note_id) != null

    /**
     * 加载note绑定的draft任务
     */
    fun loadTaskDraft(note: Note) : Content? {
        var realNoteId = note.note_id

         // 更新realNoteId
        if(note.note_id < 0L) {
            realNoteId = getRealNoteId(note)
            if(realNoteId > 0) {
                taskDao.batchUpdateWikiId(note.note_id, realNoteId)
            }
        }

        // 笔记内容为base64编码的json
        val content: Content? = try {
            // Any decode or parse failure yields null instead of propagating.
            val json = JSONObject(String(EncodeUtils.base64Decode(note.content), Charsets.UTF_8))
            Gson().fromJson(json.toString(), Content::class.java)
        } catch (t: Throwable) {
            LogUtil.w("Extensions", "toJSContent -> return null,  e: $t")
            null
        }
        val tasks = content?.tasks
        // 查找草稿任务
        val draftTasks = taskDao.queryByLocalOrRemoteWikiId(realNoteId, note.note_id)?.mapNotNull {
            // 草稿，且没有被跟笔记内容管理
            if(it.isIllegal() && !tasks.containsId(it.localId)) {
                // Each draft gets an empty second field and no users, and carries the note's own
                // id even when realNoteId differs.
                ITaskWithId(it.localId, "", note.note_id, emptyList(), it.name ?: "", it.deadline)
            } else {
                null
            }
        }
        if(draftTasks.isNullOrEmpty()) {
            LogUtil.i(TAG, "loadTaskDraft -> empty task draft")
        } else {
            LogUtil.w(TAG, "loadTaskDraft -> $draftTasks")
            tasks?.let {
                val realTasks = ArrayList<ITaskWithId>().apply {
                    addAll(draftTasks)
                    addAll(tasks)
                }
                // Reached only when the content has a task list; the merged list replaces it in
                // the returned object.
                content?.tasks = realTasks
            }
        }

        return content
    }

    // 请求锁笔记
    fun noteLock(noteId: Long): ReturnData<Any> {
        LogUtil.i(TAG, "noteLock -> noteId = $noteId")

        if(noteId == 0L) {
            return ReturnData()
        }

        return try {
            val result = wikiService.noteLock(NoteId(noteId)).execute()
            (ErrHandler.handleResponse(result.body())).rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "noteLock -> Throwable = $t")

            ReturnData(t.code())
        }
    }

    // 笔记移动
    fun noteMove(targetFolderId: Long, toId: Long, posId: Long, targetType: Long, shouldRefresh: Boolean = true): ReturnData<Note> {
        LogUtil.i(TAG, "noteMove")

        return try {
            val newSortNum = ((FolderManager.getFolderById(targetFolderId)?.sort_num
                ?:throw ApiException()) + targetType)/2
            val moveVo = NoteMove(toId, posId, newSortNum)

            if(NoteManager.isOffline()) {
                // 离线模式：直接修改sort_num
                val resultNote = noteDao.queryById(toId)
                if (resultNote == null) {
                    LogUtil.w(TAG, "noteMove -> offline mode: query $toId from db failed, return")
                    if (shouldRefresh) {
                        NoteManager.sendEvent("com.sellelor.wiki.noteMoveEvent", ReturnData<Note>(-1))
                    }
                    return ReturnData(-1)
                }

                // posId, not targetFolderId, becomes the note's folder.
                resultNote.folder_id = posId
                resultNote.sort_num = newSortNum
                if (resultNote.isLocal()) {
                    // 本地笔记：移动完成后依旧为本地笔记
                    resultNote.setActionCreate()
                } else {
                    resultNote.setActionMove()
                }
                noteDao.insert(resultNote)

                if(shouldRefresh) {
                    NoteManager.sendEvent("com.sellelor.wiki.noteMoveEvent", resultNote.rd())
                }
                return resultNote.rd()
            } else {
                // 在线模式：用服务端返回的差异更新本地笔记
                val call = wikiService.noteMove(moveVo)

                val result = call.execute()
                // The raw body is parsed as JSON rather than through ErrHandler. A missing body,
                // or a note no longer in the table, falls through to the -1 result below.
                result.body()?.let {
                    val res = JSONObject(it.toString())
                    val code = res.optInt("code", -1)
                    if (code != 0) {
                        if (shouldRefresh) {
                            NoteManager.sendEvent("com.sellelor.wiki.noteMoveEvent", ReturnData<Note>(code))
                        }
                        return ReturnData(code)
                    }

                    val it2 = res.getJSONObject("data")
                    noteDao.queryById(toId)?.apply {
                        // mergeDiff receives the server's data object as a string, and the updated
                        // row is saved back.
                        mergeDiff(it2.toString())
                        noteDao.insert(this)
                        if (shouldRefresh) {
                            NoteManager.sendEvent("com.sellelor.wiki.noteMoveEvent", this.rd())
                        }
                        return this.rd()
                    }
                }

                if (shouldRefresh) {
                    NoteManager.sendEvent("com.sellelor.wiki.noteMoveEvent", ReturnData<Note>(-1))
                }
                ReturnData(-1)
            }
        } catch (t: Throwable) {
            LogUtil.w(TAG, "noteMove -> Throwable = $t")
            val rd = ReturnData<Note>(t.code())
            if(shouldRefresh)  NoteManager.sendEvent("com.sellelor.wiki.noteMoveEvent", rd)
            rd
        }
    }

    // 解锁笔记
    fun noteUnLock(noteId: Long): ReturnData<Any> {
        LogUtil.i(TAG, "noteUnLock -> noteId = $noteId")

        val todoNoteId = if(noteId < 0L) {
            noteIdMapDao.queryByLocalId(noteId)?.server_note_id ?: noteId
        } else {
            noteId
        }

        if(todoNoteId <= 0L) {
            LogUtil.i(TAG, "noteUnLock -> failed, noteId = $todoNoteId <= 0")
            return ReturnData()
        }

        return try {
            val result = wikiService.noteUnLock(NoteId(todoNoteId)).execute()
            (ErrHandler.handleResponse(result.body())).rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "noteUnLock -> Throwable = $t")

            ReturnData(t.code())
        }
    }

    /**
     * 同步笔记列表
     */
    @Synchronized
    fun pullNotes(): ReturnData<List<Note>> {
        if(noteSyncState == 0) {
            return ReturnData(0, noteDao.queryAll())
        }

        noteSyncState = 1

        // 注意：如果Note表为空，同步时间要同步置为0
        if(noteDao.queryAll().isEmpty()) {
            LogUtil.i(TAG , "pullNotes -> note table is empty, set note sync time = 0")
            UserPrefManager.setNoteListSyncTime(0L)
        }

        // A saved time of 0 marks a first pull, sent as is_first_pull 1.
        var startTime = UserPrefManager.getNoteListSyncTime()
        var isFirstPull = if( 0L == startTime) 1 else 0

        LogUtil.i(TAG, "pullNotes -> start_time = $startTime, is_first_pull = $isFirstPull")

        val third = Third(1, listOf(session.userId))

        val result = ReturnData<List<Note>>()
        var noteSize = 0

        // Pages repeat while a page holds at least 10000 items. startTime moves to the
        // last_modified_at of the last note inserted or updated in that page.
        do {
            try {
                val call = wikiService.notePull(NotePull(startTime, 0L, third = listOf(third),
                    is_first_pull = isFirstPull))

                val resp = call.execute()
                resp.body()?.let {
                    val res = JSONObject(it.toString())
                    val code = res.optInt("code", -1)
                    // A non-zero server code ends the sync with that code and the current table.
                    // Rows saved from earlier pages stay, but the sync time is not saved.
                    if (code != 0) {
                        noteSyncState = -1
                        return ReturnData(code, noteDao.queryAll())
                    }
                    result.code = code

                    // getJSONArray throws when data is not an array, and the catch below handles
                    // that like a network error.
                    val noteJsonArray = res.getJSONArray("data")
                    noteSize = noteJsonArray.length()
                    if (noteSize > 0) {
                        var lastModified = 0L
                        for (index in 0 until noteSize) {
                            var item = noteJsonArray.getJSONObject(index).toString().toNote()
                            noteDao.queryById(item.note_id).also { dbNote ->
                                if (dbNote == null) {
                                    if (!item.isDeleted) {
                                        noteDao.insert(item)
                                        lastModified = item.last_modified_at
                                        LogUtil.i(TAG, "pullNotes -> add new note ${item.note_id} : ${item.title}")
                                    }
                                } else if (item.isDeleted) {
                                    noteDao.deleteById(item.note_id)
                                    // The id map entry and the note's tasks are cleared together
                                    // with the row.
                                    noteIdMapDao.deleteById(item.note_id)
                                    taskDao.deleteByWikiId(item.note_id)
                                } else if (item.last_modified_at > dbNote.modifiedAt) {
                                    val fromServer = getNoteDetailFromServer(item.note_id)
                                    if(fromServer.isOK()) {
                                        item = fromServer.data!!
                                    }
                                    noteDao.insert(item)
                                    lastModified = item.last_modified_at
                                    LogUtil.i(TAG, "pullNotes -> update note ${dbNote.note_id}")
                                }
                            }
                        }
                        if (lastModified != 0L) {
                            startTime = lastModified
                        }
                        // isFirstPull stays 1 only while startTime is still 0.
                        isFirstPull = if(startTime == 0L) 1 else 0
                    }
                }
            } catch (e: Exception) {
                LogUtil.w(TAG, "pullNotes -> $e")
                break
            }
        } while (noteSize >= 10000)

        if (!result.isOK()) {
            noteSyncState = -1
            return ReturnData(-1, noteDao.queryAll())
        }

        // Only here is the state set to 0 and startTime saved, so the next pull asks only for
        // later changes.
        noteSyncState = 0
        UserPrefManager.setNoteListSyncTime(startTime)
        return ReturnData(0, noteDao.queryAll())
    }

    /**
     * Derives ultralimitTime when the table holds more notes than noteMaxCount, with share-type
     * notes ordered by serial_num and counted last. Let n be the non-share count and k the limit
     * minus n. If k is 0, the result is one past the modifiedAt of the earliest-created non-share
     * note. If k is positive, it is the serial_num of the share note at index k. Example: limit 5,
     * 3 non-share and 4 share notes give k 2, so the third share note's serial_num. A negative k
     * leaves 0.
     */
    fun queryUltralimitTime() {
        try {
            // Reset first, so every early return and every exception leaves 0.
            ultralimitTime = 0L
            if(noteMaxCount == 0) {
                return
            }

            val noteList = noteDao.queryAll()
            val totalNotesNum = noteList.size

            // 当前笔记总数小于等于限制笔记数量
            if(totalNotesNum <= noteMaxCount) {
                LogUtil.i(TAG, "totalNotesNum $totalNotesNum <= noteMaxCount $noteMaxCount")
                return
            }

            val shareNoteList = noteList.filter { it.isTypeShare()}.sortedBy { it.serial_num }
            val shareNotesNum = shareNoteList.size

            val leftNotesNumForPriorityNotes = noteMaxCount - (totalNotesNum - shareNotesNum)
            if(leftNotesNumForPriorityNotes == 0) {
                // 取最早创建的非分享笔记的modifiedAt+1
                val isPriorityCreatedAt = noteList.filterNot { it.isTypeShare() }.sortedBy { it.created_at }.firstOrNull()?.modifiedAt ?: 0L
                // A modifiedAt of 0 gives 0 rather than 1.
                ultralimitTime = if(isPriorityCreatedAt == 0L) 0L else 1 + isPriorityCreatedAt
            }else if(leftNotesNumForPriorityNotes > 0) {
                // 取按serial_num排序后第leftNotesNumForPriorityNotes位分享笔记的serial_num
                if(shareNotesNum > leftNotesNumForPriorityNotes) {
                    ultralimitTime = shareNoteList[leftNotesNumForPriorityNotes].serial_num
                }else {
                    LogUtil.w(TAG, "unexpected case: leftNum = $leftNotesNumForPriorityNotes, shareNotesNum = $shareNotesNum")
                }
            }
        } catch (e : Exception) {
            LogUtil.w(TAG, e.toString())
        }
    }

    // 查询笔记锁状态
    fun reqLockStatus(noteId: Long): ReturnData<LockStatus> {
        return try {
            val result = wikiService.lockStatus(NoteIds(listOf(noteId))).execute()
            val lockStatusResp = ErrHandler.handleResponse(result.body()).firstOrNull { it.note_id == noteId }

            if(lockStatusResp == null) {
                LogUtil.w(TAG, "reqLockStatus -> unexpected case, return failure")
                ReturnData(-1)
            } else if(lockStatusResp.is_lock) {
                val deviceNum = lockStatusResp.lock_info?.device_num
                if(deviceNum == null || deviceNum != session.userResId) {
                    LogUtil.i(TAG, "reqLockStatus -> noteId $noteId is locked by other device, and can't be edited!")
                    LockStatus.LOCKED_BY_OTHERS.rd()
                }
                else {
                    LogUtil.i(TAG, "reqLockStatus -> noteId $noteId is already locked by cur device")
                    LockStatus.LOCKED_BY_ME.rd()
                }
            } else {
                LogUtil.i(TAG, "reqLockStatus -> noteId $noteId is unlocked")
                LockStatus.UNLOCKED.rd()
            }
        } catch (t: Throwable) {
            LogUtil.w(TAG, "reqLockStatus -> Throwable = $t")
            ReturnData(t.code())
        }
    }

    /**
     * 请求笔记内的共享状态
     */
    fun reqToConfStatus(note: Note): ReturnData<Boolean> {
        try {
            var noteId = note.note_id
            if (note.isLocal()) {
                noteId = noteIdMapDao.queryByLocalId(noteId)?.server_note_id ?: 0L
            }

            if(noteId == 0L) {
                return ReturnData()
            }

            val result = wikiService.currentEventShareStatus(NoteIds(listOf(noteId))).execute()
            val list = (ErrHandler.handleResponse(result.body())).rd().data!!

            for (item in list) {
                if (item.note_id == noteId) {
                    return item.is_share.rd()
                }
            }
        } catch (e: Exception) {
            LogUtil.w(TAG, "reqToConfStatus -> e: $e")
        }
        return ReturnData()
    }


    /**
     * Resolves a local note like reqToConfStatus, and returns a fresh ReturnData for a null note
     * or an unmapped local note. Tracking runs before the request, so it is recorded even if
     * sharing then fails.
     */
    fun shareCurrentEvent(note: Note?): ReturnData<Any> {
        try {
            if(note == null) {
                return ReturnData()
            }

            var noteId = note.note_id
            if (note.isLocal()) {
                noteId = noteIdMapDao.queryByLocalId(note.note_id)?.server_note_id ?: 0L
            }

            if(noteId == 0L) {
                return ReturnData()
            }
            trackPublishMinutes(note)
            val call = wikiService.shareCurrentEvent(NoteId(noteId))

            val result = call.execute()
            return (ErrHandler.handleResponse(result.body())).rd()
        } catch (t: Throwable) {
            LogUtil.w(TAG, "shareCurrentEvent -> Throwable = $t")
            return ReturnData(t.code())
        }
    }

    // 将当前笔记分享给指定用户
    fun shareNote(
        noteId: Long,
        shareType: Int,
        shareToType: Int = 0,
        shareToUserIds: List<Long>? = emptyList()
    ) {
        // Unlike the other calls, this one is asynchronous: the request runs on the RxJava io
        // scheduler and results appear as toasts on the main thread, so the method returns before
        // sharing finishes. A null shareToUserIds sends an empty shareTo list, while the default
        // empty list still sends one ShareTo with no ids. For shareType 2, the returned share_code
        // is built into a link on session.serverIp and copied to the clipboard.
        try {
            val call = wikiService.noteShare(
                NoteShare(
                    toId = noteId,
                    shareType = shareType,
                    shareTo = if(shareToUserIds == null) {
                        emptyList()
                    } else {
                        listOf(
                            ShareTo(shareToType, shareToUserIds)
                        )
                    }
                )
            )

            call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        LogUtil.i(TAG, "noteShare -> rd = $it")
                        if(it.isOK()) {
                            if (shareType == 2) {
                                NoteManager.toast(R.string.wk_share_code_success)
                                val shareUrl = "${session.serverIp}/wiki_share/?share_code=${it.data!!.share_code}"
                                LogUtil.i(TAG, "noteShare -> share code success, shareUrl = $shareUrl")
                                ViewUtil.copyTextToClipboard(shareUrl)
                            } else {
                                NoteManager.toast(R.string.wk_share_success)
                            }
                        } else {
                            NoteManager.toast(R.string.wk_share_failed)
                        }
                    },
                    {
                        // onError
                        NoteManager.toast(R.string.wk_share_failed)
                        LogUtil.w(TAG, "noteShare -> throwable = $it")
                    }
                )
        } catch (t: Throwable) {
            // Only errors while building the request reach here; request failures go to the
            // onError callback above.
            NoteManager.toast(R.string.wk_share_failed)
            LogUtil.w(TAG, "noteShare -> throwable = $t")
        }
    }


    /**
     * Uploads a locally created note. On success the local row is replaced by the server's note
     * and the local-to-server id pair is stored in the id map, which getRealNoteId, noteUnLock and
     * the share calls read; noteCreateEvent follows. On any failure the note is stored back with
     * sync_state NOT and null is returned.
     */
    fun syncNoteCreate(note: Note): Note? {
        LogUtil.i(TAG, "noteCreate")

        try {
            val call = wikiService.noteCreate(
                NoteCreate(
                    folder_id = note.folder_id,
                    title = note.title,
                    content = note.content,
                    keywords = note.keywords,
                    template_id = note.template_id,
                    from_type = note.from_type,
                    from_id = note.from_id
                )
            )

            val result = call.execute()
            val resultNote = ErrHandler.handleResponse(result.body())

            LogUtil.i(TAG, "syncNoteCreate -> success, replace local note:${note.note_id} to new note: ${resultNote.note_id}")

            noteDao.deleteById(note.note_id)
            noteDao.insert(resultNote)
            noteIdMapDao.insert(NoteIdMap(note.note_id, resultNote.note_id))

            NoteManager.sendEvent("com.sellelor.wiki.noteCreateEvent", resultNote.rd())

            return resultNote
        } catch (e: Throwable) {
            LogUtil.w(TAG, "syncNoteCreate -> failed, e = $e")
            note.sync_state = SyncState.NOT.value
            noteDao.insert(note)
            return null
        }
    }

    /**
     * Locks the note, sends the whole local note, stores the server's version and sends
     * noteUpdateEvent. The lock result is not checked, so the update is sent either way. Failures
     * are only logged and yield null, leaving the local row as it was. The decoded content is used
     * only to log its tasks.
     */
    fun syncNoteUpdate(
        note: Note,
        isAutoSave: Boolean = false,
        shareToUserIds: List<Long> = emptyList()
    ) : Note? {
        try
        {
            noteLock(note.note_id)

            val call = wikiService.noteUpdate(
                NoteUpdate(
                    toId = note.note_id,
                    folderId = note.folder_id,
                    sortNum = note.sort_num,
                    title = note.title,
                    content = note.content,
                    keywords = note.keywords,
                    isAutoSave = if(isAutoSave) 1 else 0,
                    shareToUserIds = shareToUserIds
                )
            )

            val resp = call.execute()
            val resultNote = ErrHandler.handleResponse(resp.body())

            noteDao.insert(resultNote)
            NoteManager.sendEvent("com.sellelor.wiki.noteUpdateEvent", resultNote.rd())

            val content: Content? = try {
                val json = JSONObject(String(EncodeUtils.base64Decode(resultNote.content), Charsets.UTF_8))
                Gson().fromJson(json.toString(), Content::class.java)
            } catch (t: Throwable) {
                LogUtil.w("Extensions", "toJSContent -> return null,  e: $t")
                null
            }
            content?.run {
                tasks?.let {
                    LogUtil.i(TAG, "syncNoteUpdate -> tasks = $it")
                }
            }

            return resultNote
        }
        catch (e: Throwable) {
            LogUtil.w(TAG, "syncNoteUpdate -> failed, e = $e")
        }
        return null
    }

    /**
     * Reports three flags from the decoded content: whether there are any tasks, whether any task
     * has more than one user, and hasTaskDeadline. hasTaskDeadline starts true and becomes false
     * once any task has a non-zero deathline. Content that cannot be decoded reports false, false,
     * true.
     */
    fun trackPublishMinutes(note: Note) {
        var hasTaskOrder = false; var hasMultiTaskUser = false; var hasTaskDeadline = true
        val content: Content? = try {
            val json = JSONObject(String(EncodeUtils.base64Decode(note.content), Charsets.UTF_8))
            Gson().fromJson(json.toString(), Content::class.java)
        } catch (t: Throwable) {
            LogUtil.w("Extensions", "toJSContent -> return null,  e: $t")
            null
        }
        content?.run {
            hasTaskOrder = tasks?.isNotEmpty() ?: false
            tasks?.forEach {
                // A null users list counts as 0, so only two or more users set the flag.
                if(it.users?.size?:0 > 1) {
                    hasMultiTaskUser = true
                }
                if(it.deathline != 0L) {
                    hasTaskDeadline = false
                }
            }
        }
        SensorsTracker.trackPublishMinutes(hasTaskOrder, hasMultiTaskUser, hasTaskDeadline)
    }

    /**
     * 服务器拉取笔记详情，失败时通过分享详情接口拉取
     */
    private fun getNoteDetailFromServer(noteId: Long) : ReturnData<Note> {
        var fromServer = getNoteDetailByNoteId(noteId)
        if(fromServer.isErr()) {
            fromServer = getNoteDetailByShare(noteId)
        }

        return fromServer
    }

    /**
     * A null list contains nothing, so when the content cannot be decoded every draft task passes
     * the filter in loadTaskDraft.
     */
    private fun List<ITaskWithId>?.containsId(taskId: Long): Boolean = this?.find {
        it.id == taskId
    } != null
}
