/*
 * Binds a row of five switches that together encode one setting as a comma-separated list of
 * digits in the item's value2. bind reads the digits into the switches. Any later toggle rebuilds
 * the whole string from all five switches, stores it on the item held in the row's tag, and
 * reports the item through the callback when it is enabled and clickable. The intercept hook
 * reports a click and returns true for a disabled item.
 */
package com.sellelor.settings.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.settings.ui.ComSwitch
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@SuppressLint("ClickableViewAccessibility")
class SettingInfoVH(parent: ViewGroup, layoutId: Int) : BaseVH(parent, layoutId),
    CompoundButton.OnCheckedChangeListener, ComSwitch.OnInterceptListener {
    private val dividerView: View
    private val arrowView: View
    private val name: TextView
    private val passwordSwitch: ComSwitch
    private val boxSwitch: ComSwitch
    private val h323Switch: ComSwitch
    private val phoneSwitch: ComSwitch

    private val webSwitch: ComSwitch
    /**
     * Its visibility follows the proxy's enableMeetingMcu() result on every bind.
     */
    private val meeting_info3: ConstraintLayout

    init {
        dividerView = itemView.findViewById(R.id.gnet_conf_setting_select_item_divider)
        arrowView = itemView.findViewById(R.id.gnet_conf_setting_select_arrow)
        name = itemView.findViewById(R.id.gnet_conf_setting_select_name)
        passwordSwitch = itemView.findViewById(R.id.meeting_info_password_switch)
        boxSwitch = itemView.findViewById(R.id.meeting_info_box_switch)
        h323Switch = itemView.findViewById(R.id.meeting_info_h323_switch)
        phoneSwitch = itemView.findViewById(R.id.meeting_info_phone_switch)
        webSwitch = itemView.findViewById(R.id.meeting_info_web_switch)
        meeting_info3 = itemView.findViewById(R.id.meeting_info3)
    }

    override fun bind(item: ISettingItem?) {
        super.bind(item)
        // The item is kept in the tag so onSwitchChanged writes to the item this row is currently
        // bound to.
        itemView.tag = item
        // Requires a non-null SettingItem; any other value makes this cast throw.
        val infoItem = item as SettingItem
        dividerView.isVisible = infoItem.showDivider
        arrowView.isVisible = false
        name.text = infoItem.name
        // The tag already holds the new item, so without clearing, each assignment below would run
        // onSwitchChanged mid-update and write a half-built value2 onto it.
        passwordSwitch.setOnCheckedChangeListener(null)
        boxSwitch.setOnCheckedChangeListener(null)
        h323Switch.setOnCheckedChangeListener(null)
        phoneSwitch.setOnCheckedChangeListener(null)
        webSwitch.setOnCheckedChangeListener(null)
        // Each digit maps to one switch, and contains matches by character, so "1,3" checks only
        // the password and h323 switches.
        passwordSwitch.isChecked = infoItem.value2.contains("1")
        boxSwitch.isChecked = infoItem.value2.contains("2")
        h323Switch.isChecked = infoItem.value2.contains("3")
        phoneSwitch.isChecked = infoItem.value2.contains("4")
        webSwitch.isChecked = infoItem.value2.contains("5")
        meeting_info3.isVisible = SettingsApi.settingsProxy.enableMeetingMcu()
        // Listeners attach after the checked states are set, so a bind does not report
        // those assignments as changes.
        passwordSwitch.setInterceptListener(this)
        passwordSwitch.setOnCheckedChangeListener(this)
        boxSwitch.setInterceptListener(this)
        boxSwitch.setOnCheckedChangeListener(this)
        h323Switch.setInterceptListener(this)
        h323Switch.setOnCheckedChangeListener(this)
        webSwitch.setInterceptListener(this)
        webSwitch.setOnCheckedChangeListener(this)
        phoneSwitch.setInterceptListener(this)
        phoneSwitch.setOnCheckedChangeListener(this)
    }

    /**
     * Reads the item from the tag of the view passed in; if it is disabled or blocks clicks, it
     * reports a click at this row's position and returns true, otherwise false.
     */
    override fun intercept(v: View?): Boolean {
        (v?.tag as? SettingItem)?.let {
            if (!it.enabled || it.disableClick) {
                confSettingCallBack?.onSettingClicked(layoutPosition)
                return true
            }
        }
        return false
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onSwitchChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Example: password and phone on gives "1,4"; all off gives "0". A comma is added only once a
     * digit is already present.
     */
    private fun onSwitchChanged(): Boolean {
        val value2 = StringBuffer()
        if (passwordSwitch.isChecked) {
            value2.append("1")
        }
        if (boxSwitch.isChecked) {
            value2.append(if (value2.isEmpty()) "2" else ",2")
        }
        if (h323Switch.isChecked) {
            value2.append(if (value2.isEmpty()) "3" else ",3")
        }
        if (phoneSwitch.isChecked) {
            value2.append(if (value2.isEmpty()) "4" else ",4")
        }
        if (webSwitch.isChecked) {
            value2.append(if (value2.isEmpty()) "5" else ",5")
        }
        if (value2.isEmpty()) {
            value2.append("0")
        }
        (itemView.tag as? SettingItem)?.let {
            it.value2 = value2.toString()
            if (it.enabled && !it.disableClick) {
                confSettingCallBack?.onSettingChanged(it)
                return true
            }
        }
        return false
    }
}
