package com.cydelix.meeting.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.cydelix.meeting.view.ToolItemView

/**
 * Grid adapter of the host-only entries of the "more" sheet (record, waiting room, lock). Setting
 * modelList replaces the entries (read back as data).
 */
class HostMoreAdapter(private val context: Context) : BaseAdapter() {

    var data: List<ToolModel> = emptyList()
        private set

    var modelList: List<ToolModel>
        get() = data
        set(value) {
            data = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): ToolModel = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? ToolItemView ?: ToolItemView(context)
        view.updateModel(data[position])
        bindCount(view, data[position])
        return view
    }
}
