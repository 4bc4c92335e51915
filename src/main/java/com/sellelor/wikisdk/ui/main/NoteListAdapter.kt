/*
 * Binds Note rows for the note list screen, and ListAdapter diffs each submitted list using
 * NoteDiffCallback. Each row shows the title, an over-limit icon and an offline icon, and forwards
 * click and long click to the lambdas the screen passes in.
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
import com.sellelor.wikisdk.core.local.db.entity.Note
import com.sellelor.wikisdk.ui.base.NoteDiffCallback
import com.sellelor.wikisdk.util.gone
import com.sellelor.wikisdk.util.inflate
import com.sellelor.wikisdk.util.visible
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NoteListAdapter(
    private val onNoteClick: (note: Note) -> Unit,
    private val onNoteLongClick: (note: Note) -> Unit
) : ListAdapter<Note, NoteListAdapter.NoteHolder>(NoteDiffCallback()) {

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        // The callbacks are handed over on every bind, so the holder itself keeps no reference to
        // them.
        holder.bind(getItem(position), onNoteClick, onNoteLongClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        return NoteHolder(
            parent.inflate(R.layout.wk_note_list_item)
        )
    }

    class NoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            note: Note,
            onNoteClick: (note: Note) -> Unit, onNoteLongClick: (note: Note) -> Unit
        ) {
            itemView.findViewById<TextView>(R.id.tv_name).text = note.title

            // 设置超额标记
            if (note.isOverLimit()) {
                itemView.findViewById<ImageView>(R.id.iv_over_limit_ic).visible()
            } else {
                itemView.findViewById<ImageView>(R.id.iv_over_limit_ic).gone()
            }

            // Any sync_state other than OK, whatever its value, shows the offline icon.
            if (note.sync_state != SyncState.OK.value) {
                itemView.findViewById<ImageView>(R.id.iv_offline_ic).visible()
            } else {
                itemView.findViewById<ImageView>(R.id.iv_offline_ic).gone()
            }

            // Listeners are replaced on each bind, so a recycled view reports the note it now
            // shows rather than an earlier one.
            itemView.setOnClickListener {
                onNoteClick(note)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            itemView.setOnLongClickListener {
                onNoteLongClick(note)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }

}
