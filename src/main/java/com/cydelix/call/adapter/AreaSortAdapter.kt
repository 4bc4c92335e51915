/*
 * RecyclerView adapter for a list of area entries. updateAreaList replaces the list and redraws
 * everything. Each row is bound through AreaViewHolder, and a click hands that row's model to
 * areaCallBack. getPositionForSection turns a letter's char code into the first row whose sort
 * letters start with it, for jumping through the list.
 */
package com.cydelix.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.call.AreaChoiceActivity
import com.cydelix.call.bean.AreaSortModel
import com.cydelix.tangmeeting.R
import java.util.Locale

class AreaSortAdapter : RecyclerView.Adapter<AreaViewHolder>() {
    private var areaList: List<AreaSortModel>? = null
    var areaCallBack: AreaChoiceActivity.AreaCodeCallBack? = null

    override fun getItemCount(): Int = areaList?.size ?: 0

    /**
     * Example: section 66 ('B') returns the first index whose uppercased sortLetters begin with
     * 'B', or -1 if no row matches.
     */
    fun getPositionForSection(section: Int): Int {
        for (i in 0 until this.itemCount) {
            val sortStr = areaList?.get(i)?.sortLetters?.uppercase(Locale.getDefault())
            val firstChar = sortStr!![0]
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

    fun updateAreaList(userList: List<AreaSortModel>) {
        areaList = userList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gnet_layout_areacode_item, parent, false)
        return AreaViewHolder(view)
    }

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        // area is null when no list has been set, and bindData then leaves the row unchanged.
        val area = areaList?.get(holder.layoutPosition)
        holder.bindData(area)
        holder.itemView.setOnClickListener {
            areaCallBack?.areaCode(area)
        }
    }
}
