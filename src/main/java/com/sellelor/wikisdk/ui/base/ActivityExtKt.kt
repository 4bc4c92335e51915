/*
 * Extension functions on activities that turn folder and note actions into dialogs and popup
 * menus: renaming, creating and deleting folders, starting a note from a recommended conference,
 * moving or deleting notes, requesting recording permissions and filling the note detail title
 * bar. Each function builds a dialog with DialogHelper or PopupWindowHelper. Its confirm callback
 * then hands the change to FolderManager or NoteManager, or opens a screen through IntentUtil.
 * Lookups that may block run in doAsync or ThreadPool, and any UI change goes back through
 * uiThread. Menu choices are matched by comparing the returned text with the same string resources
 * used to build the items, so those labels must stay distinct.
 */
package com.sellelor.wikisdk.ui.base

import android.Manifest
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import com.sellelor.common.baselib_tmp.router.conference.bean.ConferenceBean
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.common.baselib_tmp.widget.Menu
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.SensorsTracker
import com.sellelor.wikisdk.core.ExtManager
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.ui.note.NoteConfig
import com.sellelor.wikisdk.ui.note.NoteDetailActivity
import com.sellelor.wikisdk.ui.view.NoteDetailTitleBar
import com.sellelor.wikisdk.util.DialogUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import com.sellelor.wikisdk.util.PermissionUtil
import com.sellelor.wikisdk.util.ThreadPool
import com.sellelor.wikiservice.bean.MinutesCreatedSource

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Opens an input dialog prefilled with the folder's current folder_name, or empty text when that
 * is null, and saves the new name when confirmed.
 */
fun <T : FragmentActivity> T.showRenameFolderDialog(folder: Folder) {
    DialogHelper.showInputTextDialog(fragmentManager, getString(R.string.wk_rename_zone),
            getString(R.string.wk_create_zone_hint), folder.folder_name ?: "", 20,
            true, object : DialogHelper.OnInputTextConfirmListener {
        override fun onConfirm(inputText: String) {
            // The update runs on ThreadPool only for non-empty input that differs from
            // folder.name. It passes the folder's existing sort_num, so only the name changes.
            if (inputText.isNotEmpty() && folder.name != inputText) ThreadPool.execute { FolderManager.updateFolder(folder.folder_id, folder.sort_num, inputText) }
        }
    }, object : DialogHelper.OnDialogCancelListener {
        override fun onCancel() {}
    })
}

/**
 * First checks in the background whether another note may be created. If not, it shows the limit
 * alert. If there are no recommended conferences, it opens note creation directly; otherwise it
 * offers a choice list.
 */
fun <T : FragmentActivity> T.showCreateNoteDialog(folder: Folder, fromMainPage: Boolean = false) {
    doAsync {
        if (NoteManager.canCreateNote()) {
            val confList = ExtManager.queryRecommendedConferences()
            uiThread {
                LogUtil.i(this.javaClass.simpleName, "showCreateNoteDialog -> confList = $confList")
                if (confList.isEmpty()) {
                    // From the main page, the folder's note list is started first, then the create
                    // screen.
                    if (fromMainPage) IntentUtil.showNoteListUI(this@showCreateNoteDialog, folder)
                    IntentUtil.showNoteCreateUI(this@showCreateNoteDialog, folder)
                    // The false argument records that no conference was chosen, since none was
                    // offered.
                    SensorsTracker.trackCreateMinutes(
                        if (fromMainPage) MinutesCreatedSource.TITLE_BAR else MinutesCreatedSource.CREATE_BUTTON,
                        false, folder.isUnGroupedFolder())
                    return@uiThread
                }

                // Items follow confList order, and the "other note" entry is appended last. With
                // two conferences, indices 0 and 1 are conferences and index 2 is the other-note
                // entry.
                val items = arrayListOf<DialogHelper.Item>()
                confList.forEach {
                    items.add(DialogHelper.Item(text = it.eventTitle ?: ""))
                }
                items.add(DialogHelper.Item(text = getString(R.string.wk_other_note)))
                showRecommendToNoteDialog(folder, items, confList, fromMainPage)
            }
        } else {
            uiThread {
                LogUtil.i(this.javaClass.simpleName, "showCreateNoteDialog -> failed, show limit alert dialog")
                DialogUtil.showNoteLimitAlertDialog(fragmentManager)
            }
        }
    }
}

fun <T : FragmentActivity> T.showRecommendToNoteDialog(folder: Folder,
                                        items: List<DialogHelper.Item>, confList: List<ConferenceBean>,
                                        fromMainPage: Boolean = false) {
    DialogHelper.showItemsDialog(fragmentManager, items, getString(R.string.wk_recommand_to_note), false,
            object : DialogHelper.OnItemConfirmListener {
        override fun onConfirm(index: Int, content: String) {
            if (fromMainPage) IntentUtil.showNoteListUI(this@showRecommendToNoteDialog, folder)
            var selectedConf = false
            // An index inside confList selects that conference. Anything else falls back to
            // matching the item text against the other-note label.
            if (index in 0 until confList.size) {
                val conf = confList[index]
                LogUtil.i(this.javaClass.simpleName, "showRecommendToNoteDialog -> mConference =  $conf")
                // A recurrent conference keys the note by event id plus start time, so each
                // occurrence gets its own note. For eventId 42 and startTime 1700 the key is
                // "42|1700", and a non-recurrent one gives "42|0".
                val recurrenceStart = if (conf.isRecurrent) conf.startTime else 0L
                val noteConfig = NoteConfig().apply {
                    folderId = folder.folder_id
                    setConf("${conf.eventId}|$recurrenceStart", conf.eventTitle)
                }
                IntentUtil.showNoteDetailUI(this@showRecommendToNoteDialog, noteConfig)
                selectedConf = true
            } else if (content == getString(R.string.wk_other_note)) {
                LogUtil.i(this.javaClass.simpleName, "showRecommendToNoteDialog -> create other note")
                IntentUtil.showNoteCreateUI(this@showRecommendToNoteDialog, folder)
            }
            // Tracking runs on every confirm. selectedConf is true only when a conference item was
            // picked.
            SensorsTracker.trackCreateMinutes(
                if (fromMainPage) MinutesCreatedSource.TITLE_BAR else MinutesCreatedSource.CREATE_BUTTON,
                selectedConf, folder.isUnGroupedFolder())
        }
    })
}

fun <T : FragmentActivity> T.showFolderLongClickDialog(folder: Folder) {
    // The ungrouped folder offers only delete; every other folder offers rename and delete.
    val items = if (folder.isUnGroupedFolder()) listOf(DialogHelper.Item(text = getString(R.string.wk_item_del),
            color = R.color.bl_strawberry)) else {
        val item = arrayOf(DialogHelper.Item(text = getString(R.string.wk_item_rename)),
                DialogHelper.Item(text = getString(R.string.wk_item_del), color = R.color.bl_strawberry))
        item.asList()
    }

    DialogHelper.showItemsDialog(fragmentManager, items, "", false, object : DialogHelper.OnItemConfirmListener {
        override fun onConfirm(index: Int, content: String) {
            // Choices are matched by label text rather than index, because the two lists put
            // delete at different positions.
            if (content == getString(R.string.wk_item_rename)) showRenameFolderDialog(folder)
            else if (content == getString(R.string.wk_item_del)) FolderManager.delete(1, folder.folder_id)
        }
    })
}

/**
 * Requests audio and storage together. RxPermissions emits true only when every requested
 * permission is granted, and only then does action run.
 */
fun <T : NoteDetailActivity> T.attemptAudioRecord(action: () -> Unit) {
    RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ granted: Boolean ->
                if (granted) {
                    LogUtil.i(TAG, "attemptAudioRecord -> req permissions success, start record")
                    action()
                } else {
                    // On denial, the missing permission is found by checking audio first, so at
                    // most one denial toast appears even if both were refused.
                    if (!PermissionUtil.checkRecordAudio()) {
                        LogUtil.w(TAG, "attemptAudioRecord -> req audio rec permission failed")
                        PermissionUtil.showDeniedToast(3)
                    } else if (!PermissionUtil.checkStorage()) {
                        LogUtil.w(TAG, "attemptAudioRecord -> req sd permission failed")
                        PermissionUtil.showDeniedToast(7)
                    }
                }
            }, {
                // An error from the permission stream is only logged; action is not run.
                LogUtil.w(TAG, "attemptAudioRecord -> req permission -> $it")
            })
}

fun <T : NoteDetailActivity> T.showMorePop(note: Note, popAnchor: View) {
    val menuList = arrayListOf<Menu>()
    // The chat entry needs an event id above 0. For share notes, the host router decides whether
    // the conference includes the current user; other notes use hasPublishedToConf.
    val isInChat = note.eventId > 0 && if (note.isTypeShare()) Injection.provideHostRouter()?.confIfContainsMe(
            note.eventId)!! else hasPublishedToConf()
    if (isInChat) menuList.add(Menu(getString(R.string.wk_item_chat)))
    menuList.add(Menu(getString(R.string.wk_item_move)))
    menuList.add(Menu(getString(R.string.wk_item_del), R.color.bl_strawberry))
    PopupWindowHelper.showCustomMenu(this, menuList,
            object : PopupWindowHelper.IDialogResultListener<String> {
                override fun onDataResult(result: String?) {
                    // The result is compared with the same resource strings used to build
                    // menuList. A null or unmatched result does nothing.
                    when (result) {
                        getString(R.string.wk_item_move) -> IntentUtil.showNoteMoveUI(this@showMorePop,
                                note.folder_id, note.note_id)
                        getString(R.string.wk_item_del) -> deleteNote(note)
                        getString(R.string.wk_item_chat) ->
                            Injection.provideHostRouter()?.openConfChatRoom(this@showMorePop, note.eventId)
                    }
                }
            }, popAnchor)
}

/**
 * Share notes use type 3 and their own warning text; other notes use type 2. NoteManager.delete
 * runs only after the user confirms.
 */
fun <T : BaseActivity> T.deleteNote(note: Note) {
    val noteType = if (note.isTypeShare()) 3 else 2
    val message = getString(if (note.isTypeShare()) R.string.wk_share_note_del_hint else
        R.string.wk_note_del_hint)
    DialogHelper.alert(fragmentManager, null, message, true,
            DialogHelper.Styles(getString(R.string.wk_cancel),
                    R.color.bl_clear_blue),
            DialogHelper.Styles(getString(R.string.wk_del),
                    R.color.bl_strawberry),
            object : DialogHelper.OnDialogCancelListener {
                override fun onCancel() {}
            },
            object : DialogHelper.OnDialogConfirmListener {
                override fun onConfirm() {
                    NoteManager.delete(noteType, note.note_id)
                }
            })
}

fun <T : NoteDetailActivity> T.renderTitleBarActionButtons(titleBar: NoteDetailTitleBar, note: Note) {
    // The conference button is hidden once the note has been published to a conference.
    if (hasPublishedToConf()) {
        titleBar.hideTvConf()
    } else {
        titleBar.showTvConf()
    }

    // Share notes get only the more button, and only when the note already exists in the local
    // database. Otherwise no right button is set.
    if (note.isTypeShare()) {
        // The database check runs in the background; the title bar is updated on the UI thread.
        doAsync {
            if (NoteManager.isExistInDB(note)) {
                uiThread {
                    titleBar.setRightIcon(R.drawable.wk_title_bar_more_ic).setRightClickListener {
                        // The limit is checked at click time, so an over-limit note shows the
                        // alert instead of the menu.
                        if (note.isOverLimit()) {
                            LogUtil.w(TAG, "showMorePop -> failed, limit alert")
                            DialogUtil.showNoteLimitAlertDialog(fragmentManager)
                        } else {
                            showMorePop(note, titleBar.popAnchor)
                        }
                    }
                }
            } else {
                LogUtil.w(TAG, "renderTitleBarActionButtons -> no buttons, note is not in DB")
            }
        }
    } else {
        // Non-share notes get more and share icons. The two click listeners are given in the same
        // order as the icons.
        titleBar.setRightIcon(
            R.drawable.wk_title_bar_more_ic,
            R.drawable.wk_title_bar_share_ic
        ).setRightClickListener(
            { showMorePop(note, titleBar.popAnchor) },
            {
                Injection.provideHostRouter()?.showShareNoteUI(this, note.note_id,
                    note.eventId)
            })
    }
}

// TODO 判断分组名是否合法
fun <T : FragmentActivity> T.showCreateFolderDialog() {
    DialogHelper.showInputTextDialog(fragmentManager,
            getString(R.string.wk_create_zone_title),
            getString(R.string.wk_create_zone_hint), "", 20, true,
            object : DialogHelper.OnInputTextConfirmListener {
                override fun onConfirm(inputText: String) {
                    // Empty input falls back to the dialog's title string as the folder name, so
                    // confirming without typing still creates a folder.
                    FolderManager.createFolder(if (inputText.isEmpty()) getString(R.string.wk_create_zone_title)
                    else inputText)
                }
            },
            object : DialogHelper.OnDialogCancelListener {
                override fun onCancel() {}
            })
}
