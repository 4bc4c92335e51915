/*
 * Binds tasks into RecyclerView rows and lets the user reorder them by dragging. Diffing uses id
 * for identity and a fixed set of fields for content. During a drag, onItemDragStart remembers the
 * task under the finger. Each onItemSwap swaps two entries in a copied list and resubmits it.
 * onItemDragStop computes a new order number for the remembered task from its new neighbours and
 * passes it to onMove. enableMove switches dragging and swapping together.
 */
package com.sellelor.tudousdk.ui.taskList

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTaskItemBinding
import com.sellelor.tudousdk.ui.common.BaseTouchAdapter
import com.sellelor.tudousdk.ui.common.LinkMovementClickMethod
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.vo.Task

import java.util.Collections

@SuppressLint("ClickableViewAccessibility")
class TaskListAdapter(
        appExecutors: AppExecutors,
        private val onClick: ((Task) -> Unit)?,
        private val onComplete: ((Task) -> Unit)?,
        private val onMove: ((Task?) -> Unit)?,
        private val onTagClick: ((String) -> Unit)?,
        private val onUserNameGet: ((TextView, Long) -> Unit)?) : BaseTouchAdapter<Task, TdTaskItemBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<Task>() {
            override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean {
                // Only these five fields count as a content change; a change in any other field
                // does not rebind the row.
                return oldItem.name == newItem.name && oldItem.endTime == newItem.endTime && oldItem.isComplete == newItem.isComplete && oldItem.fromCreatorId == newItem.fromCreatorId && oldItem.orderNum == newItem.orderNum
            }
        }) {

    private var isMove = true
    // Set at drag start and read at drag stop. It stays null if the start position had no item,
    // and then onMove receives null.
    private var lastMoveItem : Task ?= null

    // The moved item gets the mean order number of its new neighbours.
    private fun getMoveItem(viewHolder: RecyclerView.ViewHolder): Task? {
        val layoutPosition = viewHolder.layoutPosition
        var result : Task? = null
        lastMoveItem?.run {
            // The list is read after the swaps, so these are the neighbours at the drop position.
            // A missing previous counts as the current time and a missing next counts as 0.
            // Previous 100 and next 200 give 150; previous 100 with no next gives 50; no previous
            // with next 200 gives (now + 200) / 2.
            val previous = list.getOrNull(layoutPosition - 1)
            val next = list.getOrNull(layoutPosition + 1)

            var order : Long = previous?.orderNum?:TimeUtils.getNowMills()
            order += next?.orderNum?:0L
            order /= 2

            // copy leaves the task in the list unchanged; only the returned task carries the new
            // order.
            result = copy(orderNum = order)
        }
        return result
    }

    override fun checkIfDrag(position: Int): Boolean {
        return isMove
    }

    override fun checkIfSwap(from: Int, to: Int): Boolean {
        return isMove
    }

    fun enableMove(isMove: Boolean) {
        this.isMove = isMove
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        // Rows grow slightly while dragged and return to normal size in onItemDragStop.
        viewHolder.itemView?.scaleX = 1.05f
        viewHolder.itemView?.scaleY = 1.05f

        val position = viewHolder.layoutPosition
        val item = list.getOrNull(position)
        lastMoveItem = item
    }

    override fun onItemDragStop(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView?.scaleX = 1f
        viewHolder.itemView?.scaleY = 1f

        onMove?.invoke(getMoveItem(viewHolder))
    }

    override fun onItemSwap(from: Int, to: Int) {
        // Swapping a copy leaves the current list untouched and hands submitList a new list in the
        // swapped order.
        val tempList = list.toMutableList()
        Collections.swap(tempList, from, to)
        submitList(tempList)
    }

    override fun bind(binding: TdTaskItemBinding, item: Task) {
        binding.task = item
        if (item.isFromWiki) {
            // The creator name is fetched by the caller into downFrom, which the tag marks with
            // the creator it waits for (a rebound row drops a late name). It is skipped when
            // fromCreatorId is null.
            binding.downFrom.text = null
            binding.downFrom.tag = item.fromCreatorId
            item.fromCreatorId?.run {
                this@TaskListAdapter.onUserNameGet?.invoke(binding.downFrom, this)
            }
            binding.upperName.text = EditTextUtils.getTagHighLightClickSpan(binding.upperName.context, item.name) { tagName: String ->
                this@TaskListAdapter.onTagClick?.invoke(tagName)
            }
            binding.upperName.setOnTouchListener(LinkMovementClickMethod)
        } else {
            binding.middleName.text = EditTextUtils.getTagHighLightClickSpan(binding.upperName.context, item.name) { tagName: String ->
                this@TaskListAdapter.onTagClick?.invoke(tagName)
            }
            binding.middleName.setOnTouchListener(LinkMovementClickMethod)
        }
    }

    override fun createBinding(parent: ViewGroup): TdTaskItemBinding {
        val binding = DataBindingUtil.inflate<TdTaskItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.td_task_item,
                parent,
                false
        )

        // Listeners are set once per binding and read binding.task when clicked, so they act on
        // whichever task is bound at that moment, and do nothing if none is bound yet.
        binding.area.setOnClickListener {
            binding.task?.apply {
                this@TaskListAdapter.onClick?.invoke(this)
            }

        }

        binding.completeTaskIcon.setOnClickListener {
            binding.task?.apply {
                this@TaskListAdapter.onComplete?.invoke(this)
            }
        }

        return binding
    }
}
