/*
 * Feeds ReportTask items into BaseAdapter together with a DiffUtil callback that matches rows by
 * taskId. It inflates one data-bound row per view holder and hands a tapped row's task to the
 * onClick callback given by the caller.
 */
package com.sellelor.tudousdk.ui.taskTrackDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskTrackReportTaskItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.vo.TaskTrackReport

class TaskTrackReportTaskAdapter(appExecutors: AppExecutors,
                                 private val onClick: (TaskTrackReport.ReportExecutor.ReportTask) -> Unit) :
    BaseAdapter<TaskTrackReport.ReportExecutor.ReportTask, TdTaskTrackReportTaskItemBinding>(appExecutors,
        object : DiffUtil.ItemCallback<TaskTrackReport.ReportExecutor.ReportTask>() {
            /**
             * Rows count as the same item when their taskId matches, so a task keeps its row when
             * the list is reordered.
             */
            override fun areItemsTheSame(oldItem: TaskTrackReport.ReportExecutor.ReportTask,
                                         newItem: TaskTrackReport.ReportExecutor.ReportTask): Boolean {
                return oldItem.taskId == newItem.taskId
            }

            /**
             * Only taskName is compared. A task whose other fields change but whose name stays the
             * same counts as unchanged here.
             */
            override fun areContentsTheSame(oldItem: TaskTrackReport.ReportExecutor.ReportTask,
                                            newItem: TaskTrackReport.ReportExecutor.ReportTask): Boolean {
                return oldItem.taskName == newItem.taskName
            }
        }) {

    override fun bind(binding: TdTaskTrackReportTaskItemBinding, item: TaskTrackReport.ReportExecutor.ReportTask) {
        // The layout reads the reportTask variable, so setting it here is all a row needs to show
        // a task.
        binding.reportTask = item
    }

    override fun createBinding(parent: ViewGroup): TdTaskTrackReportTaskItemBinding {
        val dataBinding = DataBindingUtil.inflate<TdTaskTrackReportTaskItemBinding>(
            LayoutInflater.from(parent.context), R.layout.td_task_track_report_task_item, parent, false)
        // The listener is attached once per inflated binding. It reads reportTask when the tap
        // happens, so a recycled row reports the task most recently bound to it.
        dataBinding.root.setOnClickListener {
            // reportTask is null until bind has run, and a tap before that is ignored.
            dataBinding.reportTask?.let {
                onClick(it)
            }
        }
        return dataBinding
    }
}
