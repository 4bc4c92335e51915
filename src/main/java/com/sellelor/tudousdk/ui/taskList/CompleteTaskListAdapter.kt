/*
 * Binds completed tasks into td_complete_task_item rows, diffing lists by task id and passing row
 * taps and icon taps to the optional callbacks.
 */
package com.sellelor.tudousdk.ui.taskList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdCompleteTaskItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.vo.Task

class CompleteTaskListAdapter(
    appExecutors: AppExecutors,
    private val onClick: ((Task) -> Unit)?,
    private val onComplete: ((Task) -> Unit)?
) : BaseAdapter<Task, TdCompleteTaskItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<Task>() {
      override fun areItemsTheSame(
          oldItem: Task,
          newItem: Task
      ): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(
          oldItem: Task,
          newItem: Task
      ): Boolean {
        // Only these three fields count as a content change, so a task that differs in any other
        // field is not rebound.
        return oldItem.name == newItem.name &&
            oldItem.orderNum == newItem.orderNum &&
            oldItem.completeTime == newItem.completeTime
      }
    }
) {

  override fun createBinding(parent: ViewGroup): TdCompleteTaskItemBinding {
    val binding = DataBindingUtil.inflate<TdCompleteTaskItemBinding>(
        LayoutInflater.from(parent.context),
        R.layout.td_complete_task_item,
        parent,
        false
    )

    // Listeners are set once per inflated row and read binding.task at tap time, so after
    // recycling they act on the task that bind stored last; a tap before any bind, or with a null
    // callback, does nothing.
    binding.area.setOnClickListener {
      binding.task?.let { task ->
        onClick?.invoke(task)
      }
    }

    binding.completeTaskIcon.setOnClickListener {
      binding.task?.let { task ->
        onComplete?.invoke(task)
      }
    }

    return binding
  }

  override fun bind(binding: TdCompleteTaskItemBinding, item: Task) {
    binding.task = item
  }
}
