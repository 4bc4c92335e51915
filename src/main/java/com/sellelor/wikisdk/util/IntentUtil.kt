/*
 * Builds and fires Intents that open the note screens (detail, create, list, move-to-folder,
 * notices, search, image viewer, folder chooser for meeting minutes), plus the phone dialer and an
 * external audio player. Most methods just put extras under string keys that the target Activity
 * must read back with the same names. The share-based showNoteDetailUI overload is the exception:
 * it loads the note on an IO thread, falls back to a lookup by note id, and back on the main
 * thread either shows a limit dialog or calls the Note overload. The object keeps no state beyond
 * its log tag.
 */
package com.sellelor.wikisdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.sellelor.common.baselib_tmp.util.CustomActivityHelper
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.base.isLocalPath
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.ui.main.NoteListActivity
import com.sellelor.wikisdk.ui.note.NoteConfig
import com.sellelor.wikisdk.ui.note.NoteDetailActivity
import com.sellelor.wikisdk.ui.note.ViewImageActivity
import com.sellelor.wikisdk.ui.notice.NoticeActivity
import com.sellelor.wikisdk.ui.search.SearchActivity
import com.sellelor.wikisdk.ui.selectfolder.ChooseFolderActivity
import com.sellelor.wikisdk.ui.selectfolder.SelectFolderActivity
import com.sellelor.wikiservice.bean.MinutesCreatedSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * note相关的Activity的跳转方法
 *
 */
object IntentUtil {
    private const val TAG = "IntentUtil"

    /**
     * 跳转到NoteDetailActivity界面
     */
    fun showNoteDetailUI(context: Context, note: Note, fromOutside: Boolean = false) {
        val intent = Intent(context, NoteDetailActivity::class.java)
        intent.putExtra("EXTRA_NOTE", note)
        intent.putExtra("EXTRA_NOTE_FROM_OUTSIDE", fromOutside)
        context.startActivity(intent)
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and never places the call; a failure such as no app
     * handling tel: URIs is logged and swallowed.
     */
    fun callNumber(context: Context, number: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.w(TAG, "callNumber -> $e")
        }
    }

    fun playAudio(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        var dataUri: Uri?
        if (path.isLocalPath()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val audioFile = File(path)
                // This authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                val authority = "${context.packageName}.FileReceiveActivity.fileprovider"
                // Lets the receiving player read the content URI without holding storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                dataUri = FileProvider.getUriForFile(context, authority, audioFile)
            } else {
                dataUri = Uri.parse("file://$path")
            }
        } else {
            dataUri = Uri.parse(path)
        }
        // Sets both data and type in one call, because setData and setType each clear the other.
        intent.setDataAndType(dataUri, "audio/*")
        context.startActivity(intent)
    }

    /**
     * 跳转到选择目录页面（从会议创建纪要）
     * @param createdSource 纪要创建来源
     * @param context 上下文环境
     * @param eventId 会议ID
     * @param eventName 会议主题
     * @param eventStartTime 会议开始时间
     */
    fun showChooseFolderFromConfUI(createdSource: MinutesCreatedSource, context: Context, eventId: Long, eventName: String?, eventStartTime: Long) {
        // Inside run, the bare calls act on the new Intent, which is also started as this.
        Intent().run {
            setClass(context, ChooseFolderActivity::class.java)
            putExtra("EXTRA_CREATE_RESOURCE", createdSource)
            putExtra("EXTRA_EVENT_ID", eventId)
            putExtra("EXTRA_EVENT_NAME", eventName)
            putExtra("EXTRA_EVENT_START_TIME", eventStartTime)
            context.startActivity(this)
        }
    }

    /**
     * 跳转到引导页面
     *
     */
    fun showGuideUI(context: Context) {
        CustomActivityHelper.showNewGuide(context, 1, R.drawable.wk_first_use_ic, R.string.wk_first_use_tip)
    }

    /**
     * 跳转到NoteDetailActivity界面，并且处于创建模式
     */
    fun showNoteCreateUI(context: Context, folder: Folder) {
        // Create mode reuses NoteDetailActivity with the same config extra key as the NoteConfig
        // overload, so both paths are read identically.
        val config = NoteConfig()
        config.createMode = true
        config.folderId = folder.folder_id

        val intent = Intent(context, NoteDetailActivity::class.java).apply {
            putExtra("EXTRA_NOTE_CREATE_CONFIG", config)
        }
        context.startActivity(intent)
    }

    /**
     * 跳转到NoteListActivity界面
     *
     * @param context 上下文环境
     * @param folder 笔记本实例
     */
    fun showNoteListUI(context: Context, folder: Folder) {
        val intent = Intent(context, NoteListActivity::class.java).apply {
            putExtra("EXTRA_FOLDER", folder)
        }
        context.startActivity(intent)
    }

    /**
     * 跳转到笔记移动界面
     *
     * @param context 上下文环境
     * @param oldFolderId 老的文件夹id
     * @param noteId 笔记id
     */
    fun showNoteMoveUI(context: Context, oldFolderId: Long, noteId: Long) {
        val intent = Intent(context, SelectFolderActivity::class.java).apply {
            putExtra("EXTRA_FOLDER_ID", oldFolderId)
            putExtra("EXTRA_NOTE_ID", noteId)
        }

        context.startActivity(intent)
    }

    /**
     * 跳转到通知列表界面
     */
    fun showNoticeUI(context: Context) {
        val intent = Intent(context, NoticeActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转到搜索界面
     */
    fun showSearchUI(context: Context) {
        val intent = Intent(context, SearchActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 跳转到笔记图片查看界面
     */
    fun showViewImageUI(context: Context, url: String) {
        val intent = Intent(context, ViewImageActivity::class.java)
        // The URL is stored under the key "data", not an EXTRA_ name, so ViewImageActivity must
        // read that key.
        intent.putExtra("data", url)
        context.startActivity(intent)
    }

    /**
     * 跳转到NoteDetailActivity界面
     *
     * @param context 上下文环境
     * @param config 笔记配置信息
     */
    fun showNoteDetailUI(context: Context, config: NoteConfig) {
        val intent = Intent(context, NoteDetailActivity::class.java)
        intent.putExtra("EXTRA_NOTE_CREATE_CONFIG", config)
        context.startActivity(intent)
    }

    /**
     * 查看分享笔记的详情，取分享详情失败时按笔记id获取
     */
    fun showNoteDetailUI(activity: Activity, noteId: Long, shareCode: String?, taskId: Long) {
        // A throwable from either fetch inside create reaches the error callback and is only
        // logged; the emitter sends one value and never completes.
        Observable.create<ReturnData<Note>> { e ->
            val result1 = NoteManager.getNoteDetailByShare(noteId, taskId, shareCode ?: "")
            // The note-id lookup runs only when the share lookup reports an error; otherwise the
            // share result is kept.
            val result2 = if (result1.isErr()) NoteManager.getNoteDetailByNoteId(noteId, false) else result1
            e.onNext(result2)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (ViewUtil.isActivityDead(activity)) {
                        LogUtil.w(TAG, "showNoteDetailUI -> activity is destroyed, return")
                        return@subscribe
                    }

                    if (result.isOK()) {
                        // The !! assumes an OK result always carries a note; over-limit notes get
                        // a dialog instead of the detail screen.
                        if (result.data!!.isOverLimit()) {
                            LogUtil.w(TAG, "showNoteDetailUI -> note ${result.data.note_id} is overlimit")
                            DialogUtil.showNoteLimitAlertDialog(activity.fragmentManager)
                        } else {
                            // Marks the note as opened from outside, which the Note overload
                            // forwards as EXTRA_NOTE_FROM_OUTSIDE.
                            showNoteDetailUI(activity, result.data, true)
                        }
                    } else {
                        // Any non-OK result, including a failed fallback, is reported only by its
                        // code.
                        ErrHandler.handle(result.code)
                    }
                }, { t -> LogUtil.w(TAG, "showNoteDetailUI -> throwable: $t") })
    }
}
