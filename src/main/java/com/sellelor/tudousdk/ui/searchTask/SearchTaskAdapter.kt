/*
 * Shows search results as a list of folder rows and task rows, diffed by id and filled through
 * data binding. Click listeners are set once when a row is inflated and read whatever item is
 * bound at click time. bind fills either the folder name or a task name with clickable tag
 * highlights; wiki tasks also get a creator name, which the onUserNameGet callback fills in later.
 */
package com.sellelor.tudousdk.ui.searchTask

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdFolderBoundTaskItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.ui.common.LinkMovementClickMethod
import com.sellelor.tudousdk.util.EditTextUtils
import com.sellelor.tudousdk.vo.FolderBoundTask
import com.sellelor.tudousdk.vo.Task
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SearchTaskAdapter(
        appExecutors: AppExecutors,
        private val onClick: ((FolderBoundTask) -> Unit)?,
        private val onComplete: ((Task) -> Unit)?,
        private val onTagClick: ((String) -> Unit)?,
        private val onUserNameGet: ((TextView, Long) -> Unit)?
) : BaseAdapter<FolderBoundTask, TdFolderBoundTaskItemBinding>(appExecutors, object : DiffUtil.ItemCallback<FolderBoundTask>() {
    /**
     * Rows are matched by id alone, so a task whose fields change keeps its row and is only
     * rebound.
     */
    override fun areItemsTheSame(oldItem: FolderBoundTask, newItem: FolderBoundTask): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FolderBoundTask, newItem: FolderBoundTask): Boolean {
        // Compares the folder flag and the task through Task's own equals; any difference rebinds
        // the row.
        return oldItem.isFolder == newItem.isFolder && oldItem.task == newItem.task
    }
}) {

    override fun createBinding(parent: ViewGroup): TdFolderBoundTaskItemBinding {
        val binding: TdFolderBoundTaskItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.td_folder_bound_task_item,
                parent,
                false)
        // The listener is attached once per binding, so it reads binding.folderBoundTask on each
        // click. A reused row therefore reports its current item, and a row not yet bound invokes
        // nothing but is still tracked.
        binding.area.setOnClickListener {
            binding.folderBoundTask?.let {
                onClick?.invoke(it)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.completeTaskIcon.setOnClickListener {
            // Builds a copy with the completion flag flipped: a task whose isCompleted is true is
            // sent with isComplete 0, and any other task with 1. The original item is left
            // unchanged for onComplete to act on.
            val task = binding.folderBoundTask?.task?.copy(isComplete = if (binding.folderBoundTask!!.task.isCompleted) 0 else 1)
            task?.let { onComplete?.invoke(it) }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return binding
    }

    override fun bind(binding: TdFolderBoundTaskItemBinding, item: FolderBoundTask) {
        binding.folderBoundTask = item
        if (item.isFolder) {
            // The folder with id 0 shows the R.string.td_todo text instead of its own folderName.
            binding.folderName.text = if (item.id == 0L) binding.folderName.context.getString(R.string.td_todo) else item.task.folderName
        } else {
            if (item.task.isFromWiki) {
                // downFrom is filled by the callback, which may finish after the row has been
                // rebound; the tag marks the creator it waits for, so a late name is dropped.
                binding.downFrom.text = null
                binding.downFrom.tag = item.task.fromCreatorId
                // When fromCreatorId is null, no lookup starts and downFrom stays empty after
                // being cleared above.
                item.task.fromCreatorId?.let {
                    onUserNameGet?.invoke(binding.downFrom, it)
                }
                // Wiki tasks put their name in upperName; other tasks use middleName.
                binding.upperName.text = EditTextUtils.getTagHighLightClickSpan(binding.upperName.context, item.task.name) {
                    onTagClick?.invoke(it)
                }
                // Touches on this text go to LinkMovementClickMethod, the listener paired here
                // with the clickable tag spans built just above.
                binding.upperName.setOnTouchListener(LinkMovementClickMethod)

            } else {
                binding.middleName.text = EditTextUtils.getTagHighLightClickSpan(binding.upperName.context, item.task.name) {
                    onTagClick?.invoke(it)
                }
                binding.middleName.setOnTouchListener(LinkMovementClickMethod)
            }


        }
    }
}
