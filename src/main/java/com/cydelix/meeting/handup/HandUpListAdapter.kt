/*
 * Shows the hand-up list in a RecyclerView, kept sorted by HandUpData's own ordering, with one
 * empty-state row when there are no entries. setData must run first because it creates the backing
 * list; until then addData, changeData and removeData do nothing. Those three post their work to
 * the main thread through MainScope, so the list changes after the call returns. Each of them
 * sends targeted notifications instead of a full refresh. Row clicks travel from HandUpVH to
 * onClickCallBack.
 */
package com.cydelix.meeting.handup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.tangmeeting.R
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class HandUpListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for the empty-state row; data rows use 0.
     */
    private val EMPTY = 1
    private var mData: MutableList<HandUpData>? = null
    var onClickCallBack: OnClickCallBack? = null


    /**
     * Never returns 0: with no data, the single position 0 has no item, so getItemViewType gives
     * EMPTY.
     */
    override fun getItemCount() = (mData?.size ?: 0)
        .let { if (it == 0) 1 else it } // 无数据时显示一个空视图

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) EMPTY else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.gnet_handup_empty, parent, false)
            EmptyVH(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.gnet_handup_list_item, parent, false)
            HandUpVH(itemView)
        }
    }

    /**
     * EmptyVH rows bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HandUpVH) {
            // A new listener replaces the one from the previous bind.
            holder.bindData(getItem(position))
            holder.itemClickListener = object : HandUpVH.OnHandUpItemClickListener {
                override fun onHandActionClicked(data: HandUpData) {
                    onClickCallBack?.onClick(data)
                }

                override fun onImageViewClicked(position: Int, view: View, path: String) {
                    onClickCallBack?.onPreviewPhoto(path)
                }
            }
        }
    }

    /**
     * Returns null for any out-of-range position, including 0 when the list is empty or not yet
     * set.
     */
    private fun getItem(position: Int): HandUpData? {
        return mData?.run { if (position >= 0 && position <= size - 1) get(position) else null }
    }

    /**
     * Copies the input into a new list, so later edits to the caller's list do not reach the
     * adapter; null gives an empty list.
     */
    fun setData(list: List<HandUpData>?) {
        mData = arrayListOf<HandUpData>().apply {
            if (list != null) addAll(list)
            sort()
        }
        notifyDataSetChanged()
    }

    fun addData(data: HandUpData) {
        mData?.let {
            MainScope().launch {
                // An entry already present by equals is ignored.
                if (it.indexOf(data) == -1) {
                    // Scanning from the end puts the new entry before any entries that compare
                    // equal to it. For ranks [1,2,2,3] and a new 2, the last smaller entry is at
                    // 0, so the insert lands at 1.
                    val index = run {
                        for (i in it.size - 1 downTo 0) {
                            if (it[i] < data) {
                                return@run i + 1 // 插入到从后往前第1个小于自己的元素之后
                            }
                        }
                        return@run 0
                    }
                    it.add(index, data)
                    // When size becomes 1, the row count stays 1 because the empty row was
                    // showing, so that row is changed rather than inserted.
                    if (it.size == 1) notifyItemChanged(index) else notifyItemInserted(index)
                }
            }
        }

    }

    fun changeData(data: HandUpData) {
        mData?.let {
            MainScope().launch {
                var index = -1
                var lessIndex = -1 // 从后往前第1个小于等于自己的人的index
                for (i in it.size - 1 downTo 0) {
                    val v = it[i]
                    if (lessIndex == -1 && v <= data) {
                        lessIndex = i
                    }
                    // Swaps in the new object for the equal one nearest the end.
                    if (v == data) {
                        it[i] = data
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    it.removeAt(index)
                    // Unlike addData, this places the entry after entries that compare equal to
                    // it; if its position is unchanged, only that row is refreshed.
                    val target = it.indexOfLast { v -> v <= data } + 1
                    it.add(target, data)
                    if (target == index) {
                        notifyItemChanged(index)
                    } else {
                        // Moves the entry to its sorted place; entries between them shift by one.
                        notifyItemMoved(index, target)
                        // Rebinds every row in the span. For index 1 and target 4, this
                        // refreshes 4 rows starting at 1.
                        notifyItemRangeChanged(min(index, target), abs(index - target) + 1)
                    }

                }
            }
        }
    }

    fun removeData(data: HandUpData) {
        mData?.let {
            MainScope().launch {
                var index = -1
                for (i in it.indices) {
                    if (it[i] == data) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    it.removeAt(index)
                    // Removing the last entry keeps the count at 1 for the empty row, so position
                    // 0 is changed instead of removed.
                    if (it.isEmpty()) notifyItemChanged(0) else notifyItemRemoved(index)
                    // Rebinds the rows that shifted up. With 5 entries and index 1 removed, 3 rows
                    // from 1 are refreshed; none are refreshed when the list became empty.
                    notifyItemRangeChanged(index, it.size - index)
                }
            }
        }
    }

    class EmptyVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickCallBack {
        fun onClick(data: HandUpData)
        fun onPreviewPhoto(path: String)
    }
}
