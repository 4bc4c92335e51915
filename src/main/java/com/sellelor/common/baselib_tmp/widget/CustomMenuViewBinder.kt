/*
 * Renders Menu entries as rows of a MultiType list: each row shows the menu name in its colour
 * resource and reports the name to the OnItemClickListener when tapped.
 */
package com.sellelor.common.baselib_tmp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib_tmp.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 自定义样式binder
 *
 */
class CustomMenuViewBinder(val listener: OnItemClickListener) :
    ItemViewBinder<Menu, CustomMenuViewBinder.ViewHolder>() {

    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)
    }

    override fun onBindViewHolder(holder: ViewHolder, menu: Menu) {
        holder.setContent(menu, listener)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates from the parent's context without attaching, since RecyclerView attaches the
        // row itself; the supplied inflater is unused.
        return ViewHolder(inflate(parent, R.layout.bl_widget_menu_item))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rv_menu_area: RelativeLayout = itemView.findViewById(R.id.area)
        val tv_menu_name: TextView = itemView.findViewById(R.id.name)

        fun setContent(menu: Menu, listener: OnItemClickListener) {
            // The click listener is replaced on every bind, so a recycled row reports the name it
            // currently shows.
            rv_menu_area.setOnClickListener {
                listener.onItemClick(menu.name)
            }

            tv_menu_name.text = menu.name
            // textColor holds a colour resource ID, resolved to an ARGB value here.
            tv_menu_name.setTextColor(ContextCompat.getColor(tv_menu_name.context, menu.textColor))
        }
    }

    interface OnItemClickListener {
        fun onItemClick(name: String)
    }
}
