/*
 * Lets ListAdapter's DiffUtil match Note rows by note_id and treat a row as unchanged only when
 * folder, title, modification time, sync state and the over-limit result all match.
 */
package com.sellelor.wikisdk.ui.base

import androidx.recyclerview.widget.DiffUtil

import com.sellelor.wikisdk.core.local.db.entity.Note

class NoteDiffCallback : DiffUtil.ItemCallback<Note>() {

    override fun areItemsTheSame(oldItem: Note, newItem: Note): Boolean {
        return oldItem.note_id == newItem.note_id
    }

    override fun areContentsTheSame(oldItem: Note, newItem: Note): Boolean {
        return oldItem.note_id== newItem.note_id
                && oldItem.folder_id == newItem.folder_id
                && oldItem.title == newItem.title
                && oldItem.modifiedAt == newItem.modifiedAt
                && oldItem.sync_state == newItem.sync_state
                && oldItem.isOverLimit() == newItem.isOverLimit()
    }
}
