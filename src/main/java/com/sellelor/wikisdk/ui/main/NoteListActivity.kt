/*
 * Shows the notes of one folder, taken from the launching intent, as a list, and keeps that list
 * current by reloading it when broadcast events arrive. onCreate builds the title bar, the list
 * and the add buttons, registers a receiver for the actions supplied by Injection, then calls
 * initData. initData queries NoteManager on a background thread and posts the result to
 * NoteListAdapter on the UI thread. The receiver reruns initData after successful note, sync,
 * folder-update and folder-delete events, and sends the error code of failed note and folder
 * events to handleErr. Row taps and long presses come back through adapter callbacks, where an
 * over-limit note gets an alert instead of the detail screen or the action dialog.
 */
package com.sellelor.wikisdk.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib_tmp.ui.TitleBar
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.base.ReturnData
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.core.remote.FolderNoteDeleteIds
import com.sellelor.wikisdk.ui.base.BaseActivity
import com.sellelor.wikisdk.ui.base.deleteNote
import com.sellelor.wikisdk.ui.base.showCreateNoteDialog
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.DialogUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 笔记列表按层级显示
 */
class NoteListActivity : BaseActivity() {

    /**
     * Read once on first access, during initView in onCreate, and cast to Folder. The same
     * instance is kept afterwards, so the rename done in the folder-update branch changes what
     * later reads see.
     */
    private val parentFolder by lazy { intent.getSerializableExtra("EXTRA_FOLDER") as Folder }
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The payload is read before the action switch. Each branch safe-casts it to
            // ReturnData and returns silently when it is missing or has another type.
            val data = intent?.getSerializableExtra("extra_data")

            when (intent?.action) {
                "com.sellelor.wiki.noteMoveEvent",
                "com.sellelor.wiki.noteUpdateEvent",
                "com.sellelor.wiki.noteCreateEvent" -> {
                    // Move, update and create share one path. A failure goes to handleErr with its
                    // code, and a success resets the list to position 0 and reloads.
                    val noteEvent = data as? ReturnData<*> ?: return
                    LogUtil.i(TAG, "onEvent -> note event -> initData")
                    if (noteEvent.isOK()) {
                        findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
                        initData()
                    } else {
                        handleErr(noteEvent.code)
                    }
                }

                "com.sellelor.wiki.syncDataEvent" -> {
                    // A failed sync event is ignored here, unlike the other branches, so no error
                    // is reported for it.
                    val syncDataEvent = data as? ReturnData<*> ?: return
                    if (syncDataEvent.isOK()) {
                        LogUtil.d(TAG, "onEvent -> syncDataEvent -> execute init data")
                        initData()
                    }
                }

                "com.sellelor.wiki.folderUpdateEvent" -> {
                    val folderUpdateEvent = data as? ReturnData<*> ?: return
                    LogUtil.i(TAG, "onEvent -> folderUpdateEvent -> initData")
                    if (folderUpdateEvent.isOK()) {
                        // Folder id 0 is never matched, so only a real folder gets its title
                        // refreshed. folder_name is copied onto the cached folder before the title
                        // is set again from name.
                        if (parentFolder.folder_id != 0L && (folderUpdateEvent.data as Folder).folder_id == parentFolder.folder_id) {
                            parentFolder.folder_name = (folderUpdateEvent.data as Folder).folder_name
                            findViewById<TitleBar>(R.id.title_bar).setTitle(parentFolder.name)
                        }
                        initData()
                    } else {
                        handleErr(folderUpdateEvent.code)
                    }
                }

                "com.sellelor.wiki.folderNoteDeleteEvent" -> {
                    val folderNoteDeleteEvent = data as? ReturnData<*> ?: return
                    LogUtil.i(TAG, "onEvent -> folderNoteDeleteEvent -> initData")
                    if (folderNoteDeleteEvent.isOK()) {
                        initData()
                        // The list reloads even when the current folder is among the deleted ones,
                        // and finish follows. For example, folderIds [5, 9] with parent folder 9
                        // reloads and then closes this screen.
                        if (parentFolder.folder_id != 0L
                                && (folderNoteDeleteEvent.data as FolderNoteDeleteIds).folderIds.contains(parentFolder.folder_id)
                        ) {
                            LogUtil.i(TAG, "onEvent -> folderNoteDeleteEvent -> finish activity, cur parent folder " +
                                    "${parentFolder.folder_id} is deleted")
                            finish()
                        }
                    } else {
                        handleErr(folderNoteDeleteEvent.code)
                    }
                }
            }
        }
    }

    /**
     * Assigned in initRV, which runs before registerReceiver and initData, so neither a broadcast
     * nor the async callback sees it unset.
     */
    private lateinit var adapter: NoteListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.wk_activity_note_list)

        // initView must come first because both the receiver's handlers and initData's callback
        // use the adapter and the title bar it sets up.
        initView()
        registerReceiver()
        initData()
    }

    override fun onDestroy() {
        // Unregistering before super means no broadcast handler runs against a destroyed activity.
        unregisterReceiver()
        super.onDestroy()
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.title_bar).let {
            it.setTitle(parentFolder.name)
            // The indicator stays until the first initData result reaches the UI thread, where it
            // is hidden on both success and error.
            it.showLoading()
        }
        initRV()

        // The button and the add icon open the same create dialog for this folder, and the click
        // is reported to the tracker afterwards.
        findViewById<View>(R.id.btn_new_note).setOnClickListener { v ->
            showCreateNoteDialog(parentFolder)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<ImageView>(R.id.iv_add_note).setOnClickListener { v ->
            showCreateNoteDialog(parentFolder)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun registerReceiver() {
        BroadcastUtil.registerReceiver(receiver, IntentFilter().apply {
            // The filter's actions come from Injection, not from the strings matched in onReceive.
            // An action missing from that list never arrives, and a listed action without a branch
            // is ignored.
            for (action in Injection.provideNoteListReceiverActions()) {
                addAction(action)
            }
        })
    }

    private fun unregisterReceiver() {
        BroadcastUtil.unregisterReceiver(receiver)
    }

    private fun initData() {
        doAsync {
            // Both NoteManager calls run off the main thread in this order, and only the second
            // call's result is used.
            NoteManager.queryUltralimitTime()
            val result = NoteManager.getNotesByFolderId(parentFolder.folder_id)

            uiThread {
                findViewById<TitleBar>(R.id.title_bar).hideLoading()

                // Null data is treated as an error and leaves the list and page state unchanged.
                // An empty list counts as success, so zero notes gives updatePage(true) and the
                // empty page.
                if (result.data != null) {
                    adapter.submitList(result.data)
                    updatePage(result.data!!.isEmpty())
                } else {
                    handleErr(result.code)
                }
            }
        }
    }

    private fun initRV() {
        // Both callbacks log the note and then forward it to the matching handler below.
        adapter = NoteListAdapter(
            onNoteClick = { note ->
                LogUtil.i(TAG, "onNoteClick -> $note")
                onNoteClick(note)
            },
            onNoteLongClick = { note ->
                LogUtil.i(TAG, "onNoteLongClick -> $note")
                onNoteLongClick(note)
            }
        )
        findViewById<RecyclerView>(R.id.rv).apply {
            adapter = this@NoteListActivity.adapter
            layoutManager = LinearLayoutManager(this@NoteListActivity)
        }
    }

    private fun onNoteClick(note: Note) {
        // An over-limit note cannot be opened and shows the limit alert instead.
        if (note.isOverLimit()) {
            LogUtil.w(TAG, "note ${note.title}, id = ${note.note_id} is overlimit, show alert dialog")
            DialogUtil.showNoteLimitAlertDialog(fragmentManager)
        } else {
            IntentUtil.showNoteDetailUI(this, note)
        }
    }

    private fun onNoteLongClick(note: Note) {
        // The same over-limit gate applies to the long-press menu.
        if (note.isOverLimit()) {
            LogUtil.w(TAG, "onNoteLongClick -> note ${note.title}, id = ${note.note_id} is overlimit, show alert dialog")
            DialogUtil.showNoteLimitAlertDialog(fragmentManager)
        } else {
            showNoteLongClickDialog(note)
        }
    }

    private fun showNoteLongClickDialog(note: Note) {
        // The list is move, then share unless the note is of share type, then delete in strawberry
        // colour. A shared note therefore gets two items.
        val items = mutableListOf<DialogHelper.Item>().apply {
            add(DialogHelper.Item(text = getString(R.string.wk_item_move)))
            if (!note.isTypeShare()) {
                add(DialogHelper.Item(text = getString(R.string.wk_item_share)))
            }
            add(DialogHelper.Item(text = getString(R.string.wk_item_del), color = R.color.bl_strawberry))
        }

        DialogHelper.showItemsDialog(
            fragmentManager, items, "", false, object : DialogHelper.OnItemConfirmListener {
                override fun onConfirm(which: Int, text: String) {
                    // Items are matched by their shown text rather than by which, because the
                    // index shifts when share is left out: for a shared note, delete is at index 1
                    // instead of 2.
                    when (text) {
                        getString(R.string.wk_item_move) -> {
                            IntentUtil.showNoteMoveUI(this@NoteListActivity, note.folder_id, note.note_id)
                        }
                        getString(R.string.wk_item_share) -> {
                            // When provideHostRouter returns null, choosing share does nothing.
                            Injection.provideHostRouter()?.showShareNoteUI(
                                this@NoteListActivity, note.note_id, note.eventId)
                        }
                        getString(R.string.wk_item_del) -> {
                            deleteNote(note)
                        }
                    }
                }
            })
    }

    /**
     * 更新界面
     */
    internal fun updatePage(isEmpty: Boolean) {
        // Receives whether the latest query returned no notes.
        if (isEmpty) {
            showEmptyPage()
        } else {
            showContentPage()
        }
    }
}
