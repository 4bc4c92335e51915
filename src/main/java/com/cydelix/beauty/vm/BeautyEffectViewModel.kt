/*
 * Builds the flat list the effects picker shows: a "none" entry, then a header row followed by the
 * sticker, mask and gesture items from the beauty config, with the saved choice marked. Selecting
 * a position updates the flags, posts a tip for some gestures and saves the choice.
 * fetchEffectList must run first, since selectEffect only walks the list it fills.
 */
package com.cydelix.beauty.vm

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.TangSdkApp
import com.cydelix.beauty.bean.BeautyConfig
import com.cydelix.beauty.bean.BeautyEffectStatus
import com.cydelix.beauty.bean.BeautyEffectUIData
import com.cydelix.service.DeviceService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R

/**
 * 描述：美颜-效果
 */
class BeautyEffectViewModel : BaseViewModel() {
    // 从服务表中取服务，不存在时创建并缓存
    private val deviceService: DeviceService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[DeviceService::class.java] == null) {
            // The instance is made by reflection through the no-argument constructor and stored,
            // so later lookups by this class key return the same object.
            serviceMap[DeviceService::class.java] = DeviceService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DeviceService::class.java] as DeviceService
    }
    private val effectList: MutableList<BeautyEffectUIData> = mutableListOf()
    val effectListLiveData: MutableLiveData<List<BeautyEffectUIData>> by lazy { MutableLiveData<List<BeautyEffectUIData>>() }
    val tipLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Read from BeautyConfig on first use only; both methods then share this one object, and
     * selectEffect writes it back.
     */
    private val status: BeautyEffectStatus by lazy { BeautyConfig.readEffectStatus() }

    companion object {
        val context: Context
            get() = TangSdkApp.appContext
        fun getString(@StringRes idRes: Int): String = context.resources.getString(idRes)
    }

    private fun getEffectString(key: String) = BeautyConfig.getBeautyString(context, BeautyConfig.BeautyStatusEnum.EFFECT, key)

    /**
     * 获取"配置文件"数据
     */
    fun fetchEffectList() {
        effectList.clear()
        // Type codes used here: 0 is the "none" entry, 1 a section header, 2 a sticker, 3 a mask,
        // 4 a gesture.
        effectList.add(BeautyEffectUIData(type = 0, id = null, isSelected = true))
        effectList.add(BeautyEffectUIData(type = 1, title = getString(R.string.gnet_beauty_effect_sticker)))
        BeautyConfig.getData().VFX.sticker.forEach {
            effectList.add(BeautyEffectUIData(type = 2, id = it.id, title = getEffectString(it.id), imgPath = "file:///android_asset/beauty/cover/${it.cover}"))
        }
        effectList.add(BeautyEffectUIData(type = 1, title = getString(R.string.gnet_beauty_effect_mask)))
        BeautyConfig.getData().VFX.mask.forEach {
            effectList.add(BeautyEffectUIData(type = 3, id = it.id, title = getEffectString(it.id), imgPath = "file:///android_asset/beauty/cover/${it.cover}"))
        }
        effectList.add(BeautyEffectUIData(type = 1, title = getString(R.string.gnet_beauty_effect_gesture)))
        BeautyConfig.getData().VFX.gesture.forEach {
            effectList.add(BeautyEffectUIData(type = 4, id = it.id, title = getEffectString(it.id), imgPath = "file:///android_asset/beauty/cover/${it.cover}"))
        }
        // The list holds at least the none entry and three headers, so this index is valid even
        // when every config group is empty; the flag then lands on the gesture header.
        effectList[effectList.size - 1].isLast = true
        // Restores the saved choice; if the saved id matches no item, nothing is shown as
        // selected.
        if (status.selectedId.isNullOrEmpty()) {
            effectList.forEach { it.isSelected = (it.type == 0) }
        } else {
            effectList.forEach { it.isSelected = (it.id == status.selectedId) }
        }
        effectListLiveData.postValue(effectList)
    }

    /**
     * 选中效果，手势效果给出提示，并保存选中状态
     */
    fun selectEffect(position: Int) {
        // Exactly one item ends selected when position is in range; otherwise all are cleared and
        // the status is saved unchanged.
        for ((index, item) in effectList.withIndex()) {
            item.isSelected = index == position
            if (item.isSelected) {
                if (item.type == 4) {
                    // Only the like and heart gestures get a tip; other gesture ids post nothing.
                    when (item.id) {
                        "like" -> tipLiveData.postValue(getString(R.string.gnet_beauty_effect_like_toast))
                        "heart" -> tipLiveData.postValue(getString(R.string.gnet_beauty_effect_heart_toast))
                    }
                }
                if (item.type == 0) {
                    status.selectedId = null
                } else {
                    status.selectedId = item.id
                }
                status.selectedId = item.id
            }
        }
        // Posts the same list instance each time, so observers see flags that were changed in
        // place.
        effectListLiveData.postValue(this.effectList)
        BeautyConfig.writeEffectStatus(status)
    }
}
