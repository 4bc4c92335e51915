/*
 * Picks a JSON asset from build resources, parses it with Gson into a process-wide Config, and
 * hands it out through get. init must run first; until it does, or if reading or parsing throws,
 * get returns a new all-default Config on every call. The custom_client flag chooses between the
 * asset named by the config string and default.json, and is then copied into the parsed Config.
 */
package com.sellelor.uc.config

import android.content.Context
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.uc.R
import com.google.gson.Gson
import java.io.IOException
import java.io.Serializable
import java.util.Locale

/**
 * 裁剪/定制系统配置
 *
 */
object AppConfig {
    private const val TAG = "AppConfig"

    /**
     * Only init sets this; get never stores its fallback here, so changes made to a default
     * instance are lost.
     */
    private var config: Config? = null

    fun get(): Config {
        return config ?: Config.getDefault()
    }

    fun init(context: Context) {
        val isCustom = context.resources.getBoolean(R.bool.custom_client)
        // For example, a config string of "Acme" gives "acme.json"; Locale.ROOT makes the result
        // the same whatever the device locale is.
        val configName = if (isCustom) context.resources.getString(R.string.config).lowercase(Locale.ROOT) + ".json" else "default.json"
        try {
            LogUtil.d(TAG, "AppConfig -> configName: $configName")
            val data = getAssertData(context, configName)
            LogUtil.d(TAG, "AppConfig -> data: $data")
            // Gson keeps the field defaults below for keys the JSON leaves out, and it returns
            // null for the empty text of a missing asset, which leaves get on its fallback.
            config = Gson().fromJson(data, Config::class.java)
            // This is set after parsing, so the resource flag wins over any isCustom value in the
            // JSON.
            config?.isCustom = isCustom
            LogUtil.d(TAG, "AppConfig config-> $config")
        } catch (e: Exception) {
            LogUtil.w(TAG, "AppConfig -> failed", e)
        }
    }

    /**
     * IO failures are printed and turned into an empty string, so they never reach the catch in
     * init.
     */
    private fun getAssertData(context: Context, fileName: String): String {
        var text = ""
        try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            text = String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    /**
     * Every switch defaults to on except isCustom and filterOrgIdEnable, which default to off.
     */
    class Config : Serializable {
        var isCustom = false
        var aboutEnable = true
        var contactsEnable = true
        var csEnabled = true
        var emailEnable = true
        var externalContacterEnable = true
        var feedbackEnabled = true
        var registerEnabled = true
        var marketingEnable = true
        var moreAppEnable = true
        var otherMeetingTypeEnable = true
        var phoneContacterEnable = true
        var filterOrgIdEnable = false
        var qrCardEnable = true
        var siteUrl = ""
        var host: Host? = null

        companion object {
            fun getDefault(): Config {
                return Config()
            }
        }

        data class Host(
            val meetServiceHostUrl: String,
            val meetnowHostUrl: String,
            val qsHostUrl: String,
            val statisticHostUrl: String,
            val uniformHostUrl: String,
            val usHostUrl: String,
            val casServer: String
        ) : Serializable {
            override fun toString(): String {
                return "Host(meetServiceHostUrl='$meetServiceHostUrl', meetnowHostUrl='$meetnowHostUrl', qsHostUrl='$qsHostUrl', statisticHostUrl='$statisticHostUrl', uniformHostUrl='$uniformHostUrl', usHostUrl='$usHostUrl', casServer='$casServer')"
            }
        }

        override fun toString(): String {
            return "Config(isCustom=$isCustom, aboutEnable=$aboutEnable, contactsEnable=$contactsEnable, filterOrgIdEnable=$filterOrgIdEnable, csEnabled=$csEnabled, emailEnable=$emailEnable, externalContacterEnable=$externalContacterEnable, feedbackEnabled=$feedbackEnabled, registerEnabled=$registerEnabled, marketingEnable=$marketingEnable, moreAppEnable=$moreAppEnable, otherMeetingTypeEnable=$otherMeetingTypeEnable, phoneContacterEnable=$phoneContacterEnable, qrCardEnable=$qrCardEnable, siteUrl='$siteUrl', host=$host)"
        }
    }
}
