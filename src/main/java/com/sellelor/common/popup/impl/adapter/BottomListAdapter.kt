/*
 * Shows a list of text menu entries in a RecyclerView, inflating each row and binding it through
 * BottomListViewholder. updateMenuList replaces the whole list and redraws every row. Each row's
 * background is chosen from its position in the list. A click on a row reports the entry text and
 * its position to callBack, then records the click with the analytics helper.
 */
package com.sellelor.common.popup.impl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.R
import com.sellelor.common.popup.impl.BottomListDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BottomListAdapter : RecyclerView.Adapter<BottomListViewholder>() {

    var callBack: BottomListDialog.MenuChoseCallBack? = null
    private var menuList: List<CharSequence>? = null

    override fun getItemCount(): Int {
        // Before updateMenuList is first called the list is null, so the adapter shows zero rows.
        return menuList?.size ?: 0
    }

    fun updateMenuList(menuList: List<CharSequence>) {
        this.menuList = menuList
        // Every row is rebound, so the first, middle and last backgrounds are recomputed for the
        // new size.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BottomListViewholder, position: Int) {
        val menu = menuList?.get(holder.getLayoutPosition())
        holder.bindData(menu)
        // With three rows, position 0 gets the top selector, position 2 the bottom one and
        // position 1 the middle one. A single row gets the standalone selector.
        if (itemCount > 1) {
            when (holder.layoutPosition) {
                0 -> {
                    holder.itemView.setBackgroundResource(R.drawable.gnet_bottom_list_selector_top)
                }
                itemCount - 1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.gnet_bottom_list_selector_bottom)
                }
                else -> {
                    holder.itemView.setBackgroundResource(R.drawable.gnet_bottom_list_selector_middle)
                }
            }
        } else {
            holder.itemView.setBackgroundResource(R.drawable.gnet_bottom_list_selector)
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, while the entry text is the one
            // captured at bind time.
            callBack?.onMenuChose(menu.toString(), holder.getLayoutPosition())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomListViewholder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.gnet_bottom_list_item, parent, false)
        return BottomListViewholder(itemView)
    }
}
