/*
 * Shows folders in a RecyclerView through ListAdapter, so submitted lists are diffed with
 * FolderDiffCallback and only changed rows rebind. Each row gets the folder name, an icon chosen
 * by whether it is the task tracker folder, a note count, an offline icon when the sync state is
 * not OK, and an unread dot. The unread count lives in the adapter, not in Folder, so changing it
 * redraws every row. Click and long-click callbacks receive the bound Folder.
 */
package com.sellelor.wikisdk.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.SyncState
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.ui.base.FolderDiffCallback
import com.sellelor.wikisdk.util.gone
import com.sellelor.wikisdk.util.inflate
import com.sellelor.wikisdk.util.visible

class FolderListAdapter(
    private val onFolderClick: (folder: Folder) -> Unit, private val onFolderLongClick: (folder: Folder) -> Unit
) : ListAdapter<Folder, FolderListAdapter.FolderHolder>(FolderDiffCallback()) {

    /**
     * Only whether it is above zero matters, and only for the task tracker folder.
     */
    private var taskTrackerUnreadCount = 0

    fun updateTaskTrackerUnreadCount(count: Int) {
        taskTrackerUnreadCount = count
        // DiffUtil cannot see this count, so a full refresh rebinds every row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
        val rootView = parent.inflate(R.layout.wk_folder_list_item)
        return FolderHolder(rootView)
    }

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data, taskTrackerUnreadCount, onFolderClick, onFolderLongClick)
    }

    class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            folder: Folder,
            taskTrackerUnreadCount: Int,
            onFolderClick: (folder: Folder) -> Unit,
            onFolderLongClick: (folder: Folder) -> Unit
        ) {
            itemView.findViewById<TextView>(R.id.tv_name).text = folder.name

            val icon = itemView.findViewById<ImageView>(R.id.iv_ic)
            if (folder.isTaskTrackerFolder()) {
                icon.setImageResource(R.drawable.wk_folder_task_tracker_ic)
            } else {
                icon.setImageResource(R.drawable.wk_folder_ic)
            }

            val tvNum = itemView.findViewById<TextView>(R.id.tv_num)
            if (folder.noteNum > 0) {
                tvNum.visible()
                // E.g. 3 notes show as "(3)"; zero or fewer hides the field.
                tvNum.text = "(${folder.noteNum})"
            } else {
                tvNum.gone()
            }

            val ivOfflineIc = itemView.findViewById<ImageView>(R.id.iv_offline_ic)
            if (folder.sync_state != SyncState.OK.value) {
                ivOfflineIc.visible()
            } else {
                ivOfflineIc.gone()
            }

            val ivUnread = itemView.findViewById<ImageView>(R.id.iv_unread)
            if (folder.isTaskTrackerFolder() && taskTrackerUnreadCount > 0) {
                ivUnread.visible()
            } else {
                ivUnread.gone()
            }

            // Listeners are reset on each bind, so a recycled holder reports its current folder.
            itemView.setOnClickListener { onFolderClick(folder) }
            itemView.setOnLongClickListener {
                onFolderLongClick(folder)
                // Returning true consumes the long press, so the plain click does not also fire.
                true
            }
        }

        /**
         * Returns the same icon view that bind sets.
         */
        fun getPopAnchor(): ImageView {
            return itemView.findViewById(R.id.iv_ic)
        }
    }
}
