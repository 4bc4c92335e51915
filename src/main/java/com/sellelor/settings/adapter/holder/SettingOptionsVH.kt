/*
 * Binds a selectable row that shows a name, the current content and an optional hint. A tap
 * anywhere on the row reports its adapter position to the callback. The text is drawn disabled
 * when the item is disabled or blocks clicks.
 */
package com.sellelor.settings.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class SettingOptionsVH(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseVH(parent, layoutId), View.OnClickListener {
    private val selectNameTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_select_name)
    private val contentTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_select_content)
    private val dividerView: View = itemView.findViewById(R.id.gnet_conf_setting_select_item_divider)
    private val hintTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_select_hint)
    private val arrowView: View = itemView.findViewById(R.id.gnet_conf_setting_select_arrow)

    override fun bind(item: ISettingItem?) {
        super.bind(item)
        // Requires a non-null SettingItem; any other value makes this cast throw.
        val itemS = (item as SettingItem)
        selectNameTv.text = itemS.name
        contentTv.text = itemS.content
        hintTv.text = itemS.hint
        dividerView.visibility = if (itemS.showDivider) View.VISIBLE else View.GONE
        // A null or empty hint removes the hint view from the layout instead of leaving a blank
        // line.
        hintTv.visibility = if (itemS.hint.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener(this)
        // The row stays clickable even when this is false, so the callback still gets the
        // position.
        selectNameTv.isEnabled = itemS.enabled && !itemS.disableClick
        contentTv.isEnabled = itemS.enabled && !itemS.disableClick
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        confSettingCallBack?.onSettingClicked(layoutPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
