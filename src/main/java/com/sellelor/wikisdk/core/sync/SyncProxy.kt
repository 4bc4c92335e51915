/*
 * Pushes locally edited notes, folders and tasks to the server, and records local edits so that a
 * later pass can send them. sync() runs on ThreadPool: it checks the network, replays pending
 * folder actions, then hands each note that needs syncing to startCreateNoteTask or
 * startUpdateNoteTask. Those two rewrite local recording paths in the note HTML to server paths
 * through syncFile, create or update the note, push the note's tasks through the TudouRouter, and
 * write the note back with server task ids. createNote, updateNote, createTask, updateTask and
 * deleteTask only write local rows and mark them for a later pass. updateTask also schedules a
 * delayed note update through the single shared syncTaskTimer and a per-note TaskSyncTime row.
 */
package com.sellelor.wikisdk.core.sync

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.tudouservice.TudouRouter
import com.sellelor.tudouservice.bean.TaskExecutorBean
import com.sellelor.tudouservice.bean.TaskFromWikiBean
import com.sellelor.tudouservice.bean.TaskWithIdFromWikiBean
import com.sellelor.wikisdk.SensorsTracker
import com.sellelor.wikisdk.core.ExtManager
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.TemplateManager
import com.sellelor.wikisdk.core.base.ActionType
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.SyncState
import com.sellelor.wikisdk.core.base.code
import com.sellelor.wikisdk.core.base.isLocalPath
import com.sellelor.wikisdk.core.base.rd
import com.sellelor.wikisdk.core.base.sendEvent
import com.sellelor.wikisdk.core.base.toJson
import com.sellelor.wikisdk.core.base.toTaskFromWikiBean
import com.sellelor.wikisdk.core.base.toTaskWithIdFromWikiBean
import com.sellelor.wikisdk.core.local.db.dao.FileDao
import com.sellelor.wikisdk.core.local.db.dao.FolderDao
import com.sellelor.wikisdk.core.local.db.dao.NoteDao
import com.sellelor.wikisdk.core.local.db.dao.NoteIdMapDao
import com.sellelor.wikisdk.core.local.db.dao.TaskDao
import com.sellelor.wikisdk.core.local.db.dao.TaskSyncTimeDao
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.local.db.entity.Task
import com.sellelor.wikisdk.core.local.db.entity.TaskSyncTime
import com.sellelor.wikisdk.core.local.js.Content
import com.sellelor.wikisdk.core.local.js.INote
import com.sellelor.wikisdk.core.local.js.INoteWithId
import com.sellelor.wikisdk.core.local.js.ITask
import com.sellelor.wikisdk.core.local.js.ITaskWithId
import com.sellelor.wikisdk.core.remote.NoteCreate
import com.sellelor.wikisdk.ui.note.NoteConfig
import com.sellelor.wikisdk.util.Injection
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject
import org.jsoup.Jsoup

import com.sellelor.wikisdk.util.ThreadPool

object SyncProxy {

    private const val TAG = "SyncProxy"

    // 正在上传的任务，列表非空时 sync 会延后重试
    var uploadTaskList: MutableList<Long> = Collections.synchronizedList(mutableListOf<Long>())

    /**
     * At most one delayed task-sync timer is kept. updateTask cancels the previous one before
     * scheduling a new one, and startSyncPendingTudouTask cancels it before running every pending
     * note sync at once.
     */
    private var syncTaskTimer: Timer? = null

    // 任务同步延时时间
    private const val TASK_SYNC_DELAY_TIMES = 30 * 1000L

    // 记录上次更新的云端日志 ID
    private var lastUpdateNoteId: Long = 0L

    // 上传列表非空时 sync 已重试的次数
    @Volatile
    private var retrySyncCount = 0

    /**
     * Each DAO accessor asks Injection on every call, so this object holds no DAO reference of its
     * own.
     */
    private fun fileDao(): FileDao = Injection.provideFileDao()

    private fun folderDao(): FolderDao = Injection.provideFolderDao()

    private fun noteDao(): NoteDao = Injection.provideNoteDao()

    private fun noteIdMapDao(): NoteIdMapDao = Injection.provideNoteIdMapDao()

    private fun taskDao(): TaskDao = Injection.provideTaskDao()

    private fun taskSyncTimeDao(): TaskSyncTimeDao = Injection.provideTaskSyncTimeDao()

    // 将 base64 编码的笔记内容解析为 js 内容，失败返回 null
    private fun String?.toJSContent(): Content? = try {
        // The note content is base64 text of a JSON object. It is decoded to bytes, then to a
        // String, then parsed as a JSONObject and re-serialized for Gson. Malformed base64 or
        // non-object JSON throws here and ends as null, which callers treat as "skip this note".
        val json = JSONObject(String(EncodeUtils.base64Decode(this)))
        Gson().fromJson(json.toString(), Content::class.java)
    } catch (e: Throwable) {
        LogUtil.w("Extensions", "toJSContent -> return null,  e: $e")
        null
    }

    // 将 js 内容序列化后 base64 编码，失败返回空串
    private fun Content.toNoteContent(): String = try {
        // This is the inverse of toJSContent. On failure it yields an empty string, and callers
        // assign the result straight to note content.
        EncodeUtils.base64Encode2String(this.toJson().toByteArray())
    } catch (e: Throwable) {
        LogUtil.w("Extensions", "toNoteContent -> return empty str, e: $e")
        ""
    }

    // 取消同步任务定时器
    private fun cancelSyncTaskTimer() {
        try {
            // Cancelling stops the scheduled TimerTask if it has not fired yet. Nulling the field
            // means a later cancel call has nothing left to stop.
            syncTaskTimer?.cancel()
            syncTaskTimer = null
        } catch (e: Exception) {
            LogUtil.w(TAG, "cancelSyncTaskTimer -> $e")
        }
    }

    // 从列表里根据 taskId 删除任务
    private fun removeByTaskId(list: MutableList<ITaskWithId>?, taskId: Long) {
        // Iterator removal deletes every entry with the matching id in one pass, not just the
        // first one. A null list does nothing.
        list?.iterator()?.let {
            while (it.hasNext()) {
                if (it.next().id == taskId) {
                    it.remove()
                }
            }
        }
    }

    // 同步到服务器成功，通知列表页刷新数据
    private fun sendSyncDataEvent() {
        // This is sent after each folder pass, after each note create or update, and again at the
        // end of sync, so one sync can emit it several times.
        this.sendEvent("com.sellelor.wiki.syncDataEvent", true.rd())
    }

    // 同步 服务器 不存在的 Note 文件到文件助手
    fun saveFileToFileLib(strList: List<String>, noteId: Long) {
        try {
            // Index 0 of syncFile's result is the rewritten HTML, so only indices 1 and up are
            // server paths. A one-element list registers nothing. Each path found in the file
            // table is saved with a timestamp-based .mp3 name and the length of its local file.
            if (strList.size > 1) {
                for (i in 1 until strList.size) {
                    val s = strList[i]
                    fileDao().queryByFsPath(s)?.let {
                        ExtManager.saveFileToFileLib(
                            "${System.currentTimeMillis()}.mp3",
                            s,
                            FileUtils.getFileLength(it.local_path),
                            noteId
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here is only logged, and the note sync that called this method carries on.
            LogUtil.w(TAG, "saveFileToFileLib -> $e")
        }
    }

    /**
     * 将 html 中录音的本地地址替换为云端地址。
     * 返回列表第一项为新的 html，其余为替换进去的云端地址；
     * 有文件还未上传或解析出错时返回 null。
     */
    private fun syncFile(html: String): MutableList<String>? {
        // Server paths are collected in the order the elements are found. The HTML is inserted at
        // index 0 at the end, so a successful result is never empty.
        val result = mutableListOf<String>()
        LogUtil.i(TAG, "syncFile -> original html = $html")
        var newHtml = html
        var changed = false
        try {
            // Only div elements with class soundrecord are examined, and only their data-url
            // attribute is read.
            for (element in Jsoup.parse(html).select("div.soundrecord")) {
                val url = element.attr("data-url")
                // URLs that are already remote are left as they are. A local URL is looked up in
                // the file table to find its uploaded fs_path.
                if (url.isLocalPath()) {
                    LogUtil.w(TAG, "syncFile -> not fs url: $url")
                    val fsPath = fileDao().queryByLocalPath(url)?.fs_path ?: ""
                    if (fsPath.isNotEmpty()) {
                        LogUtil.i(TAG, "syncFile -> query fs url success, update attr from $url to $fsPath")
                        // String.replace swaps every occurrence of the local path anywhere in the
                        // HTML. If two elements share one path, the second replace changes
                        // nothing, but the path is still added to result a second time.
                        newHtml = newHtml.replace(url, fsPath)
                        result.add(fsPath)
                        changed = true
                        continue
                    }
                    // 还没有云端地址，先上传，等下次同步
                    LogUtil.w(TAG, "syncFile -> query fs url failed, try upload now: $url")
                    // The first local URL without a server path starts an upload and aborts the
                    // whole rewrite with null. The note therefore stays unsynced until a later
                    // sync finds the path recorded.
                    uploadFile(url)
                    return null
                }
            }
        } catch (e: Exception) {
            LogUtil.i(TAG, "syncFile -> error = $e")
            // Parse or lookup errors also return null, and callers handle that exactly like a
            // pending upload.
            return null
        }
        if (changed) {
            LogUtil.w(TAG, "syncFile -> html changed, latest html = $newHtml")
        } else {
            LogUtil.i(TAG, "syncFile -> html not changed, no file url need to be replaced")
        }
        // Example: one recording replaced gives [newHtml, fsPath]. No recordings gives [html]
        // unchanged.
        result.add(0, newHtml)
        return result
    }

    /**
     * 同步新建云端笔记：
     *  1. 将 html 中的本地附件地址替换为云端地址
     *  2. 同步新建云端笔记
     *  3. 更新笔记中的 task id
     *  4. 同步笔记中的任务
     *  5. 更新笔记内容
     */
    private fun startCreateNoteTask(note: Note, router: TudouRouter, isOnSyncUp: Boolean) {
        LogUtil.i(TAG, "sct -> prepare sync local note ${note.note_id}, ${note.title}")
        // 如果已经同步过了，就忽略
        val noteIdMap = noteIdMapDao().queryByLocalId(note.note_id)
        // A NoteIdMap row with a positive server id means a server note already exists for this
        // local note. Creating it again would duplicate it.
        if (noteIdMap != null && noteIdMap.server_note_id > 0) { // 已经同步过了
            LogUtil.i(TAG, "sct -> this note has been synced, ignore: $noteIdMap")
            return
        }
        // 解析笔记内容
        val jsContent = note.content.toJSContent()
        if (jsContent == null) {
            LogUtil.w(TAG, "sct -> parse to js content failed, return")
            return
        }
        val local_note_id = note.note_id
        // A null result means an attachment is still uploading or parsing failed. Nothing is sent,
        // and the note is left for the next sync.
        val needUpdateNote = syncFile(jsContent.html) // 处理附件
        if (needUpdateNote.isNullOrEmpty()) {
            LogUtil.w(TAG, "sct -> sync file failed, local_note_id = $local_note_id, return")
            return
        }
        LogUtil.w(TAG, "sct -> sync file done, next to create note...")
        // 任务列表
        val js_tasks = jsContent.tasks
        // 更新 html 文件路径
        jsContent.html = needUpdateNote[0]
        // 更新笔记内容
        note.content = jsContent.toNoteContent()
        // 同步当前云日志到服务器端
        val newlyNote = NoteManager.syncNoteCreate(note)
        // On failure, the rewritten HTML exists only in the in-memory note. Nothing local is
        // written here.
        if (newlyNote == null) {
            LogUtil.w(TAG, "sct -> syncNoteCreate failed, local_note_id = $local_note_id failed, return")
            return
        } else {
            // Recording paths are registered under the new server note id, not the local one.
            saveFileToFileLib(needUpdateNote, newlyNote.note_id)
            LogUtil.i(
                TAG,
                "sct -> syncNoteCreate success, update local $local_note_id to newly ${newlyNote.note_id}"
            )
        }
        // 任务执行人 ID 列表，随 note 一起更新到服务端
        var finalTaskIds = mutableListOf<Long>()

        // With no tasks, the single create call already carried the rewritten HTML. The second
        // update and the sync event are skipped.
        if (js_tasks.isNullOrEmpty()) { // 列表不包含任何任务，同步笔记就结束了
            LogUtil.i(TAG, "sct -> sync new created note success, not have tasks, job done!")
            return
        }
        LogUtil.i(TAG, "sct -> sync new created almost done, sync task next, js_tasks = $js_tasks")
        // 更新任务对应的 wikiId 为服务端 note ID
        LogUtil.i(
            TAG,
            "sct -> sync task: batchUpdateWikiId result = ${
                taskDao().batchUpdateWikiId(
                    local_note_id,
                    newlyNote.note_id
                )
            }"
        )

        // 创建当前 note 的任务列表
        val noteTaskList = mutableListOf<ITaskWithId>()

        // 清洗任务列表
        js_tasks.forEach {
            // The lookup accepts either a local or a remote id, because the js task ids may still
            // be local ids at this point.
            val task = taskDao().queryByLocalOrRemoteTaskId(it.id)
            LogUtil.i(TAG, "sct -> sync task: query task: ${it.id}  from DB = $task")
            if (task == null) {
                LogUtil.w(TAG, "sct -> sync task: ${it.id} is null, it should never happen! have to drop it")
                // A js entry with no DB row is never added to noteTaskList, so it drops out of the
                // saved note content.
                taskDao().deleteByLocalOrRemoteTaskId(it.id)
            } else {
                // Illegal tasks are also left out of noteTaskList, so they disappear from the note
                // content as well as not being created.
                if (task.isIllegal()) { // 任务内容非法，不进行创建
                    LogUtil.w(TAG, "sct -> sync task: $task is illegal, will not create this task")
                } else {
                    val createdTaskResult = router.createTaskFromWiki(task.toTaskFromWikiBean())
                    LogUtil.w(
                        TAG,
                        "sct -> tudouRouter.createTask: ${task.toTaskFromWikiBean()} " +
                                "-> $createdTaskResult"
                    )
                    if (createdTaskResult.isSuccess) {
                        if (createdTaskResult.data == null) {
                            LogUtil.w(TAG, "sct -> sync task: tudouRouter create task failed, task local_id = ${task.id}")
                            // return@forEach skips only this task. The task row stays as it was,
                            // and the entry is not added to noteTaskList.
                            return@forEach
                        }
                        val local_task_id = task.localId
                        val remote_task_id = (createdTaskResult.data as TaskWithIdFromWikiBean).id
                        val remote_task_encode_id =
                            (createdTaskResult.data as TaskWithIdFromWikiBean).encodeId
                        // The DB row and the js entry both receive the server id, encodeId and
                        // server note id. This way the saved note content and the task table point
                        // at the same server task, and the row is re-inserted with state OK.
                        task.id = remote_task_id
                        task.encodeId = remote_task_encode_id
                        task.wikiId = newlyNote.note_id
                        task.syncState = SyncState.OK.value
                        taskDao().insert(task)
                        it.id = remote_task_id
                        it.encodeId = remote_task_encode_id
                        it.wikiId = newlyNote.note_id
                        noteTaskList.add(it)
                        // 收集任务执行人
                        (createdTaskResult.data as TaskWithIdFromWikiBean?)?.let {
                            it.taskFromWikiBean?.let {
                                it.executors?.forEach {
                                    finalTaskIds.add(it.executorId)
                                }
                            }
                        }
                        LogUtil.w(
                            TAG,
                            "sct -> sync task: tudouRouter create task success, " +
                                    "from local_id $local_task_id to id $remote_task_id"
                        )
                    } else {
                        // A failed creation leaves the task row unsynced and omits the entry from
                        // noteTaskList.
                        LogUtil.w(TAG, "sct -> sync task: tudouRouter create task failed, task local_id = ${task.id}")
                    }
                }
            }
        }

        LogUtil.i(
            TAG,
            "sct -> sync task: success created tasks = $noteTaskList, " +
                    "next to update note with new content"
        )
        // 更新新的任务列表到笔记内容
        jsContent.tasks = noteTaskList
        // The content is re-encoded so that it holds only the tasks created successfully, now
        // carrying server ids.
        newlyNote.content = jsContent.toNoteContent()
        // 重新上传一遍
        val dd =
            NoteManager.syncNoteUpdate(newlyNote, isOnSyncUp, finalTaskIds)
        // If the final update fails, the server note is stored locally with state NOT and a fresh
        // local modification time, so it is marked unsynced.
        if (dd == null) {
            LogUtil.i(
                TAG,
                "sct -> final step: update note failed! set this note as a temp note, will sync next time"
            )
            newlyNote.content = jsContent.toNoteContent()
            newlyNote.sync_state = SyncState.NOT.value
            newlyNote.local_last_modified_at = System.currentTimeMillis()
            noteDao().insert(newlyNote)
        } else {
            LogUtil.i(TAG, "sct -> final step: update note success, job done!")
        }
        // The list-refresh event is sent whether or not the final update succeeded.
        sendSyncDataEvent() // 通知列表页更新
    }

    private fun startSyncFolderTask() { // 同步云盘列表
        // Each folder with a pending action is handled by its action_type. Any other action value
        // is ignored, and results are not gathered.
        val needSyncFolders = folderDao().queryAllNeedSyncFolders()
        if (needSyncFolders.isNullOrEmpty()) {
            LogUtil.i(TAG, "startSyncFolderTask -> no need to sync folders")
            return
        }
        needSyncFolders.forEach { folder ->
            when (folder.action_type) {
                ActionType.CREATE.value -> { // 云盘创建
                    val createRtn =
                        FolderManager.createFolderSync(folder.folder_name ?: "", false)
                    // On success, the local folder row is deleted and notes that pointed at the
                    // local folder id are moved to the server folder id. On failure, the row is
                    // kept for the next pass.
                    if (createRtn.isOK()) {
                        folderDao().deleteById(folder.folder_id)
                        noteDao().updateFolderId(folder.folder_id, createRtn.data.folder_id)
                    }
                }
                ActionType.DELETE.value -> { // 云盘删除
                    val folderId = folder.folder_id
                    // The delete is reverted if any note in the folder has a positive note_id and
                    // state OK. Example: a folder holding note 12 with state OK is restored with
                    // deleted = 0 and action DEFAULT instead of being deleted.
                    val canSync = noteDao().queryByFolderId(folderId)?.find {
                        (it.note_id > 0L && it.sync_state == SyncState.OK.value)
                    } != null
                    if (canSync) { // 如果存在同步过的笔记
                        folder.sync_state = SyncState.OK.value // 恢复回去
                        folder.deleted = 0
                        folder.action_type = ActionType.DEFAULT.value
                        folderDao().insert(folder)
                        LogUtil.w(
                            TAG,
                            "startSyncFolderTask -> folder ${folder.folder_id} ${folder.folder_name} revert delete"
                        )
                    } else {
                        FolderManager.delete(
                            1,
                            folderId,
                            false
                        ) // 彻底删除这个云盘
                        LogUtil.i(
                            TAG,
                            "startSyncFolderTask -> folder ${folder.folder_id} ${folder.folder_name} delete"
                        )
                    }
                }
                ActionType.UPDATE.value -> { // 云盘更新
                    // The update call's return value is not inspected here.
                    FolderManager.updateFolder(
                        folder.folder_id,
                        folder.sort_num,
                        folder.folder_name ?: "",
                        false
                    )
                }
            }
        }
        sendSyncDataEvent()
    }

    /**
     * Handles a note the server already knows: it applies a move or delete, rewrites attachment
     * paths, sends changed HTML, replays the note's unsynced tasks, and saves the final note.
     * Local notes that are not deleted are redirected to startCreateNoteTask instead.
     */
    private fun startUpdateNoteTask(note: Note, router: TudouRouter, isOnSyncUp: Boolean) {
        // A local note that is also deleted does not take the create path. It falls through to the
        // action checks below.
        if (note.isLocal() && !note.isDeleted) {
            LogUtil.w(TAG, "sut -> note: ${note.note_id} is local, set it create state")
            startCreateNoteTask(note, router, isOnSyncUp)
            return
        }
        if (note.action_type == ActionType.MOVE.value) {
            // A failed move aborts the whole update. A successful move goes on to the content and
            // task steps.
            val moveResult = NoteManager.noteMove(note.folder_id, note.note_id, note.folder_id, note.sort_num, false)
            if (moveResult.isErr()) {
                LogUtil.w(TAG, "sut -> move note ${note.note_id} failed, return")
                return
            }
        } else if (note.action_type == ActionType.DELETE.value) { // 云日志删除
            // Share-type notes are deleted with level 3 and all others with level 2. The id map
            // and every task under this note id are removed locally before the server delete,
            // whatever that call returns.
            val level = if (note.isTypeShare()) 3 else 2
            noteIdMapDao().deleteById(note.note_id)
            taskDao().deleteByWikiId(note.note_id)
            NoteManager.delete(level, note.note_id, false)
            return
        }

        // 解析笔记内容
        val jsContent = note.content.toJSContent()
        if (jsContent == null) {
            LogUtil.w(TAG, "sut -> parse note ${note.note_id} content to js content failed, return")
            return
        }

        // The original HTML is kept so the note is only sent before task sync when syncFile
        // actually changed it.
        val originNoteContent = jsContent.html

        val needUpdateNote = syncFile(jsContent.html) // 处理附件
        if (needUpdateNote.isNullOrEmpty()) {
            LogUtil.w(TAG, "sut -> sync file failed, note_id = ${note.note_id}, return")
            return
        }

        // newlyNote starts as the local note and is replaced by the server's returned note only
        // when the HTML changed.
        var newlyNote = note
        // 更新 html 文件路径
        val newHtml = needUpdateNote[0]
        jsContent.html = newHtml

        // html 文本不相同时再请求接口
        if (originNoteContent != newHtml) {
            // 获取更新后最新的 Note
            val dd =
                NoteManager.syncNoteUpdate(note, isOnSyncUp) ?: run {
                    LogUtil.w(
                        TAG,
                        "sut -> syncNoteUpdate failed, note_id = ${note.note_id} failed, return"
                    )
                    // A failed update here ends the whole method, and no tasks are synced.
                    return
                }
            // 将文件保存到文件助手
            newlyNote = dd
            saveFileToFileLib(needUpdateNote, newlyNote.note_id)
        } else {
            LogUtil.i(TAG, "sut -> sync file not changed, no need to update note currently")
        }

        // 更新任务对应的 wikiId
        noteIdMapDao().queryByServerNoteId(newlyNote.note_id)?.let {
            // Tasks still recorded under the local note id are repointed to the server note id
            // when a mapping row exists.
            LogUtil.i(
                TAG,
                "sut -> sync task: batchUpdateWikiId result = ${
                    taskDao().batchUpdateWikiId(
                        it.local_note_id,
                        newlyNote.note_id
                    )
                }"
            )

        }

        // js 中的 task 列表
        val tasksFromJS = jsContent.tasks
        // noteTaskList is a shallow copy of tasksFromJS. Both lists hold the same entry objects,
        // so an id rewrite through tasksFromJS.find also shows up in noteTaskList. Removals affect
        // only noteTaskList.
        LogUtil.i(TAG, "sut -> sync task: tasksFromJS = $tasksFromJS")
        // 复制 js 任务列表，根据同步结果调整
        val noteTaskList = tasksFromJS?.let { ArrayList<ITaskWithId>(it) }

        val tasksFromDB = taskDao().queryTasksByWikiId(newlyNote.note_id)
        LogUtil.i(TAG, "sut -> sync task: tasksFromDB = $tasksFromDB")
        // 保存所有任务的执行人列表
        var hasFailedTask = false
        var finalTaskIds = mutableListOf<Long>()
        tasksFromDB.forEach {
            // Tasks already in state OK are skipped. Action 1 means create, 2 means update and -1
            // means delete; any other value does nothing.
            if (it.syncState == SyncState.OK.value) {
                return@forEach
            }
            when (it.action) {
                1 -> { // 任务创建
                    if (it.isIllegal()) { // 当前内容非法，从待创建列表移除
                        noteTaskList?.let { list ->
                            removeByTaskId(list, it.localId)
                        }
                        LogUtil.w(TAG, "sut -> sync task: $it is illegal, will not create this task")
                    } else {
                        val createdTask = router.createTaskFromWiki(
                            it.toTaskFromWikiBean()
                        )
                        LogUtil.w(
                            TAG,
                            "sut -> tudouRouter.createTask: ${it.toTaskFromWikiBean()} " +
                                    "-> $createdTask"
                        )
                        if (createdTask.isSuccess && createdTask.data != null) {
                            (createdTask.data as TaskWithIdFromWikiBean).taskFromWikiBean.executors.forEach {
                                finalTaskIds.add(it.executorId)
                            }
                            // localTaskId is the row's id before the rewrite. It is used to find
                            // the matching js entry, which then takes the server id and encodeId.
                            val localTaskId = it.id
                            val taskId = (createdTask.data as TaskWithIdFromWikiBean).id
                            val taskEncodeId = (createdTask.data as TaskWithIdFromWikiBean).encodeId
                            it.id = taskId
                            it.encodeId = taskEncodeId
                            it.syncState = SyncState.OK.value
                            taskDao().insert(it)
                            tasksFromJS?.let {
                                it.find { item ->
                                    item.id == localTaskId
                                }?.let { item ->
                                    item.id = taskId
                                    item.encodeId = taskEncodeId
                                    item.wikiId = newlyNote.note_id
                                }
                            }
                        } else {
                            // A failed create drops the task from the saved content. hasFailedTask
                            // is only logged at the end.
                            hasFailedTask = true
                            noteTaskList?.let { list ->
                                removeByTaskId(list, it.localId)
                            }
                        }
                    }
                }
                2 -> { // 任务更新
                    // Updates are deferred per note while the current time is before
                    // canSyncTaskTime. Example: updateTask at time t stores t + 30000. A sync at t
                    // + 10000 skips the task, and the timer firing at t + 30000 proceeds.
                    val canSyncTaskTime = taskSyncTimeDao().queryById(note.note_id)
                    if (canSyncTaskTime != null && System.currentTimeMillis() < canSyncTaskTime.canSyncTaskTime) {
                        // 还没到可同步时间
                        LogUtil.w(TAG, "sut -> not can_sync_task_time, ignore, task = $it")
                        return@forEach
                    }
                    val updatedTask = router.updateTaskFromWiki(
                        it.toTaskWithIdFromWikiBean()
                    )
                    LogUtil.w(
                        TAG,
                        "sut -> tudouRouter.updateTask: ${it.toTaskWithIdFromWikiBean()} " +
                                "-> $updatedTask"
                    )
                    if (updatedTask.isSuccess && updatedTask.data != null) {
                        (updatedTask.data as TaskWithIdFromWikiBean).taskFromWikiBean.executors.forEach {
                            finalTaskIds.add(it.executorId)
                        }
                        // After a successful update, the note's delay row is removed so later
                        // syncs are not held back.
                        if (canSyncTaskTime != null) {
                            taskSyncTimeDao().delete(canSyncTaskTime)
                            LogUtil.i(TAG, "sut -> delete task sync time success, $canSyncTaskTime")
                        }
                        val localTaskId = it.id
                        val taskId = (updatedTask.data as TaskWithIdFromWikiBean).id
                        val taskEncodeId = (updatedTask.data as TaskWithIdFromWikiBean).encodeId
                        it.id = taskId
                        it.encodeId = taskEncodeId
                        it.syncState = SyncState.OK.value
                        taskDao().insert(it)
                        tasksFromJS?.let {
                            it.find { item ->
                                item.id == localTaskId
                            }?.let { item ->
                                item.id = taskId
                                item.encodeId = taskEncodeId
                                item.wikiId = newlyNote.note_id
                            }
                        }
                    } else {
                        hasFailedTask = true
                        noteTaskList?.let { list ->
                            removeByTaskId(list, it.id)
                        }
                    }
                }
                -1 -> { // 任务删除
                    // The local task row is deleted whatever the router returns. A failed server
                    // delete is only logged.
                    val deletedTask = router.deleteTaskFromWiki(
                        it.toTaskWithIdFromWikiBean()
                    )
                    LogUtil.w(
                        TAG,
                        "sut -> tudouRouter.deleteTask: ${it.toTaskWithIdFromWikiBean()} " +
                                "-> $deletedTask"
                    )
                    taskDao().deleteByTaskId(it.id)
                    if (deletedTask.isError) {
                        LogUtil.w(TAG, "delete task failed, ignore")
                    }
                    return@forEach
                }
            }
        }
        // This final pass copies the current DB ids into every kept entry and stamps the server
        // note id. It covers tasks that were already OK or were skipped above.
        noteTaskList?.forEach {
            taskDao().queryByLocalOrRemoteTaskId(it.id)?.let { task ->
                it.id = task.id
                it.encodeId = task.encodeId
            }
            it.wikiId = newlyNote.note_id
        }
        LogUtil.i(
            TAG,
            "sut -> sync task: success synced tasks = $noteTaskList, " +
                    "next to update note with new content"
        )
        // 更新新的任务列表到笔记内容
        jsContent.tasks = noteTaskList
        newlyNote.content = jsContent.toNoteContent()

        // 再一次刷新云端
        val finalNewNote =
            NoteManager.syncNoteUpdate(newlyNote, isOnSyncUp, finalTaskIds)
        // On success, the server's copy of the note replaces the local row. On failure, the local
        // copy is saved as NOT synced with a fresh modification time.
        if (finalNewNote != null) {
            LogUtil.i(TAG, "sut -> final step: update note success, job done!")
            noteDao().insert(finalNewNote)
            if (hasFailedTask) {
                LogUtil.w(
                    TAG,
                    "sut -> final step: update note success, but has failed task, ignore currently"
                )
            }
        } else {
            LogUtil.i(
                TAG,
                "sut -> final step: update note failed! set this note as a temp note, will sync next time"
            )
            newlyNote.content = jsContent.toNoteContent()
            newlyNote.sync_state = SyncState.NOT.value
            newlyNote.local_last_modified_at = System.currentTimeMillis()
            noteDao().insert(newlyNote)
        }
        sendSyncDataEvent()
    }

    /**
     * Queues one full sync on ThreadPool and returns at once. unlock is passed to the create and
     * update steps as isOnSyncUp. Exceptions are swallowed so that the next call can retry.
     */
    fun sync(unlock: Boolean = true) {
        ThreadPool.execute {
            try {
                LogUtil.i(TAG, "sync -> executed")

                // 判断当前网络是否可用
                if (!NetworkUtils.isConnected()) {
                    LogUtil.w(TAG, "sync -> network not connected, return")
                    return@execute
                }

                // Folders are synced before the router check, so they still sync when no router is
                // available.
                startSyncFolderTask() // 同步云盘列表

                // 获取 tudouRouter 用于上传
                val tudouRouter = Injection.provideTudouRouter()
                if (tudouRouter == null) {
                    LogUtil.w(TAG, "sync -> tudouRouter is null, return")
                    return@execute
                }

                // While uploads are pending, the first three calls return early with the counter
                // at 1, 2 and 3. The fourth call proceeds anyway. The counter resets to 0 whenever
                // a sync gets past this point.
                if (uploadTaskList.isNotEmpty()) {
                    if (retrySyncCount < 3) { // 同步次数小于3
                        retrySyncCount++
                        LogUtil.w(TAG, "sync -> upload list not empty, retry:$retrySyncCount, return")
                        return@execute
                    } else { // 重试次数过多，直接同步
                        LogUtil.w(TAG, "sync -> upload list not empty, retry too often, try sync...")
                    }
                }
                retrySyncCount = 0

                // 查询所有未同步成功的 Note
                val needSyncNotes = noteDao().queryAllNeedSyncNotes()
                LogUtil.i(TAG, "sync -> needSyncNotes = $needSyncNotes")
                if (needSyncNotes.isEmpty()) {
                    LogUtil.w(TAG, "sync -> no need_sync notes queried, return")
                    return@execute
                }
                // 遍历笔记并同步到服务端，本地刷新列表
                needSyncNotes.forEach { note ->
                    if (note.folder_id < 0) {
                        LogUtil.w(TAG, "folderId ${note.folder_id} < 0, break sync note")
                        return@forEach
                    }
                    // Each note runs in its own try, so one failing note does not stop the rest.
                    // Notes with a negative folder_id were already skipped.
                    try {
                        if (note.action_type == ActionType.CREATE.value) { // 新建笔记
                            startCreateNoteTask(
                                note,
                                tudouRouter,
                                unlock
                            )
                        } else { // 更新笔记
                            startUpdateNoteTask(
                                note,
                                tudouRouter,
                                unlock
                            )
                        }
                    } catch (e: Exception) {
                        LogUtil.w(TAG, "sync -> sync note ${note.note_id} error = $e")
                    }
                }
                sendSyncDataEvent() // 通知列表页更新
            } catch (e: Exception) {
                // 同步出错时忽略，等待下次同步
                LogUtil.w(TAG, "sync -> error = $e")
            }
        }
    }

    // 先同步笔记，再同步待处理的任务
    fun syncUp() {
        // sync() only queues its work, so startSyncPendingTudouTask runs on this thread while the
        // queued sync may still be running, not after it.
        LogUtil.i(TAG, "syncUp ->")
        // 先同步 note
        sync()
        // 同步任务
        startSyncPendingTudouTask()
    }

    // 遍历任务列表强制同步，无论当前是否能进行同步
    fun startSyncPendingTudouTask() {
        // The delay timer is cancelled because every pending note is about to be pushed now. Notes
        // are looked up on the calling thread, and each update runs as a separate ThreadPool job.
        // Rows whose note is missing are skipped.
        cancelSyncTaskTimer()
        // 重置所有任务的可同步时间
        taskSyncTimeDao().resetCanSyncTime()
        // 获取任务同步时间列表
        val taskList = taskSyncTimeDao().queryAll()
        LogUtil.i(TAG, "startSyncPendingTudouTask -> list = $taskList")
        if (taskList.isNullOrEmpty()) {
            return
        }
        taskList.forEach {
            val note = noteDao().queryById(it.wikiId)
            if (note != null) {
                ThreadPool.execute {
                    val tudouRouter = Injection.provideTudouRouter()
                    if (tudouRouter != null) {
                        LogUtil.i(TAG, "startSyncPendingTudouTask -> startUpdateNoteTask: noteId = ${note.note_id}")
                        SyncProxy.startUpdateNoteTask(note, tudouRouter, true)
                    }
                }
            }
        }
    }

    /**
     * Creates the note only in the local database and returns it. Sending it to the server is left
     * to sync.
     */
    fun createNote(
        note: INote?,
        config: NoteConfig?,
        isOnSync: Boolean = false
    ): ReturnData<Note> {
        LogUtil.i(TAG, "noteCreate")
        // Null arguments return code -1. Any throwable, including a null content, is turned into a
        // ReturnData carrying throwable.code().
        if (note == null || config == null) {
            LogUtil.w(
                TAG,
                "noteCreate -> return null, unexpected params: iNote = $note, config = $config"
            )
            return ReturnData(-1)
        }
        return try {
            // The default template id is used when it can be fetched; otherwise templateId stays 0
            // and creation continues.
            var templateId: Long = 0
            val getDefaultTemplateResult = TemplateManager.getDefaultTemplate()
            if (getDefaultTemplateResult.isOK()) {
                templateId = getDefaultTemplateResult.data.template_id
            } else {
                LogUtil.w(TAG, "noteCreate -> get default template failed")
            }

            // 入参中的文件夹 ID
            val folderId = config.folderId

            // 处理标题和内容
            val title = note.note.title
            val content = note.note.content!!.toNoteContent()

            val text = note.note.text

            // 笔记入口来源
            val fromType = config.fromType

            // 笔记来源Id
            val fromId = config.fromId

            val noteCreate = NoteCreate(
                folder_id = folderId,
                title = title,
                content = content,
                keywords = text,
                template_id = templateId,
                from_type = fromType,
                from_id = fromId
            )
            // The local instance built from NoteCreate is what sync later finds through
            // queryAllNeedSyncNotes.
            val note = Note.getLocalInstance(noteCreate) // 生成本地 note

            noteDao().insert(note)
            this.sendEvent("com.sellelor.wiki.noteCreateEvent",
                note.rd()
            ) // 通知云日志详情更新

            note.rd()

        } catch (throwable: Throwable) {
            LogUtil.w(TAG, "noteUpdate -> Throwable = $throwable")
            return ReturnData(throwable.code())
        }
    }

    /**
     * Saves the edited title, content and keywords locally and marks the note for sync. It returns
     * -1 when the note cannot be found either locally or on the server.
     */
    fun updateNote(iNote: INoteWithId?): ReturnData<Note> {
        LogUtil.i(TAG, "noteUpdate")
        if (iNote == null) {
            LogUtil.w(TAG, "noteUpdate -> return null, unexpect params: iNote = $iNote")
            return ReturnData(-1)
        }
        return try {
            // A negative id is treated as a local id and swapped for the server id when a mapping
            // exists. Without a mapping, the local id is kept.
            if (iNote.id < 0) { // 本地Id
                noteIdMapDao().queryByLocalId(iNote.id)?.let {
                    LogUtil.i(
                        TAG,
                        "updateNote -> update iNote.id from local ${iNote.id} to server ${it.server_note_id}"
                    )
                    iNote.id = it.server_note_id
                }
            }

            var modifiedNote: Note? = noteDao().queryById(iNote.id)
            if (modifiedNote == null) {
                // A note missing locally is fetched from the server, so it can be edited and saved
                // locally.
                val getNoteDetailResult =
                    NoteManager.getNoteDetailByNoteId(iNote.id, true)
                if (getNoteDetailResult.isOK()) {
                    modifiedNote = getNoteDetailResult.data
                }
            }
            if (modifiedNote == null) {
                return ReturnData(-1)
            }

            modifiedNote.title = iNote.note.title
            val content = iNote.note.content
            modifiedNote.content = content!!.toNoteContent()
            modifiedNote.keywords = iNote.note.text

            // A still-local note stays in create state so sync creates it. A pending move keeps
            // move state so the move is not lost. Everything else becomes an update.
            if (modifiedNote.isLocal()) {
                modifiedNote.setActionCreate() // 设为创建状态
            } else if (modifiedNote.action_type == ActionType.MOVE.value) {
                modifiedNote.setActionMove() // 更新移动状态
            } else {
                modifiedNote.setActionUpdate()
            }

            noteDao().insert(modifiedNote) // 插入到数据库
            this.sendEvent("com.sellelor.wiki.noteUpdateEvent",
                modifiedNote.rd()
            ) // 通知云日志详情更新

            modifiedNote.rd()

        } catch (throwable: Throwable) {
            LogUtil.w(TAG, "noteUpdate -> Throwable = $throwable")
            return ReturnData(throwable.code())
        }
    }

    // 创建任务
    fun createTask(iTask: ITask): ReturnData<TaskWithIdFromWikiBean> {
        // Only inserts the task locally. The returned bean carries the localId as its id, and sync
        // later replaces it with the server id.
        LogUtil.i(TAG, "createTask -> iTask = $iTask")
        SensorsTracker.trackCreateTask()

        // 数据插入
        val task = Task.getInstanceForCreate(iTask)
        val insertRtn = taskDao().insert(task)

        LogUtil.i(TAG, "createTask -> result = $insertRtn, task = $task")

        val taskFromWikiBean = TaskFromWikiBean(
            task.wikiId,
            task.executors,
            task.name ?: "",
            task.deadline
        )

        val taskWithIdFromWikiBean =
            TaskWithIdFromWikiBean(task.localId, task.encodeId ?: "", taskFromWikiBean)

        val rtn = taskWithIdFromWikiBean.rd()

        LogUtil.i(TAG, "createTask -> return rd = $rtn")

        return rtn
    }

    // 删除任务
    fun deleteTask(iTaskWithId: ITaskWithId): ReturnData<Boolean> {
        // There are four outcomes. An existing row with a server id is marked action -1 and NOT
        // synced. An existing row without one is deleted outright. No row but a positive id
        // creates a placeholder row marked for deletion. No row and a non-positive id does
        // nothing. All four return true.
        val actualTaskId = iTaskWithId.id
        var localTask: Task? = taskDao().queryByLocalOrRemoteTaskId(actualTaskId) // 根据列表返回 ID 进行查询
        LogUtil.i(TAG, "deleteTask -> localTask = $localTask")
        if (localTask == null) {
            if (actualTaskId > 0L) { // 已同步的任务删除
                localTask = Task().apply {
                    val originTask = iTaskWithId
                    id = actualTaskId
                    // The placeholder gets a timestamp as its localId, because it was never
                    // created locally.
                    localId = System.currentTimeMillis()
                    name = originTask.content
                    deadline = originTask.deathline
                    executors = originTask.users?.map { TaskExecutorBean(it.id, null) }
                        ?: emptyList()
                    // 设置为未同步，等待删除
                    syncState = SyncState.NOT.value
                    action = -1
                    modifiedTime = System.currentTimeMillis()
                }
            } else {
                LogUtil.i(TAG, "deleteTask -> taskId <=0,  $localTask")
                return true.rd()
            }
        } else {
            if (localTask.id > 0L) { // 已同步的任务
                // 设置为未同步，等待删除
                localTask.syncState = SyncState.NOT.value
                localTask.action = -1
                localTask.modifiedTime = System.currentTimeMillis()
            } else { // 未同步的任务
                taskDao().deleteByLocalOrRemoteTaskId(actualTaskId)
                LogUtil.i(TAG, "deleteTask -> localTask.id <=0,  $localTask")
                return true.rd()
            }
        }
        taskDao().insert(localTask)
        LogUtil.i(TAG, "deleteTask -> final localTask = $localTask")
        return true.rd()
    }

    // 更新任务
    fun updateTask(iTaskWithId: ITaskWithId): ReturnData<TaskWithIdFromWikiBean> {
        LogUtil.i(TAG, "updateTask -> iTaskWithId = $iTaskWithId")
        // Records a task edit locally, and for updates (action 2) schedules a note sync about 30
        // seconds later. It returns the input converted to a bean rather than the saved row.
        var localTask =
            taskDao().queryByLocalOrRemoteTaskId(iTaskWithId.id)
        LogUtil.w(TAG, "updateTask -> localTask = null, will insert into DB")

        if (localTask == null) { // 之前不存在这个任务
            localTask = Task()
            // A positive id is taken as a server id and a timestamp becomes the localId. Otherwise
            // the id itself is stored as the localId. A positive wikiId is a server note id;
            // otherwise it goes to localWikiId.
            if (iTaskWithId.id > 0L) {
                localTask.id = iTaskWithId.id
                localTask.encodeId = iTaskWithId.encodeId
                localTask.localId = System.currentTimeMillis()
            } else {
                localTask.localId = iTaskWithId.id
            }
            if (iTaskWithId.wikiId > 0L) {
                localTask.wikiId = iTaskWithId.wikiId
            } else {
                localTask.localWikiId = iTaskWithId.wikiId
            }
            localTask.action = 2 // 标记为待更新
        } else { // 之前存在这个任务，已创建 || 未创建，本地已对任务进行编辑
            if (localTask.id > 0L) { // 已创建的任务
                // 强制认定为已创建，等待同步更新
                localTask.action = 2
            } else { // 未创建的任务
                // For a task not yet created, action becomes 1 only when both the stored and the
                // incoming executor lists are empty. Otherwise its previous action is kept.
                if (localTask.executors.isEmpty() && iTaskWithId.users.isNullOrEmpty()) { // 执行者为空，且回调信息中执行者为空，标记为待创建
                    localTask.action = 1
                }
            }
        }
        // Executors, name, deadline and modification time are overwritten from the input in every
        // branch, and the row is marked NOT synced.
        localTask.executors =
            iTaskWithId.users?.map { TaskExecutorBean(it.id, null) } ?: emptyList()
        localTask.name = iTaskWithId.content
        localTask.deadline = iTaskWithId.deathline
        localTask.modifiedTime = System.currentTimeMillis()
        localTask.syncState = SyncState.NOT.value

        taskDao().insert(localTask)

        if (localTask.action == 2) { // 设置任务为更新状态时，需要设置 can_sync_task_time
            var noteRemoteId = localTask.wikiId
            // A non-positive wikiId is resolved through the id map, trying wikiId first and then
            // localWikiId, to reach the server note id.
            if (noteRemoteId <= 0L) {
                val noteIdMap = noteIdMapDao().queryById(noteRemoteId)
                    ?: noteIdMapDao().queryById(localTask.localWikiId)
                if (noteIdMap != null) {
                    noteRemoteId = noteIdMap.server_note_id
                }
            }
            val note = noteDao().queryById(noteRemoteId)
            if (note != null) {
                // 当前任务对应的笔记和上一次的不同时，立即同步之前等待的任务
                if (lastUpdateNoteId > 0L && lastUpdateNoteId != noteRemoteId) {
                    LogUtil.w(TAG, "syncTaskTimer -> lastUpdateNoteId $lastUpdateNoteId != noteRemoteId $noteRemoteId startSyncPendingTudouTask ->")
                    startSyncPendingTudouTask()
                }
                lastUpdateNoteId = noteRemoteId

                // The note is held back until now + 30000 ms. startUpdateNoteTask checks this row
                // before sending task updates.
                val canSyncTaskTime = System.currentTimeMillis() + TASK_SYNC_DELAY_TIMES
                taskSyncTimeDao().insert(
                    TaskSyncTime(
                        wikiId = note.note_id,
                        canSyncTaskTime = canSyncTaskTime
                    )
                )
                // 定时任务
                try {
                    // Each call replaces the shared timer, so only the latest note's delayed sync
                    // stays scheduled. When it fires, it re-reads the note and runs
                    // startUpdateNoteTask on ThreadPool.
                    cancelSyncTaskTimer()
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            ThreadPool.execute {
                                val note = noteDao().queryById(noteRemoteId)
                                if (note != null) {
                                    val router = Injection.provideTudouRouter()
                                    if (router != null) {
                                        LogUtil.i(TAG, "syncTaskTimer -> time up, start sync task...")
                                        SyncProxy.startUpdateNoteTask(note, router, true)
                                    }
                                }
                            }
                        }

                    }, TASK_SYNC_DELAY_TIMES)
                    syncTaskTimer = timer
                } catch (e: Exception) {
                    LogUtil.w(TAG, "syncTaskTimer -> $e")
                }

                LogUtil.i(
                    TAG,
                    "update can_sync_task_time = $canSyncTaskTime, noteId =${note.note_id}"
                )
            }
        }
        LogUtil.i(TAG, "updateTask -> localTask = $localTask")
        val rtn = iTaskWithId.toTaskWithIdFromWikiBean().rd()
        LogUtil.i(TAG, "updateTask -> return rd = $rtn")
        return rtn
    }

    // 处理资源文件上传
    fun uploadFile(localPath: String) {
        // The upload is handed to the host router. Nothing happens when no host router is
        // provided.
        Injection.provideHostRouter()?.fsUploadForWiki(localPath)
    }
}
