/*
 * Lets the user pick a destination folder for a note and moves the note there. onCreate reads the
 * current folder id and note id from the intent, builds the list, then loads folders on a
 * background thread and hands them to the adapter on the UI thread. Tapping the note's current
 * folder only shows the toast and closes. Tapping another folder calls NoteManager.noteMove in the
 * background; on success it tracks the move, shows the toast and finishes, otherwise it passes the
 * response code to handleErr.
 */
package com.sellelor.wikisdk.ui.selectfolder

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.SensorsTracker
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.core.NoteManager
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.ui.base.BaseActivity
import com.sellelor.wikisdk.util.gone
import kotlinx.android.synthetic.main.wk_activity_select_folder.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SelectFolderActivity : BaseActivity() {

    lateinit var adapter: SelectFolderAdapter

    /**
     * Folder the note is in now; stays 0 when the intent carries no such extra.
     */
    var curFolderId = 0L

    var noteId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wk_activity_select_folder)
        initExtras()
        // initView must run before initData, because the async load submits its list to the
        // lateinit adapter created in initView.
        initView()
        initData()
    }

    private fun initData() {
        doAsync {
            val foldersResp = FolderManager.getFolders()
            uiThread {
                LogUtil.i(TAG, "initData -> list = $foldersResp")
                if (foldersResp.data != null) {
                    adapter.submitList(foldersResp.data!!)
                }
            }
        }
    }

    private fun initExtras() {
        curFolderId = intent.getLongExtra("EXTRA_FOLDER_ID", 0)
        noteId = intent.getLongExtra("EXTRA_NOTE_ID", 0)
    }

    private fun initView() {
        title_bar.setTitle(R.string.wk_select_folder_title).setLeftIcon(R.drawable.wk_title_bar_close_ic).setLeftClickListener { finish() }
        // Creating a folder from this screen is not offered
        rl_create_folder.gone()
        adapter = SelectFolderAdapter { folder ->
            if (curFolderId == folder.folder_id) {
                LogUtil.i(TAG, "itemClick -> same folderId: $curFolderId, ignore")
                toast(folder)
                finish()
            } else {
                doAsync {
                    // Sends the source folder, the note and the target folder with its sort_num.
                    val resp = NoteManager.noteMove(curFolderId, noteId, folder.folder_id, folder.sort_num)
                    uiThread {
                        if (resp.isOK()) {
                            SensorsTracker.trackMinutesMoveTo(folder.isUnGroupedFolder())
                            toast(folder)
                            finish()
                        } else {
                            handleErr(resp.code)
                        }
                    }
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapter
    }

    fun toast(folder: Folder) {
        val toast = Toast.makeText(this, getString(R.string.wk_note_move_to_some_list_hint, folder.name), Toast.LENGTH_SHORT)
        toast.show()
    }
}
