/*
 * Binds a group header row: it shows the item's name and, for group items, also the section
 * divider and enabled look, and forwards a tap on the row to the callback by position.
 */
package com.sellelor.settings.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class SettingGroupVH(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseVH(parent, layoutId), View.OnClickListener {
    private val nameTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_group_name)
    private val sectionView: View = itemView.findViewById(R.id.gnet_conf_setting_group_section)

    override fun bind(item: ISettingItem?) {
        itemView.setOnClickListener(this)
        // A null item shows an empty name.
        nameTv.text = item?.getSettingName() ?: ""
        // Other item types leave divider visibility and enabled state as the recycled view last
        // had them.
        if (item is AbsSettingGroup) {
            sectionView.visibility = if (item.showDivider()) View.VISIBLE else View.GONE
            nameTv.isEnabled = item.isEnabled()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // layoutPosition is read at click time, so the index follows the row's current place in
        // the layout.
        confSettingCallBack?.onSettingClicked(layoutPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
