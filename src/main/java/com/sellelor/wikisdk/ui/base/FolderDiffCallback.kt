/*
 * Lets ListAdapter's DiffUtil match Folder rows by folder_id and treat a row as unchanged only
 * when name, note count, sort order and sync state all match.
 */
package com.sellelor.wikisdk.ui.base

import androidx.recyclerview.widget.DiffUtil

import com.sellelor.wikisdk.core.local.db.entity.Folder

class FolderDiffCallback : DiffUtil.ItemCallback<Folder>() {

    override fun areItemsTheSame(oldItem: Folder, newItem: Folder): Boolean {
        return oldItem.folder_id == newItem.folder_id
    }

    override fun areContentsTheSame(oldItem: Folder, newItem: Folder): Boolean {
        // A change in any other Folder field does not rebind the row.
        return oldItem.folder_id== newItem.folder_id
                && oldItem.name == newItem.name
                && oldItem.noteNum == newItem.noteNum
                && oldItem.sort_num == newItem.sort_num
                && oldItem.sync_state == newItem.sync_state
    }
}
