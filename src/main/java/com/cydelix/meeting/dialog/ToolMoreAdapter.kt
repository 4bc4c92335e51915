package com.cydelix.meeting.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cydelix.meeting.view.ToolItemView
import com.cydelix.tangmeeting.R

/**
 * Grid adapter of the tool entries of the "more" sheet, one ToolItemView a cell. Setting modelList
 * replaces the entries (read back as dataList); a beta entry's tip reports taps to betaClick.
 */
class ToolMoreAdapter(private val context: Context) : BaseAdapter() {

    var columnsNum: Int = 5

    var betaClick: ((ToolModel) -> Unit)? = null

    var dataList: List<ToolModel> = emptyList()
        private set

    var modelList: List<ToolModel>
        get() = dataList
        set(value) {
            dataList = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): ToolModel = dataList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? ToolItemView ?: ToolItemView(context)
        val model = dataList[position]
        view.updateModel(model)
        bindCount(view, model)
        view.findViewById<ImageView>(R.id.tool_item_tip).setOnClickListener(
            if (model.isImplementEnable) View.OnClickListener { betaClick?.invoke(model) } else null
        )
        return view
    }
}

/**
 * Shows the entry's count after its text when the entry has isOn set and a positive num.
 */
internal fun bindCount(view: View, model: ToolModel) {
    if (model.isOn && model.num > 0) {
        view.findViewById<TextView>(R.id.tool_item_txt).text = "${model.txt}(${model.num})"
    }
}
