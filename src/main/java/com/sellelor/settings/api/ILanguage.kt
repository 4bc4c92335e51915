/*
 * Keeps the app's chosen language code in DataStore under the key "language" and applies it to the
 * application resources. getLanguage reads the stored code and falls back to the language of the
 * JVM default locale. refreshLanguage compares that code with the current configuration and, only
 * when they differ, updates the resources with a configuration whose locale is also made the JVM
 * default. The other helpers map the code to a region tag or check the system language or the
 * resource language.
 */
package com.sellelor.settings.api

import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.sellelor.common.utils.store.DataStore
import com.sellelor.settings.R
import com.sellelor.settings.SettingsApi
import java.util.Locale

internal interface ILanguage {

    companion object {
        const val CHINESE = "zh"
        const val ENGLISH = "en"
        const val JAPANESE = "ja"
    }

    fun refreshLanguage() {
        val language = getLanguage()
        val resources = SettingsApi.appContext.resources
        if (resources.configuration.locale.language != language) { // 当前语言没有发生变化的，不用设置
            resources.updateConfiguration(getUpdatedLocaleConfig(language), resources.displayMetrics)
        }
    }

    fun getLocale(languageCode: String): Locale {
        val locale = Locale(languageCode)
        // Every call changes the process-wide default locale, which also changes what
        // defaultLanguage returns when nothing is stored.
        Locale.setDefault(locale)
        return locale
    }

    /**
     * Save the selected language to the application's data
     * @param languageCode
     */
    fun saveLanguage(languageCode: String?) {
        DataStore.put("language", languageCode)
    }

    private fun defaultLanguage(): String {
        return defaultLocale().language
    }

    private fun defaultLocale(): Locale {
        return Locale.getDefault()
    }

    /**
     * Return Locale config with the <code>languageCode</code>
     * @param languageCode
     * @return
     */
    private fun getUpdatedLocaleConfig(languageCode: String): Configuration {
        // The locale is set on the configuration taken from the app resources, and that same
        // object is then passed to updateConfiguration.
        val configuration: Configuration = SettingsApi.appContext.resources.configuration
        configuration.locale = getLocale(languageCode)
        return configuration
    }

    fun getLanguage(): String {
        return DataStore.get("language", defaultLanguage())
    }

    fun getLanguageString(): String {
        // Unknown codes, for example "fr", fall back to "en-US", just as English does.
        return when (getLanguage()) {
            ENGLISH -> "en-US"
            CHINESE -> "zh-CN"
            JAPANESE -> "ja-JP"
            else -> "en-US"
        }
    }

    fun isChinese(): Boolean {
        // From API 24 the first entry of the default locale list is used. Older versions use the
        // JVM default locale.
        val sysLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }
        val language = sysLocale.language
        val country = sysLocale.country
        // Only mainland Simplified Chinese counts: "zh" with "CN" gives true, while "zh" with "TW"
        // gives false.
        return language == "zh"&&country=="CN"
    }

    fun getAppLanguage(): String {
        return SettingsApi.appContext.resources.getString(R.string.gnet_setting_language)
    }

    fun isSimpleChinese(): Boolean {
        // Unlike isChinese, this reads the language string from the app's resources, so it follows
        // the resource set chosen by the current configuration.
        return SettingsApi.appContext.resources.getString(R.string.gnet_setting_language) == "zh_CN"
    }
}
