/*
 * Binds the theme row, a choice between a light and a night skin, built on the options row. bind
 * marks the current choice from the item's value. A tap on either label, when the item is enabled
 * and clickable, stores the choice on the item, reports it, and applies or resets the skin through
 * SkinManager.
 */
package com.sellelor.settings.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.sellelor.settings.R
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem
import com.sellelor.skin.SkinManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SettingSkinVH(parent: ViewGroup, layoutId: Int) : SettingOptionsVH(parent, layoutId) {
    private val lightChkTxt: CheckedTextView = itemView.findViewById(R.id.gnet_conf_setting_skin_light_text)
    private val lightBg: View = itemView.findViewById(R.id.gnet_conf_setting_skin_light_bg)
    private val darkChkTxt: CheckedTextView = itemView.findViewById(R.id.gnet_conf_setting_skin_dark_text)
    private val darkBg: View = itemView.findViewById(R.id.gnet_conf_setting_skin_dark_bg)

    companion object{
        const val SKIN_NIGHT = "night.skin"
    }

    override fun bind(item: ISettingItem?) {
        super.bind(item)
        (item as SettingItem?)?.let {
            // A value of 1 marks night; any other value, including 0, marks light.
            checkSkin(it.value != 1, it.value == 1)
        }
        itemView.tag = item
        lightChkTxt.setOnClickListener (this)
        darkChkTxt.setOnClickListener (this)
    }

    /**
     * Overrides the row click from SettingOptionsVH, so a tap whose view id matches neither label
     * changes nothing and reports nothing to the callback.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        (itemView.tag as? SettingItem)?.let { it1 ->
            val enabled = it1.enabled && !it1.disableClick
            if (!enabled) {
                return@let
            }
            when (view?.id) {
                R.id.gnet_conf_setting_skin_light_text -> { changeSkin(null) }
                R.id.gnet_conf_setting_skin_dark_text -> { changeSkin(SKIN_NIGHT) }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun changeSkin(skinName: String?) {
        (itemView.tag as? SettingItem)?.let {
            val enabledFinal = it.enabled && !it.disableClick
            if (enabledFinal) {
                it.isChecked = SKIN_NIGHT == skinName
                // 更新checked状态到data
                confSettingCallBack?.onSettingChanged(it)
            }
        }
        // A null name resets to the default skin, and SKIN_NIGHT checks the night label before
        // applying it; any other name is applied without changing the checks.
        if(skinName.isNullOrEmpty()){
            checkSkin(true, false)
            SkinManager.resetSkin()
        } else {
            if(SKIN_NIGHT == skinName){
                checkSkin(false, true)
            }
            SkinManager.applySkin(skinName)
        }
    }

    /**
     * Keeps each label's check and its background selection in step.
     */
    private fun checkSkin(light: Boolean, dark: Boolean) {
        lightChkTxt.isChecked = light
        darkChkTxt.isChecked = dark
        lightBg.isSelected = light
        darkBg.isSelected = dark
    }

    private fun isDefaultSkin(): Boolean {
        return SkinManager.getSkinName().isEmpty()
    }

    private fun isNightSkin(): Boolean {
        return SkinManager.getSkinName() == SKIN_NIGHT
    }
}
