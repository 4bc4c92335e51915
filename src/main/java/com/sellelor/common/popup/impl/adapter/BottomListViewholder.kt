/*
 * Holds one menu row's title view and writes the entry text into it.
 */
package com.sellelor.common.popup.impl.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.R

class BottomListViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView? = itemView.findViewById(R.id.tv_title)

    fun bindData(content: CharSequence?) {
        // A null entry leaves the title's existing text unchanged.
        content?.let { title?.text = it }
    }
}
