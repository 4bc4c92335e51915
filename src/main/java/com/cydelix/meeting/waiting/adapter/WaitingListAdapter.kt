package com.cydelix.meeting.waiting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydelix.meeting.waiting.WaitingData
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WaitingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val EMPTY = 1

    private var mData: MutableList<WaitingData>? = null

    interface OnClickCallBack {

        fun onItemClick(data: WaitingData)

        fun onJoinClick(data: WaitingData)

        fun onOutClick(data: WaitingData)

    }

    var onClickCallBack: OnClickCallBack? = null


    private fun getItem(position: Int): WaitingData? {
        mData?.run {
            if (position in 0..size - 1) {
                return get(position)
            }
        }
        return null
    }

    fun addData(data: WaitingData) {
        mData?.let {
            if (it.indexOf(data) == -1) {
                mData?.let { d ->
                    d.add(data)
                    if (d.size == 1) notifyItemChanged(0) else notifyItemInserted(d.size - 1)
                }
            }
        }
    }

    fun removeData(data: WaitingData) {
        mData?.let { array ->
            MainScope().launch {
                // Remove only the first matching entry
                for ((index, waitingData) in array.withIndex()) {
                    if (waitingData == data) {
                        array.removeAt(index)
                        if (array.isEmpty()) notifyItemChanged(0) else notifyItemRemoved(index)
                        break
                    }
                }
            }
        }
    }

    fun changeData(data: WaitingData) {
        mData?.let { array ->
            MainScope().launch {
                // Update only the first matching entry
                for ((index, waitingData) in array.withIndex()) {
                    if (waitingData == data) {
                        array[index].user = data.user
                        notifyItemChanged(index)
                        break
                    }
                }
            }
        }
    }

    fun getAllUserIds(): List<Long> {
        val ids = mutableListOf<Long>()

        mData?.let {
            it.map { d ->
                ids.add(d.userId)
            }
        }
        return ids
    }

    fun setData(list: List<WaitingData>?) {
        val array = mutableListOf<WaitingData>()
        list?.let { array.addAll(it) }
        mData = array
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val c = mData?.let { it.size } ?: 0
        return if (c == 0) 1 else c
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            null -> EMPTY
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WaitingVH -> {
                val data = getItem(position)
                holder.bindData(data)
                holder.item.tag = data
                holder.outBtn.tag = data
                holder.joinBtn.tag = data
                holder.item.setOnClickListener(this)
                holder.outBtn.setOnClickListener(this)
                holder.joinBtn.setOnClickListener(this)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        var tag = (v?.tag)
        if (tag is WaitingData) {
            when (v?.id) {
                R.id.item -> onClickCallBack?.onItemClick(tag)
                R.id.out -> onClickCallBack?.onOutClick(tag)
                R.id.join -> onClickCallBack?.onJoinClick(tag)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.gnet_waiting_empty, parent, false)
            return EmptyVH(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.gnet_item_waiting, parent, false)
            return WaitingVH(view)
        }
    }

    class EmptyVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
