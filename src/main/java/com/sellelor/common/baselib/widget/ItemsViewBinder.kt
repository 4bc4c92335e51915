/*
 * Binds DialogHelper.Item entries into rows of a MultiType list, each with text, a text color and
 * an optional icon. The ViewHolder is an inner class, so a tap calls whatever listener the binder
 * holds at that moment. When that listener is null, a tap triggers only the analytics call.
 */
package com.sellelor.common.baselib.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.drakeet.multitype.ItemViewBinder

class ItemsViewBinder : ItemViewBinder<DialogHelper.Item, ItemsViewBinder.ViewHolder>() {

    var listener: ((DialogHelper.Item) -> Unit)? = null

    /**
     * Inflates with the parent for layout params but leaves attaching to RecyclerView.
     */
    fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
    }

    override fun onBindViewHolder(holder: ViewHolder, menu: DialogHelper.Item) {
        holder.setContent(menu)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = parent.inflate(R.layout.bl_widget_items_dialog_item)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rv_menu_area: RelativeLayout = itemView.findViewById(R.id.area)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val iv_ic: ImageView = itemView.findViewById(R.id.iv_ic)

        fun setContent(item: DialogHelper.Item) {
            // Set again on each bind, so a recycled row reports its current item.
            rv_menu_area.setOnClickListener {
                listener?.invoke(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            tv_name.text = item.text
            // item.color is a color resource id.
            tv_name.setTextColor(ContextCompat.getColor(tv_name.context, item.color))
            // An icon of 0 means no icon, so the image is removed from layout. Setting it to GONE
            // again on each rebind keeps recycled rows from showing an old icon.
            if (item.icon != 0) {
                iv_ic.visibility = View.VISIBLE
                iv_ic.setImageResource(item.icon)
            } else {
                iv_ic.visibility = View.GONE
            }
        }

    }

}
