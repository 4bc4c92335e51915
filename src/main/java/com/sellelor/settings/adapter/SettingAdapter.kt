/*
 * Renders a mixed list of ISettingItem rows with one holder class per item type. getItemViewType
 * maps each item to its type's int value. onCreateViewHolder turns that value into a holder and
 * layout. onBindViewHolder gives every holder the shared ConfSettingCallBack before binding its
 * item. setData replaces the whole list and redraws.
 */
package com.sellelor.settings.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.settings.R
import com.sellelor.settings.adapter.holder.BaseVH
import com.sellelor.settings.adapter.holder.SettingGroupVH
import com.sellelor.settings.adapter.holder.SettingInfoVH
import com.sellelor.settings.adapter.holder.SettingOptionsVH
import com.sellelor.settings.adapter.holder.SettingSkinVH
import com.sellelor.settings.adapter.holder.SettingSwitchVH
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

/**
 * desc   : 会议设置Adapter适配器
 */
class SettingAdapter : RecyclerView.Adapter<BaseVH>() {

    private val confSettings: MutableList<ISettingItem> = mutableListOf()

    /**
     * Holders read this only when bound, so rows bound before it is set keep the old value until
     * they are bound again.
     */
    private var confSettingCallBack: ConfSettingCallBack? = null

    fun setConfSettingCallBack(confSettingCallBack: ConfSettingCallBack) {
        this.confSettingCallBack = confSettingCallBack
    }

    /**
     * 数据源
     * @param settings [List]<[ISettingItem]>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(settings: List<ISettingItem>) {
        // Copies the items, so later changes to the caller's list show only after another setData
        // call.
        confSettings.clear()
        confSettings.addAll(settings)
        notifyDataSetChanged()
    }

    /**
     * 根据position获取SettingItem
     */
    fun getItem(position: Int): ISettingItem? {
        // With an empty list every position gives null.
        return if (position in 0 until itemCount) confSettings[position] else null
    }

    override fun getItemCount(): Int {
        return confSettings.size
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item or type falls back to GROUP: with 3 items, position 5 yields GROUP.value.
        return getItem(position)?.getItemType()?.value ?: ISettingItem.Type.GROUP.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // Any value not listed, GROUP included, gets SettingGroupVH.
        return when (viewType) {
            ISettingItem.Type.SWITCH.value -> {
                SettingSwitchVH(parent, R.layout.st_layout_conf_setting_switch_item)
            }
            // OPTIONS and LANGUAGE share one holder and one layout.
            ISettingItem.Type.OPTIONS.value, ISettingItem.Type.LANGUAGE.value -> {
                SettingOptionsVH(parent, R.layout.st_layout_conf_setting_select_item)
            }
            ISettingItem.Type.SKIN.value -> {
                SettingSkinVH(parent, R.layout.st_layout_conf_setting_skin_item)
            }
            ISettingItem.Type.MEETING_INFO.value -> SettingInfoVH(parent,
                    R.layout.st_layout_conf_setting_meeting_info_item)
            else -> SettingGroupVH(parent, R.layout.st_layout_conf_setting_group_item)
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Set again on every bind, so a recycled holder always carries the current callback.
        holder.confSettingCallBack = confSettingCallBack
        // Binds by layoutPosition; getItem can return null there, and bind receives it as is.
        holder.bind(getItem(holder.layoutPosition))
    }


    /**
     * desc   : 会议设置内部item回调
     */
    interface ConfSettingCallBack {
        /**
         * 具体item数据发生变化
         */
        fun onSettingChanged(setting: SettingItem)

        /**
         * item被点击的位置
         */
        fun onSettingClicked(position: Int)

    }
}
