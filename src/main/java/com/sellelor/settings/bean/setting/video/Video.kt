/*
 * Builds the video settings group as a list of setting items: a display-mode option, a quality
 * option and a video-avatar switch, with only those whose usable flag is true returned by
 * getSettings. The display mode starts from a value read through SettingsApi and pushes each new
 * choice to the settings proxy. The quality value is read from confSet, capped at 3 and reduced to
 * 1 when outside the supported set {1, 2}. Each quality option is marked usable according to that
 * same supported set.
 */
package com.sellelor.settings.bean.setting.video

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.api.ISettingsLocal
import com.sellelor.settings.bean.Status
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SettingItem

/**
 * <pre>
 * 视频设置模块
 * </pre>
 */
class Video : AbsSettingGroup(), ISettingItem {

    override fun getSettingName(): CharSequence = getString(R.string.gnet_setting_video)

    override fun getItemType(): ISettingItem.Type = ISettingItem.Type.GROUP

    /**
     * The builders run on every call, so each call reads the current confSet and stored display
     * mode afresh.
     */
    override fun getSettings(): List<ISettingItem> {
        val result = mutableListOf<ISettingItem>()
        val settings = arrayOf(
            getVideoDisplaySetting(),
            getVideoQualitySetting(),
            createSettingItemBuilder(
                key = "showVideoCloseAttendee",
                status = confSet?.showVideoCloseAttendee
            )
                .setType(ISettingItem.Type.SWITCH)
                .setName(getString(R.string.gnet_setting_video_avatar))
                .setShowDivider(true)
                .setUsable(false)
                .build()
        )

        // Only items whose usable flag is true are kept, and they stay in array order. The avatar
        // switch is built with usable false, so it is left out.
        settings.forEach {
            if (it.usable) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * 视频显示设置
     */
    private fun getVideoDisplaySetting(): SettingItem {
        // Options map 0 to full scale and 1 to original scale; the chosen option's positive value
        // is what the listener receives.
        return createSettingItemBuilder(
            key = "videoModeType",
            status = Status(SettingsApi.get(ISettingsLocal.Attribute.videoModeType), false, false)
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_video_scale))
            .setShowDivider(true)
            .setOptions(
                listOf(
                    SettingItem.Builder().setName(getString(R.string.gnet_setting_video_scale_full))
                        .setPositiveValue(0).build(),
                    SettingItem.Builder().setName(getString(R.string.gnet_setting_video_scale_original))
                        .setPositiveValue(1).build(),
                )
            )
            .setOnValueChangedListener(object : SettingItem.OnValueChangedListener {
                override fun onValueChanged(value: Int) {
                    // Applies the new mode right away through the proxy; this builder does not
                    // write it back to the stored attribute.
                    SettingsApi.settingsProxy.setVideoDisplayMode(value)
                }
            })
            .setShowDivider(true)
            .build()
    }

    /**
     * 视频质量设置
     */
    private fun getVideoQualitySetting(): SettingItem {
        val status = confSet?.videoStandardSet
        // A missing status, missing v or non-numeric text all fall back to 1; for example "abc"
        // gives 1 and "2" gives 2.
        val value = status?.v?.toIntOrNull() ?: 1
        // Caps the value at 3 before the support check; "5" becomes 3, which is unsupported and so
        // becomes 1, while "0" stays 0 and also becomes 1.
        val highQuality = getHighestQuality(value.coerceAtMost(3))
        val supportedQualitySet = getSupportedQualitySet()

        // The raw status is passed as is, while the shown value is set separately to the adjusted
        // quality.
        return createSettingItemBuilder(
            key = "videoStandardSet",
            status = status
        )
            .setType(ISettingItem.Type.OPTIONS)
            .setName(getString(R.string.gnet_setting_video_definition))
            .setValue(highQuality)
            // 视频清晰度选项：标清：1、高清：2、超清：3
            .setOptions(
                listOf(
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_video_definition_uhd))
                        .setPositiveValue(3)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_video_definition_hd))
                        .setPositiveValue(2)
                        .build(),
                    SettingItem.Builder()
                        .setName(getString(R.string.gnet_setting_video_definition_sd))
                        .setPositiveValue(1)
                        .build()
                ).map {
                    // The items are changed in place and returned, so with the set {1, 2} the 3
                    // option is unusable and 2 and 1 stay usable.
                    it.usable = supportedQualitySet.contains(it.positiveValue)
                    it
                }
            )
            .build()
    }

    /**
     * 获取是否支持的最高视频质量
     */
    private fun getHighestQuality(quality: Int): Int {
        // 滤出高于支持的质量设置
        val highest = getSupportedQualitySet().indexOf(quality)
        // indexOf gives -1 when the value is absent, so any unsupported value falls back to 1.
        return if (highest > -1) {
            quality
        } else {
            // 默认支持 标清
            1
        }
    }

    /**
     * 获取支持的视频质量集
     */
    private fun getSupportedQualitySet(): List<Int> {
        // 支持 标清 和 高清
        return listOf(
            1,
            2
        )
    }
}
