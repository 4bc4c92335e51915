/*
 * Binds DialogHelper.Item rows in a MultiType list, showing the text in its colour resource plus
 * an optional icon, and sends the tapped item to the listener property.
 */
package com.sellelor.common.baselib_tmp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.baselib_tmp.R
import me.drakeet.multitype.ItemViewBinder

/**
 * 项目列表样式 binder
 *
 */
class ItemsViewBinder : ItemViewBinder<DialogHelper.Item, ItemsViewBinder.ViewHolder>() {
    /**
     * Read at click time by the inner ViewHolder, so setting it after rows are bound still affects
     * them; null makes taps do nothing.
     */
    var listener: ((item: DialogHelper.Item) -> Unit)? = null

    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)
    }

    override fun onBindViewHolder(holder: ViewHolder, menu: DialogHelper.Item) {
        holder.setContent(menu)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.bl_widget_items_dialog_item))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rv_menu_area: RelativeLayout = itemView.findViewById(R.id.area)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val iv_ic: ImageView = itemView.findViewById(R.id.iv_ic)

        fun setContent(item: DialogHelper.Item) {
            // Rebound on each bind so the captured item matches the row's current content.
            rv_menu_area.setOnClickListener {
                listener?.invoke(item)
            }
            tv_name.text = item.text
            tv_name.setTextColor(ContextCompat.getColor(tv_name.context, item.color))
            // An icon of 0 means none; visibility is set in both branches because a recycled
            // holder may still show the previous item's icon.
            if (item.icon != 0) {
                iv_ic.visibility = View.VISIBLE
                iv_ic.setImageResource(item.icon)
            } else {
                iv_ic.visibility = View.GONE
            }
        }
    }
}
