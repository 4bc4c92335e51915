/*
 * Adapts a list of task track reports to rows that each hold their own vertical list of executors,
 * built by a nested TaskTrackReportExecutorAdapter. Click and user-name callbacks are passed down
 * to that nested adapter, and a null callback becomes a no-op there.
 */
package com.sellelor.tudousdk.ui.taskTrackDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskTrackReportItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.TaskTrackReport

class TaskTrackReportAdapter(
        appExecutors: AppExecutors,
        private val onClick: ((TaskTrackReport.ReportExecutor.ReportTask) -> Unit)?,
        private val onUserNameGet: ((Long, (ContacerBoundMySelf) -> Unit) -> Unit)?)
    : BaseAdapter<TaskTrackReport, TdTaskTrackReportItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<TaskTrackReport>() {
        /**
         * Two reports are the same row when trackId and starTime both match; contents count as
         * changed only when starTime differs, so changes to other fields do not redraw a row
         * through diffing.
         */
        override fun areItemsTheSame(oldItem: TaskTrackReport, newItem: TaskTrackReport): Boolean =
                oldItem.trackId == newItem.trackId && oldItem.starTime == newItem.starTime

        override fun areContentsTheSame(oldItem: TaskTrackReport, newItem: TaskTrackReport): Boolean =
                oldItem.starTime == newItem.starTime
    }) {

    // Every createBinding call overwrites this, so it refers only to the most recently created
    // row's nested adapter; bind uses each row's own list adapter instead.
    var adapter: TaskTrackReportExecutorAdapter? = null

    override fun createBinding(parent: ViewGroup): TdTaskTrackReportItemBinding {
        val binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.td_task_track_report_item,
                parent,
                false
        ) as TdTaskTrackReportItemBinding
        val linearLayoutManager = LinearLayoutManager(parent.context).also {
            it.isSmoothScrollbarEnabled = true
            it.isAutoMeasureEnabled = true
            it.orientation = RecyclerView.VERTICAL
        }
        binding.list.layoutManager = linearLayoutManager
        // The nested list does not scroll on its own; it measures to its content and moves with
        // the outer list.
        binding.list.isNestedScrollingEnabled = false
        adapter = TaskTrackReportExecutorAdapter(AppExecutors.getInstance(), { onClick?.invoke(it) }, { a, b -> onUserNameGet?.invoke(a, b) })
        binding.list.adapter = adapter
        return binding
    }

    override fun bind(binding: TdTaskTrackReportItemBinding, item: TaskTrackReport) {
        binding.report = item
        (binding.list.adapter as? TaskTrackReportExecutorAdapter)?.submitList(item.executorList)
    }
}
