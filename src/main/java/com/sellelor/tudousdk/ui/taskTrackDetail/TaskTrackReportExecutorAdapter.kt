/*
 * Adapts a report's executors to rows that each show a name, an avatar and a nested list of that
 * executor's tasks, built by TaskTrackReportTaskAdapter with thin dividers. Task clicks go to
 * onClick, and each bind asks onUserNameGet for the executor's contact so the name and avatar can
 * be replaced once the lookup answers.
 */
package com.sellelor.tudousdk.ui.taskTrackDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskTrackReportExecutorItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.ui.common.ListItemDecoration
import com.sellelor.tudousdk.util.loadAvatar
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.TaskTrackReport

class TaskTrackReportExecutorAdapter(
        appExecutors: AppExecutors
        , private val onClick: ((TaskTrackReport.ReportExecutor.ReportTask) -> Unit)?
        , private val onUserNameGet: ((Long, (ContacerBoundMySelf) -> Unit) -> Unit)?
) : BaseAdapter<TaskTrackReport.ReportExecutor, TdTaskTrackReportExecutorItemBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<TaskTrackReport.ReportExecutor>() {
            /**
             * Rows match by executorId, and contents count as changed only when executorName()
             * differs, so a changed task list for the same executor and name is not rebound
             * through diffing.
             */
            override fun areItemsTheSame(oldItem: TaskTrackReport.ReportExecutor, newItem: TaskTrackReport.ReportExecutor): Boolean =
                    oldItem.executorId == newItem.executorId

            override fun areContentsTheSame(oldItem: TaskTrackReport.ReportExecutor, newItem: TaskTrackReport.ReportExecutor): Boolean =
                    oldItem.executorName() == newItem.executorName()
        }) {

    // As with the field in TaskTrackReportAdapter, each createBinding replaces this, so it holds
    // only the last row's task adapter.
    var adapter: TaskTrackReportTaskAdapter? = null

    override fun createBinding(parent: ViewGroup): TdTaskTrackReportExecutorItemBinding {
        val binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.td_task_track_report_executor_item,
                parent,
                false
        ) as TdTaskTrackReportExecutorItemBinding
        val linearLayoutManager = LinearLayoutManager(parent.context).also {
            it.isSmoothScrollbarEnabled = true
            it.isAutoMeasureEnabled = true
            it.orientation = RecyclerView.VERTICAL
        }
        binding.list.layoutManager = linearLayoutManager
        binding.list.isNestedScrollingEnabled = false
        // SizeUtils converts 0.5 dp to pixels for the divider height, so its pixel thickness
        // depends on screen density.
        val divider = ListItemDecoration(showDiv = true, height = SizeUtils.dp2px(0.5f))
        binding.list.addItemDecoration(divider)
        adapter = TaskTrackReportTaskAdapter(AppExecutors.getInstance(), { onClick?.invoke(it) })
        binding.list.adapter = adapter
        return binding
    }

    override fun bind(binding: TdTaskTrackReportExecutorItemBinding, item: TaskTrackReport.ReportExecutor) {
        binding.reportExecutor = item
        (binding.list.adapter as? TaskTrackReportTaskAdapter)?.submitList(item.tasks)
        // When the lookup for executorId returns, the name and avatar views are overwritten
        // directly, unless the row has been rebound to another executor meanwhile. With no
        // onUserNameGet, they keep whatever the reportExecutor binding set.
        onUserNameGet?.invoke(item.executorId) {
            // The check compares identity, so a later bind with an equal but different
            // ReportExecutor object also stops the update.
            if (binding.reportExecutor !== item) return@invoke
            binding.name.text = it.contacter.name
            binding.avatar.loadAvatar(it.contacter.avatarUrl, binding.avatarTxt, it.contacter.name)
        }
    }
}
