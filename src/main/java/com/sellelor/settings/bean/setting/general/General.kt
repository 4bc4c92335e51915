/*
 * Defines the general settings group with a language item and a skin item, and maps two-letter
 * language codes to option values by their index in a fixed array. getSettings builds both items
 * afresh on each call and returns only those marked usable. Each item's listener writes the chosen
 * value back into the matching common field.
 */
package com.sellelor.settings.bean.setting.general

import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import com.sellelor.settings.bean.base.AbsSettingGroup
import com.sellelor.settings.bean.base.ISettingItem
import com.sellelor.settings.bean.base.SetType
import com.sellelor.settings.bean.base.SettingItem

/**
 * 通用相关设置定义
 */
class General : AbsSettingGroup(), ISettingItem{
    companion object {
        private val languages = arrayOf("zh", "en", "ja")   //选项值为语言在此数组中的下标

        private const val Chinese = "Zh-cn"
        private const val English = "En-us"

        /**
         * Uses Array.indexOf, so matching is case-sensitive: "en" gives 1, while null or any code
         * not in the array gives -1.
         */
        fun languageValue(language: String?): Int = languages.indexOf(language)
        fun chineseValue(): Int = languageValue("zh")
        fun englishValue(): Int = languageValue("en")
        fun zhEnValue(): Int = languageValue(Chinese+English)
        fun japanValue(): Int = languageValue("ja")

        /**
         * Inverse of languageValue: 2 gives "ja", and -1 or any index from 3 up gives null.
         */
        fun findLanguage(index: Int): String? {
            if (index in 0..languages.size - 1) {
                return languages[index]
            }
            return null
        }
    }

    private fun getLanguageSetting(): SettingItem {
        return SettingItem.Builder(ISettingItem.Type.OPTIONS)
                .setName(getString(R.string.gnet_setting_general_language))
                .setValue(languageValue(SettingsApi.getLanguage()))
                .setShowDivider(true)
                .setOptions(listOf(
                        SettingItem.Builder().setName(getString(R.string.gnet_setting_general_language_chinese)).setPositiveValue(chineseValue()).build(),
                        SettingItem.Builder().setName("English").setPositiveValue(englishValue()).build(),
                        SettingItem.Builder().setName("日文").setUsable(false).setPositiveValue(japanValue()).build()
                ))
                .setOnValueChangedListener(object : SettingItem.OnValueChangedListener {
                    override fun onValueChanged(value: Int) {
                        // Stores the code string, not the index, so choosing 1 stores "en";
                        // nothing is written when common or clientLanguage is null.
                        common?.clientLanguage?.v = findLanguage(value)
                    }
                })
                .setUsable(false)
                .setDisableClick(common?.clientLanguage?.l == true)
                .setEnabled(!isInMeeting())
                .build()
    }

    override fun getItemType(): ISettingItem.Type {
        return ISettingItem.Type.GROUP
    }

    override fun getSettingName(): CharSequence? {
        return getString(R.string.gnet_setting_general)
    }

    override fun getSettings(): MutableList<ISettingItem> {
        val languageSetting = getLanguageSetting()

        val builder = SettingItem.Builder(ISettingItem.Type.SKIN)
                .setKey("theme")
                .setParentKey(SetType.common.type)
                .setValue(common?.theme?.v?.toIntOrNull())
                .setUsable(!(common?.theme?.h == true))
                .setDisableClick(common?.theme?.l == true)
                .setEnabled(!isInMeeting())
                .setName(getString(R.string.gnet_setting_general_skin))
        builder.setOnValueChangedListener(object : SettingItem.OnValueChangedListener {
            override fun onValueChanged(value: Int) {
                common?.theme?.v = value.toString()
            }
        })
        val skinSetting = builder.build()
        // Keeps the order language then skin, and drops items that are not usable.
        return listOf(languageSetting, skinSetting).filter { it.usable }.toMutableList()
    }
}
