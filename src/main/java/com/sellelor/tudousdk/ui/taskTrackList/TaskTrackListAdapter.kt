/*
 * Feeds TaskTrack items into BaseAdapter with a DiffUtil callback that matches rows by trackId. It
 * inflates a data-bound row per view holder and passes a tapped row's track to onClick.
 */
package com.sellelor.tudousdk.ui.taskTrackList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskTrackItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.vo.TaskTrack

class TaskTrackListAdapter(appExecutors: AppExecutors,
                             private val onClick: (TaskTrack) -> Unit) :
    BaseAdapter<TaskTrack, TdTaskTrackItemBinding>(appExecutors,
        object : DiffUtil.ItemCallback<TaskTrack>() {
            override fun areItemsTheSame(oldItem: TaskTrack,
                                         newItem: TaskTrack): Boolean {
                // trackId identifies a row across list updates.
                return oldItem.trackId == newItem.trackId
            }

            override fun areContentsTheSame(oldItem: TaskTrack,
                                            newItem: TaskTrack): Boolean {
                // Both name and unread state are compared, so a track that only changes its unread
                // value still counts as changed.
                return oldItem.trackName == newItem.trackName
                    && oldItem.unread == newItem.unread
            }
        }) {

    override fun bind(binding: TdTaskTrackItemBinding, item: TaskTrack) {
        binding.taskTrack = item
    }

    override fun createBinding(parent: ViewGroup): TdTaskTrackItemBinding {
        val dataBinding = DataBindingUtil.inflate<TdTaskTrackItemBinding>(
            LayoutInflater.from(parent.context), R.layout.td_task_track_item, parent, false)
        // The listener reads taskTrack when the tap happens, so a recycled row reports its latest
        // item, and a tap before any bind is ignored.
        dataBinding.root.setOnClickListener {
            dataBinding.taskTrack?.let {
                onClick(it)
            }
        }
        return dataBinding
    }
}
