package com.sellelor.wikiservice.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.wikisdk.core.FolderManager
import com.sellelor.wikisdk.ui.main.FolderListAdapter
import com.sellelor.wikisdk.util.IntentUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The notes' entry screen (the main screen's Notes tab, and the calendar-SDK front's "wiki"
 * button): the top-level note folders; a folder opens its note list.
 */
class WikiActivity : AppCompatActivity() {

    private val adapter = FolderListAdapter({ folder -> IntentUtil.showNoteListUI(this, folder) }, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
    }

    override fun onResume() {
        super.onResume()
        doAsync {
            val result = FolderManager.getFolders()
            uiThread { adapter.submitList(result.data ?: emptyList()) }
        }
    }
}
