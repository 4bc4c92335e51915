/*
 * Drag-reorderable folder list adapter. Rows bind a Folder and report taps through onClick.
 * Positions 0 and 1 get the UNCHANGED type and cannot be dragged or be swap targets. Swaps
 * resubmit a reordered copy of the list. On release, the dragged folder gets an orderNum between
 * its neighbours and is passed to onMove. onTopEnable is off while a drag lasts.
 */
package com.sellelor.tudousdk.ui.folderList

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdFolderItemBinding
import com.sellelor.tudousdk.ui.common.BaseTouchAdapter
import com.sellelor.tudousdk.vo.Folder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Collections

/**
 * 分组列表适配器，支持适配器内拖动列表项功能
 */
class FolderListAdapter(
        appExecutors: AppExecutors,
        private val onClick: ((folder: Folder) -> Unit)?,
        private val onMove: ((folder: Folder?) -> Unit)?,
        private val onTopEnable: ((enable: Boolean) -> Unit)?
) : BaseTouchAdapter<Folder, TdFolderItemBinding>(
        appExecutors, object : DiffUtil.ItemCallback<Folder>() {
    override fun areItemsTheSame(oldItem: Folder, newItem: Folder): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only these four fields count as a visible change. A difference in any other Folder field
     * will not rebind the row.
     */
    override fun areContentsTheSame(oldItem: Folder, newItem: Folder): Boolean {
        return oldItem.name == newItem.name && oldItem.orderNum == newItem.orderNum &&
                oldItem.count == newItem.count && oldItem.allCount == newItem.allCount
    }
}
) {

    // Folder taken when a drag starts. getMoveItem copies it with the new orderNum.
    private var lastMoveItem: Folder? = null

    override fun createBinding(parent: ViewGroup): TdFolderItemBinding {
        val binding = DataBindingUtil.inflate<TdFolderItemBinding>(LayoutInflater.from(parent.context),
                R.layout.td_folder_item, parent, false)
        binding.root.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // A tap is dropped while the binding has no folder yet.
                binding.folder?.run {
                    this@FolderListAdapter.onClick?.invoke(this)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        return binding
    }

    override fun bind(binding: TdFolderItemBinding, item: Folder) {
        binding.folder = item
    }

    // Rejects the UNCHANGED type, which getItemViewType gives to positions 0 and 1.
    override fun checkIfDrag(i: Int): Boolean {
        return i != FolderViewType.UNCHANGED.value
    }

    // Nothing may be dropped onto positions 0 or 1, so the pinned rows keep their place.
    override fun checkIfSwap(from: Int, to: Int): Boolean {
        return to != 0 && to != 1
    }


    override fun getItemViewType(i: Int): Int {
        return when (i) {
            0, 1 -> FolderViewType.UNCHANGED.value
            else -> FolderViewType.NORMAL.value
        }
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<LinearLayout>(R.id.folder_area)?.setBackgroundResource(R.color.td_light_yellow)
        onTopEnable?.invoke(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.elevation = SizeUtils.dp2px(20f).toFloat()
        }
        // Read before any swap moves the row. getOrNull gives null for a position outside the
        // list.
        lastMoveItem = list.getOrNull(viewHolder.layoutPosition)
    }


    /**
     * 获取移动分组的orderNum
     */
    private fun getMoveItem(viewHolder: RecyclerView.ViewHolder): Folder? {
        val currentPosition = viewHolder.layoutPosition
        return lastMoveItem?.run {
            val lastItem = if (list.getOrNull(currentPosition - 1)?.isExpireFolder == false
                    && list.getOrNull(currentPosition - 1)?.isTodoFolder == false)
                list.getOrNull(currentPosition - 1)?.orderNum ?: TimeUtils.getNowMills()
            else TimeUtils.getNowMills()
            // Midpoint of the two neighbours, with 0 when there is no next row. For example, 100
            // and 60 give 80, and being last after 100 gives 50. The result is null if no drag
            // start was recorded.
            copy(orderNum = (lastItem + (list.getOrNull(currentPosition + 1)?.orderNum
                    ?: 0L)) / 2)
        }
    }

    override fun onItemDragStop(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<LinearLayout>(R.id.folder_area)?.setBackgroundResource(R.color.td_white)
        onTopEnable?.invoke(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.elevation = SizeUtils.dp2px(0f).toFloat()
        }
        onMove?.invoke(getMoveItem(viewHolder))
    }

    override fun onItemSwap(from: Int, to: Int) {
        // The swap is made on a fresh copy, which is then submitted, leaving the list the adapter
        // holds untouched.
        val list = list.toMutableList()
        Collections.swap(list, from, to)
        submitList(list)
    }

    enum class FolderViewType(val value: Int) {
        UNCHANGED(0), NORMAL(1)
    }
}
