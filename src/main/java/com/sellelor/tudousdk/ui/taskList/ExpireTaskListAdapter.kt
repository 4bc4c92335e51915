/*
 * Binds expired tasks into td_task_item rows, diffing by id and treating name, end time and
 * completion as the content. Tasks from a wiki show their tagged name in upperName, and the
 * creator name requested through onUserNameGet goes into downFrom. Other tasks show the name in
 * middleName. Taps on a tag inside the name pass the tag string to onTagClick.
 */
package com.sellelor.tudousdk.ui.taskList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.ui.common.LinkMovementClickMethod
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.vo.Task

class ExpireTaskListAdapter(
    appExecutors: AppExecutors,
    private val onClick: ((Task) -> Unit)?,
    private val onComplete: ((Task) -> Unit)?,
    private val onTagClick: ((String) -> Unit)?,
    private val onUserNameGet: ((TextView, Long) -> Unit)?
) : BaseAdapter<Task, TdTaskItemBinding>(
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
        // Changes to any other field do not trigger a rebind, so a changed fromCreatorId on its
        // own leaves the row as it was.
        return oldItem.name == newItem.name &&
            oldItem.endTime == newItem.endTime &&
            oldItem.isComplete == newItem.isComplete
      }
    }
) {

  override fun createBinding(parent: ViewGroup): TdTaskItemBinding {
    val binding = DataBindingUtil.inflate<TdTaskItemBinding>(
        LayoutInflater.from(parent.context),
        R.layout.td_task_item,
        parent,
        false
    )
    // Like the icon listener, this reads binding.task when tapped, so it follows the row's current
    // item and ignores taps made before the first bind.
    binding.area.setOnClickListener {
      binding.task?.let { task ->
        onClick?.invoke(task)
      }
    }

    binding.completeTaskIcon.setOnClickListener {
      binding.task?.let { task ->
        // hands over a copy with the completion state toggled
        onComplete?.invoke(task.copy(isComplete = if (!task.isCompleted) 1 else 0))
      }
    }
    return binding
  }

  override fun bind(binding: TdTaskItemBinding, item: Task) {
    binding.task = item
    if (item.isFromWiki) {
      // The name lookup is requested only when a creator id is present; the tag marks the creator
      // downFrom waits for, so a late name for a rebound row is dropped.
      binding.downFrom.text = null
      binding.downFrom.tag = item.fromCreatorId
      item.fromCreatorId?.let { userId ->
        onUserNameGet?.invoke(binding.downFrom, userId)
      }
      binding.upperName.text =
          EditTextUtils.getTagHighLightClickSpan(binding.upperName.context, item.name) {
            onTagClick?.invoke(it)
          }
      // The touch listener lets the clickable tag spans built just above respond to taps.
      binding.upperName.setOnTouchListener(LinkMovementClickMethod)
    } else {
      binding.middleName.text =
          EditTextUtils.getTagHighLightClickSpan(binding.upperName.context, item.name) {
            onTagClick?.invoke(it)
          }
      binding.middleName.setOnTouchListener(LinkMovementClickMethod)
    }
  }
}
