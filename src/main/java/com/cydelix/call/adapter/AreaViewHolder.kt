/*
 * Holds the title and code views of one area row. bindData copies the model's name and code into
 * them and leaves them as they are when the item is null.
 */
package com.cydelix.call.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.call.bean.AreaSortModel
import com.cydelix.tangmeeting.R

class AreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    
    private val title: TextView? = itemView.findViewById<TextView>(R.id.tv_title)
    private val code: TextView? = itemView.findViewById<TextView>(R.id.tv_code)

    fun bindData(item: AreaSortModel?) {
        item?.run {
            this@AreaViewHolder.title?.text = name
            // this.code is the model's field, and the qualified code is this holder's TextView,
            // since the two names clash.
            this@AreaViewHolder.code?.text = this.code
        }
    }
}
