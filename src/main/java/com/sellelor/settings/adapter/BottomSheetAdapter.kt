/*
 * Lists SettingItem options in a bottom sheet and reports taps by position. setOptions replaces
 * the list and redraws every row. Each bound row stores its holder in the view tag and uses the
 * adapter as its shared click listener. onClick reads the holder back from the tag and passes its
 * position to sheetSelectCallback.
 */
package com.sellelor.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.settings.R
import com.sellelor.settings.bean.base.SettingItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Bottom Sheet item adapter
 */
class BottomSheetAdapter : RecyclerView.Adapter<BottomSheetAdapter.BottomSheetVH>(), View.OnClickListener {

    /**
     * Kept private and refilled only by setOptions, so edits to the caller's list show only after
     * the next setOptions call.
     */
    private val options = mutableListOf<SettingItem>()
    var sheetSelectCallback: SheetSelectCallback? = null

    fun setOptions(options: List<SettingItem>) {
        this.options.clear()
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions give null: with 3 options, -1 or 3 returns null, and an empty list
     * makes every position null.
     */
    fun getItem(position: Int): SettingItem? {
        return if (position in 0..(itemCount - 1)) {
            options[position]
        } else null
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: BottomSheetVH, position: Int) {
        // Reads the holder's layoutPosition instead of the position argument.
        val item = getItem(holder.layoutPosition)
        with(holder.itemView) {
            // One listener serves all rows, so the tag is how onClick finds which row was tapped.
            tag = holder
            holder.bind(item)
            setOnClickListener(this@BottomSheetAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.st_setting_bottom_sheet_item,
                parent, false)
        return BottomSheetVH(view)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // A view whose tag is not a BottomSheetVH triggers no callback but is still tracked below.
        when (val holder = view?.tag) {
            is BottomSheetVH -> {
                val position = holder.layoutPosition
                sheetSelectCallback?.onSelectChanged(position)
            }
        }
        // Runs for every click, after the selection callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    inner class BottomSheetVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val optNameTv = itemView.findViewById<TextView>(R.id.gnet_conf_setting_sheet_opt_name)

        fun bind(option: SettingItem?) {
            // A null item leaves the row's earlier text and selection in place.
            option?.let {
                optNameTv.text = it.name
                optNameTv.isSelected = it.isChecked
            }
        }

    }

    /**
     * 选择回调
     */
    interface SheetSelectCallback {
        /**
         * The empty default body lets implementers leave this method out.
         */
        fun onSelectChanged(position: Int) {}
    }

}
