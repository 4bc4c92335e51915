package com.sellelor.wikiservice.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.ui.base.showCreateFolderDialog
import com.sellelor.wikisdk.ui.base.showFolderLongClickDialog
import com.sellelor.wikisdk.ui.main.FolderListAdapter
import com.sellelor.wikisdk.util.BroadcastUtil
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.IntentUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The notes' entry screen (the main screen's Notes tab, and the calendar-SDK front's "wiki"
 * button): the search, notices and new-folder entries over the top-level note folders; a folder
 * opens its note list, a long press renames or deletes it. The first visit shows the notes' guide.
 */
class WikiActivity : AppCompatActivity() {

    private val adapter = FolderListAdapter({ folder -> IntentUtil.showNoteListUI(this, folder) },
        { folder -> showFolderLongClickDialog(folder) })

    /** A folder or note made, changed or deleted, or a sync: the folders are loaded again. */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadFolders()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entries = LinearLayout(this)
        entries.addView(entry(R.string.wk_search_note_title) { IntentUtil.showSearchUI(this) })
        entries.addView(entry(R.string.wk_notice) { IntentUtil.showNoticeUI(this) })
        entries.addView(entry(R.string.wk_create_zone_title) { showCreateFolderDialog() })
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(entries, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        page.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(page)
        BroadcastUtil.registerReceiver(receiver, IntentFilter().apply {
            Injection.provideFolderListReceiverActions().forEach { addAction(it) }
        })
        showGuideOnce()
    }

    /** An entry of the top row: its word, as wide as the others. */
    private fun entry(text: Int, onClick: () -> Unit) = TextView(this).apply {
        setText(text)
        gravity = Gravity.CENTER
        minHeight = (48 * resources.displayMetrics.density).toInt()
        setOnClickListener { onClick() }
        layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
    }

    /** The notes' first-use guide, once per user (as the calendar shows its own). */
    private fun showGuideOnce() {
        val shown = getSharedPreferences("wiki_guide", Context.MODE_PRIVATE)
        val key = "wiki_has_appear_" + Injection.provideHostRouter().getAppUserId()
        if (!shown.getBoolean(key, false)) {
            shown.edit().putBoolean(key, true).apply()
            IntentUtil.showGuideUI(this)
        }
    }

    override fun onResume() {
        super.onResume()
        loadFolders()
    }

    override fun onDestroy() {
        BroadcastUtil.unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun loadFolders() {
        doAsync {
            val result = FolderManager.getFolders()
            uiThread { adapter.submitList(result.data ?: emptyList()) }
        }
    }
}
