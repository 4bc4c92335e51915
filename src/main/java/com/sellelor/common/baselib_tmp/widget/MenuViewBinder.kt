/*
 * Renders each String in a multitype RecyclerView list as one menu row. The binder inflates the
 * row layout, and its holder shows the string in a TextView. Taps on the row area are forwarded to
 * the shared listener with that same string.
 */
package com.sellelor.common.baselib_tmp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.common.baselib_tmp.R

import me.drakeet.multitype.ItemViewBinder

class MenuViewBinder(val listener: OnItemClickListener) :
    ItemViewBinder<String, MenuViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rv_menu_area: RelativeLayout = itemView.findViewById(R.id.area)
        val tv_menu_name: TextView = itemView.findViewById(R.id.name)

        /**
         * Runs on every bind, so a recycled holder gets a new click listener that captures the
         * current string and replaces the old one; without this, taps would report a previous
         * row's text.
         */
        fun setContent(menu: String, listener: OnItemClickListener) {
            rv_menu_area.setOnClickListener {
                listener.onItemClick(menu)
            }
            tv_menu_name.text = menu
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.bl_widget_menu_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, menu: String) {
        holder.setContent(menu, listener)
    }

    /**
     * attachToRoot defaults to false because RecyclerView adds the row itself; passing the parent
     * still lets the row's layout params be resolved.
     */
    fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

    interface OnItemClickListener {

        fun onItemClick(item: String)
    }
}
