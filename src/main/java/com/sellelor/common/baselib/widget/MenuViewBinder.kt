/*
 * Binds String items in a multitype RecyclerView list to menu rows. Each row shows the string and
 * shows a dot only at the adapter position equal to dotIndex. Taps on the row area report that
 * string to the listener.
 */
package com.sellelor.common.baselib.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib.R
import me.drakeet.multitype.ItemViewBinder

class MenuViewBinder constructor(var dotIndex: Int, val listener: OnItemClickListener) : ItemViewBinder<String, MenuViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.bl_widget_menu_item, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // dotIndex is read at bind time, so after it changes, rows already bound keep their dot
        // until the adapter rebinds them.
        holder.setContent(dotIndex == holder.adapterPosition, item, listener)
    }

    /**
     * 填充布局
     */
    fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching to RecyclerView.
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

    /**
     * Item的ViewHolder
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rv_menu_area: RelativeLayout = itemView.findViewById(R.id.area)
        val tv_menu_name: TextView = itemView.findViewById(R.id.name)
        val dot: View = itemView.findViewById(R.id.dot)

        fun setContent(hasMessage: Boolean, content: String, listener: OnItemClickListener) {
            // The click listener is set again on each bind, so a recycled row reports its current
            // string, not the one it held before.
            rv_menu_area.setOnClickListener {
                listener.onItemClick(content)
            }
            tv_menu_name.text = content
            dot.visibility = if (hasMessage) View.VISIBLE else View.GONE
        }
    }

    interface OnItemClickListener {
        fun onItemClick(menuName: String)
    }

}
