/*
 * Shows a plain text setting row with the name, content and an optional hint from a SettingItem,
 * plus a divider. Clicking anywhere on the row sends its layout position to confSettingCallBack.
 */
package com.sellelor.settings.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sellelor.settings.R
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

/**
 *  @description：text设置项ViewHolder
 */
open class SettingTextVH(parent: ViewGroup, viewType: Int) : BaseVH(parent, viewType), View.OnClickListener {

    private val selectNameTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_name)//选择名称
    private val contentTv: TextView = itemView.findViewById(R.id.gnet_conf_setting_content)//名称内容
    private val dividerView = itemView.findViewById<View>(R.id.gnet_conf_setting_divider)//分割线
    private val hintTv = itemView.findViewById<TextView>(R.id.gnet_conf_setting_hint)//提示

    override fun bind(item: ISettingItem?) {
        super.bind(item)

        // The cast expects the adapter to bind only SettingItem here; null or any other type fails
        // the cast.
        val settingItem = item as SettingItem
        selectNameTv.text = settingItem.name
        contentTv.text = settingItem.content
        hintTv.text = settingItem.hint

        dividerView.visibility =
            if (settingItem.showDivider) View.VISIBLE else View.GONE
        // A null or empty hint hides the hint view, so rows without a hint leave no space for it.
        hintTv.visibility = if (settingItem.hint.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 回调事件设置
        itemView.setOnClickListener(this)

        // Only the views' enabled state changes; the row click listener set above still fires and
        // reports the position.
        selectNameTv.isEnabled = settingItem.enabled && !settingItem.disableClick
        contentTv.isEnabled = settingItem.enabled && !settingItem.disableClick
    }

    override fun onClick(view: View?) {
        confSettingCallBack?.onSettingClicked(layoutPosition)
    }
}
