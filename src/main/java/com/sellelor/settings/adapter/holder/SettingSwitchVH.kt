/*
 * Binds a single on/off setting row. bind copies the item's name, state and hint onto the views
 * and keeps the item in the switch's tag. A toggle writes the new state back to that item and
 * reports it only when the item is enabled and clickable. The intercept hook reports a click and
 * returns true for a disabled item.
 */
package com.sellelor.settings.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.settings.ui.ComSwitch
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@SuppressLint("ClickableViewAccessibility")
class SettingSwitchVH(parent: ViewGroup, @LayoutRes layoutId: Int) : BaseVH(parent, layoutId), CompoundButton.OnCheckedChangeListener, ComSwitch.OnInterceptListener {
    private val switchNameTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_switch_name)
    private val switchBtn: ComSwitch = itemView.findViewById(R.id.gnet_conf_setting_switch)
    private val dividerView: View = itemView.findViewById(R.id.gnet_conf_setting_switch_divider)
    private val hintTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_switch_hint)

    override fun bind(item: ISettingItem?) {
        super.bind(item)
        val item = (item as SettingItem)
        switchNameTv.text = item.name
        // The tag still holds the previous item here, so a live handler would copy this state onto
        // that item and report it.
        switchBtn.setOnCheckedChangeListener(null)
        switchBtn.isChecked = item.isChecked
        hintTv.text = item.hint
        dividerView.visibility = if (item.showDivider) View.VISIBLE else View.GONE
        hintTv.visibility = if (item.hint.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The handlers read the item from this tag rather than from a field.
        switchBtn.tag = item
        switchBtn.setInterceptListener(this)
        // The listener attaches after isChecked is set, so a bind does not report that
        // assignment.
        switchBtn.setOnCheckedChangeListener(this)
        switchNameTv.isEnabled = item.enabled && !item.disableClick
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val item = (buttonView?.tag as? SettingItem)
        item?.let {
            // Stored even when the item is disabled; only the report is skipped.
            it.isChecked = isChecked
            if (it.enabled && !it.disableClick) {
                confSettingCallBack?.onSettingChanged(it)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    override fun intercept(v: View?): Boolean {
        (v?.tag as? SettingItem)?.let {
            if (!it.enabled || it.disableClick) {
                confSettingCallBack?.onSettingClicked(layoutPosition)
                return true
            }
        }
        return false
    }
}
