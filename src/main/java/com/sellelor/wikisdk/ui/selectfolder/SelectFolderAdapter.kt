/*
 * Shows each folder's name as a list row and hands row taps to the lambda given by the caller.
 * ListAdapter with FolderDiffCallback compares each submitted list with the last one, so only
 * changed rows are rebound.
 */
package com.sellelor.wikisdk.ui.selectfolder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.local.db.entity.Folder
import com.sellelor.wikisdk.ui.base.FolderDiffCallback
import com.sellelor.wikisdk.util.inflate
import kotlinx.android.synthetic.main.wk_select_folder_item.view.*

class SelectFolderAdapter(private val onFolderClick: (folder: Folder) -> Unit) : ListAdapter<Folder, SelectFolderAdapter.ItemHolder>(FolderDiffCallback()) {
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onFolderClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(parent.inflate(R.layout.wk_select_folder_item))
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(folder: Folder, onFolderClick: (folder: Folder) -> Unit) {
            with(itemView) {
                tv_name.text = folder.name
                // The listener is set again on every bind, so a recycled row reports the folder it
                // shows now, not the one it held before.
                setOnClickListener {
                    onFolderClick(folder)
                }
            }
        }
    }
}
