/*
 * Lists folders so the user can pick one for a new note, then opens the note detail screen with
 * that folder and the event details from the launching intent, and closes. Folders load off the
 * main thread and are handed to the adapter on the UI thread. A receiver registered in onCreate
 * and unregistered in onDestroy reloads the whole list when a folder is created or updated, or a
 * note in it is deleted. A header row opens a dialog for naming a new folder.
 */
package com.sellelor.wikisdk.ui.selectfolder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib_tmp.ui.TitleBar
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.SensorsTracker
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.ui.base.BaseActivity
import com.sellelor.wikisdk.ui.note.NoteConfig
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.IntentUtil
import com.sellelor.wikiservice.bean.MinutesCreatedSource
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ChooseFolderActivity : BaseActivity() {

    /**
     * Extras are read on first use. A missing ID gives 0, which the click handler treats as no
     * event (eventId > 0L).
     */
    private val eventId: Long by lazy { intent.getLongExtra("EXTRA_EVENT_ID", 0) }

    private val eventStartTime: Long by lazy { intent.getLongExtra("EXTRA_EVENT_START_TIME", 0) }

    private val eventName: String by lazy { intent.getStringExtra("EXTRA_EVENT_NAME") ?: "" }
    /**
     * A missing or wrongly typed extra falls back to CONF_DETAIL.
     */
    private val createdSource: MinutesCreatedSource by lazy {
        (intent.getSerializableExtra("EXTRA_CREATE_RESOURCE") as? MinutesCreatedSource)
            ?: MinutesCreatedSource.CONF_DETAIL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.wk_activity_select_folder)

        // initView must come first because it assigns the lateinit adapter, which the receiver and
        // initData both use.
        initView()
        registerReceiver()
        initData()
    }

    override fun onDestroy() {
        unregisterReceiver()
        super.onDestroy()
    }

    private fun initData() {
        doAsync {
            val list = FolderManager.getFolders()
            uiThread {
                LogUtil.i(TAG, "initData -> list = $list")
                // A null data list leaves the adapter's current list unchanged.
                list.data?.let {
                    adapter.submitList(it)
                }
            }
        }
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(R.string.wk_choose_folder)
        }

        findViewById<RelativeLayout>(R.id.rl_create_folder).setOnClickListener {
            showCreateFolderDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Each tap records the tracking event, builds a NoteConfig for the chosen folder and opens
        // the note screen.
        adapter = SelectFolderAdapter { folder ->
            // 埋点
            SensorsTracker.trackCreateMinutes(createdSource,eventId > 0L, folder.isUnGroupedFolder())

            val config = NoteConfig().apply {
                folderId = folder.folder_id
                // The conference key joins event ID and start time with "|". For example, ID 42
                // and start 1000 give "42|1000".
                setConf("${this@ChooseFolderActivity.eventId}|$eventStartTime", eventName)
            }
            IntentUtil.showNoteDetailUI(this@ChooseFolderActivity, config)
            // Finishing removes the picker, so going back from the note screen skips it.
            finish()
        }
        findViewById<RecyclerView>(R.id.rv).let {
            it.layoutManager = LinearLayoutManager(this@ChooseFolderActivity)
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
        }
    }

    private fun registerReceiver() {
        val itFilter = IntentFilter().apply {
            addAction("com.sellelor.wiki.folderCreateEvent")
            addAction("com.sellelor.wiki.folderUpdateEvent")
            addAction("com.sellelor.wiki.folderNoteDeleteEvent")
        }
        BroadcastUtil.registerReceiver(receiver, itFilter)
    }

    private fun unregisterReceiver() {
        BroadcastUtil.unregisterReceiver(receiver)
    }

    /**
     * This is initialized during construction, so it already exists when registerReceiver runs in
     * onCreate.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 新增、更新、删除都需要 全量刷新
            initData()
        }
    }

    lateinit var adapter: SelectFolderAdapter

    private fun showCreateFolderDialog() {
        DialogHelper.showInputTextDialog(
            fragmentManager, getString(R.string.wk_create_zone_title),
            getString(R.string.wk_create_zone_hint), "", 20, true
            , DialogHelper.OnInputTextConfirmListener {
                // Empty input falls back to the dialog's title text as the folder name.
                val folderName =
                    if (it.isEmpty()) {
                        getString(R.string.wk_create_zone_title)
                    } else {
                        it
                    }

                FolderManager.createFolder(folderName)
            }, DialogHelper.OnDialogCancelListener {})
    }
}
