/*
 * Shows selectable folders in a RecyclerView, one data-bound FolderSelect per row, and passes a
 * tapped row's item to the optional callback. Rows are matched across updates by folder id and
 * redrawn only when selection, name or order number differ.
 */
package com.sellelor.tudousdk.ui.taskCreate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdFolderSelectItemBinding
import com.sellelor.tudousdk.ui.common.DataBoundListAdapter
import com.sellelor.tudousdk.vo.FolderSelect

class FolderSelectListAdapter(
    appExecutors: AppExecutors,
    private val callback: ((folder: FolderSelect)->Unit)?
) : DataBoundListAdapter<FolderSelect, TdFolderSelectItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<FolderSelect>() {
        override fun areItemsTheSame(oldItem: FolderSelect, newItem: FolderSelect): Boolean {
            // Identity is the folder id, so a renamed or reselected folder keeps its existing row.
            return oldItem.folder.id == newItem.folder.id
        }

        override fun areContentsTheSame(oldItem: FolderSelect, newItem: FolderSelect): Boolean {
            return oldItem.isSelected == newItem.isSelected
                    && oldItem.folder.name == newItem.folder.name
                    && oldItem.folder.orderNum == newItem.folder.orderNum
        }

    })
{

    override fun createBinding(parent: ViewGroup): TdFolderSelectItemBinding {
        val binding: TdFolderSelectItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.td_folder_select_item, parent, false)
        // Attached once per inflated row and reads the bound item at click time, so a recycled row
        // reports what it currently shows; a row with no item yet ignores taps.
        binding.root.setOnClickListener {
            binding.folderSelect?.let { data->
                callback?.invoke(data)
            }
        }
        return binding
    }

    override fun bind(binding: TdFolderSelectItemBinding, item: FolderSelect) {
        binding.folderSelect = item
    }

}
