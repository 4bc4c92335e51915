/*
 * Renders a paged list of task track reports, where each row holds its own nested list of
 * executors shown through a TaskTrackReportExecutorAdapter. Paging diffs rows by track id plus
 * start time. setNetworkState adds or removes one trailing row beyond the paged items whenever the
 * state stops or starts being something other than LOADED. Each created row builds its nested
 * adapter and routes that adapter's task clicks and user-name lookups to the two constructor
 * callbacks, so whoever owns this adapter handles navigation and data loading.
 */
package com.sellelor.tudousdk.ui.taskTrackDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskTrackReportItemBinding
import com.sellelor.tudousdk.repository.NetworkState
import com.sellelor.tudousdk.ui.common.DataBoundViewHolder
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.TaskTrackReport

/**
 * isTimeTrack decides whether each row shows its time period; either callback may be null, in
 * which case the nested rows' clicks or name lookups do nothing.
 */
class BasePagingAdapter(
    private val isTimeTrack: Boolean,
    private val onClick: ((taskTask: TaskTrackReport.ReportExecutor.ReportTask) -> Unit)?,
    private val onUserNameGet: ((taskTrackId: Long, onGetUserName: (user: ContacerBoundMySelf) -> Unit) -> Unit)?
)
    : PagedListAdapter<TaskTrackReport, DataBoundViewHolder<TdTaskTrackReportItemBinding>>(POST_COMPARATOR) {

    companion object {

        val POST_COMPARATOR: DiffUtil.ItemCallback<TaskTrackReport> = object : DiffUtil.ItemCallback<TaskTrackReport>()
        {
            // Only starTime is compared, so a report whose other fields change but keeps its start
            // time is not rebound by the diff.
            override fun areContentsTheSame(oldItem: TaskTrackReport, newItem: TaskTrackReport): Boolean = oldItem.starTime == newItem.starTime

            override fun areItemsTheSame(oldItem: TaskTrackReport, newItem: TaskTrackReport): Boolean = oldItem.trackId == newItem.trackId && oldItem.starTime == newItem.starTime
        }

    }

    /**
     * Replaced on every createBinding call, so it holds only the nested adapter of the most
     * recently created row; bind reads each row's own adapter from its list instead.
     */
    private var adapter: TaskTrackReportExecutorAdapter? = null
    private var networkState : NetworkState? = null

    // An extra row is shown while the network state is anything but loaded
    private fun hasExtraRow() = networkState != null && networkState != NetworkState.LOADED

    /**
     * Compares extra-row presence before and after the change: going from null to a non-LOADED
     * state inserts a row at index super.getItemCount(), just past the paged items; going from a
     * non-LOADED state to LOADED removes that row; moving between two different non-LOADED states
     * keeps the row and only refreshes the last position.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * When report or its executorList is null, only the report variable and the time period are
     * set, and list and empty keep whatever visibility an earlier bind gave them.
     */
    fun bind(binding: TdTaskTrackReportItemBinding, report: TaskTrackReport?) {

        binding.apply {

            this.report = report
            this.timePeriod.visibility = if (isTimeTrack) View.VISIBLE else View.GONE

            report?.executorList?.apply {

                if (isEmpty()) {
                    list.visibility = View.GONE
                    empty.visibility = View.VISIBLE
                } else {
                    empty.visibility = View.GONE
                    list.visibility = View.VISIBLE
                }

                (binding.list.adapter as? TaskTrackReportExecutorAdapter)?.submitList(this)
            }

        }

    }

    fun createBinding(parent: ViewGroup): TdTaskTrackReportItemBinding {
        val binding = DataBindingUtil.inflate<TdTaskTrackReportItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.td_task_track_report_item,
            parent,
            false
        )

        binding.list.apply {
            val mLayoutManager = LinearLayoutManager(parent.context)

            mLayoutManager.isSmoothScrollbarEnabled = true
            mLayoutManager.isAutoMeasureEnabled = true
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL

            layoutManager = mLayoutManager
            isNestedScrollingEnabled = false

            this@BasePagingAdapter.adapter = TaskTrackReportExecutorAdapter(
                AppExecutors.getInstance(),
                { task ->
                    this@BasePagingAdapter.onClick?.invoke(task)
                },
                { taskId, onUserNameGet ->
                    this@BasePagingAdapter.onUserNameGet?.invoke(taskId, onUserNameGet)
                }
            )

            this.adapter = this@BasePagingAdapter.adapter
        }

        return binding
    }
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    override fun onBindViewHolder(holder: DataBoundViewHolder<TdTaskTrackReportItemBinding>, position: Int) {
        // executePendingBindings applies the new report to the views now rather than on the next
        // frame, so the row is measured with its current content.
        bind(holder.binding, getItem(position))
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<TdTaskTrackReportItemBinding> {
        val binding = createBinding(parent)
        return DataBoundViewHolder(binding)
    }
}
