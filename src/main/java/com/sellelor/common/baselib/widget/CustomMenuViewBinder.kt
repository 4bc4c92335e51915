/*
 * Binds Menu items into rows of a MultiType RecyclerView list, inflating one row layout per item
 * and showing each menu's name in its own color. The click listener is given to the binder once
 * and passed to the ViewHolder on every bind. A tap reports the menu's name rather than the item
 * itself.
 */
package com.sellelor.common.baselib.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import me.drakeet.multitype.ItemViewBinder

class CustomMenuViewBinder(val listener: OnItemClickListener) : ItemViewBinder<Menu, CustomMenuViewBinder.ViewHolder>() {

    /**
     * Inflates into the parent for layout params without attaching, since RecyclerView adds the
     * row itself.
     */
    fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

    override fun onBindViewHolder(holder: ViewHolder, menu: Menu) {
        holder.setContent(menu, listener)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = parent.inflate(R.layout.bl_widget_menu_item)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rv_menu_area: RelativeLayout = itemView.findViewById(R.id.area)
        val tv_menu_name: TextView = itemView.findViewById(R.id.name)

        fun setContent(menu: Menu, listener: OnItemClickListener) {
            // A fresh listener is set on each bind, so a recycled row reports the menu it now
            // shows; the analytics call runs after the callback.
            rv_menu_area.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    listener.onItemClick(menu.name)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            tv_menu_name.text = menu.name
            // menu.textColor is a color resource id, resolved against the row's context.
            tv_menu_name.setTextColor(ContextCompat.getColor(tv_menu_name.context, menu.textColor))

        }

    }

    /**
     * Receives only the tapped menu's name, so two menus with the same name cannot be told apart
     * here.
     */
    interface OnItemClickListener {
        fun onItemClick(menu: String)
    }

}
