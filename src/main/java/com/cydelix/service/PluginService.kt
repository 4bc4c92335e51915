/*
 * Checks, installs and locates SDK plugins through TangService's plugin manager, and passes
 * install progress on to registered listeners. initPlugin points the manager at a Plugin directory
 * under the app dir, with upgrade settings taken from ConfigService.cmdline. installPlugin then
 * starts an install; its callback clears the download flag, checks availability again and notifies
 * every listener. Listeners are kept in a copy-on-write list, so each notification iterates a
 * snapshot even if listeners are added or removed meanwhile.
 */
package com.cydelix.service

import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.file.FileManager
import com.cydelix.sdk.callback.PluginInstallCallback
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IPluginService
import com.tang.pluginmgr.UpgradeInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class PluginService : IPluginService() {
    companion object {
        private const val TAG = "PluginService"
    }

    /**
     * Set only after the manager accepts an install and cleared in the install result callback.
     * While it is set, a second install is refused.
     */
    private var isDownloading = false

    enum class Plugin(val id: String) {
        FACE_UNITY("faceunity")
    }

    private var pluginCallBackList = CopyOnWriteArrayList<PluginServiceCallBack>()


    interface PluginServiceCallBack {


        fun onPluginDownloadStart(plugin: Plugin)

        fun onPluginDownloading(plugin: Plugin, progress: Int)

        fun onPluginDownloadResult(plugin: Plugin, success: Boolean)

        fun onPluginLost(plugin: Plugin)
    }


    private val pluginManager by lazy { TangService.getInstance().pluginManager }

    /**
     * Null and already registered listeners are ignored, so each listener is notified at most once
     * per event.
     */
    fun addPluginServiceCallbackList(back: PluginServiceCallBack?) {
        if (back != null && !pluginCallBackList.contains(back)) {
            pluginCallBackList.add(back)
        }
    }

    /**
     * State 0 means available. State 1 and any other state return false, and only when notifyLost
     * is set do they tell every listener the plugin is lost. The two failure branches differ only
     * in their log line.
     */
    override fun checkAvailable(plugin: Plugin, notifyLost: Boolean): Boolean {
        val pluginAvailable = pluginManager.isPluginAvailable(plugin.id)
        return when (pluginAvailable.state) {
            0 -> {
                LogUtil.i(TAG, "插件安装成功 ${plugin.id} ${pluginAvailable.path}")
                true
            }
            1 -> {
                if (notifyLost) pluginCallBackList.forEach { it.onPluginLost(plugin) }
                LogUtil.i(TAG, "插件未安装或者需要升级")
                false
            }
            else -> {
                if (notifyLost) pluginCallBackList.forEach { it.onPluginLost(plugin) }
                LogUtil.i(TAG, "不支持此插件或者发生错误")
                false
            }
        }
    }


    /**
     * Creates the directory if it is missing and ignores the mkdirs result. The per-plugin
     * overload builds its path without creating it.
     */
    override fun getPluginDirPath(): String {
        val path = FileManager.getAppDir().absolutePath + "/Plugin"
        File(path).mkdirs()
        return path
    }

    override fun getPluginDirPath(plugin: Plugin): String {
        return FileManager.getAppDir().absolutePath + "/Plugin/" + plugin.id
    }

    /**
     * For FACE_UNITY and platformId p, the result is <app
     * dir>/Plugin/faceunity/modules/background/p.
     */
    override fun getPluginResourcePath(plugin: Plugin, platformId: String): String {
        return when (plugin) {
            Plugin.FACE_UNITY -> {

                getPluginDirPath(plugin) + "/modules/background/" + platformId
            }
        }
    }

    override fun initPlugin(): Boolean {
        val appDir = getPluginDirPath()
        val tempFile = File(appDir, "temp")
        val upgradeInfo = UpgradeInfo()
        upgradeInfo.env = ConfigService.cmdline?.deployment
        upgradeInfo.downloadServer = ""
        // updateServer holds two addresses split at the first "|": "a|b" gives backup a and
        // upgrade server b. Without a "|", both substring calls return the whole string, and a
        // null cmdline leaves both values null.
        upgradeInfo.downloadBackup = ConfigService.cmdline?.updateServer?.substringBefore("|")
        upgradeInfo.upgradeTempPath = tempFile.absolutePath
        upgradeInfo.upgradeServer = ConfigService.cmdline?.updateServer?.substringAfter("|")

        var initPluginMgr = pluginManager.initPluginMgr(appDir, upgradeInfo)
        LogUtil.i(TAG, "Plugin Init $initPluginMgr path: $appDir tempFilePath: ${tempFile.absolutePath}")

        return initPluginMgr
    }

    override fun installPlugin(plugin: Plugin) {
        // A plugin that is already available is not installed again.
        if (checkAvailable(plugin)) return
        if (isDownloading) {
            LogUtil.i(TAG, "Plugin is Downloading, please wait")
            return
        }
        val installPlugin = pluginManager.installPlugin(plugin.id, object : PluginInstallCallback {
            override fun onInstallProgress(name: String, progress: Long) {
                LogUtil.i(TAG, "installPlugin loading $progress")
                pluginCallBackList.forEach { it.onPluginDownloading(plugin, progress.toInt()) }
            }

            override fun onInstallResult(name: String, result: Int) {
                LogUtil.i(TAG, "installPlugin finish $result")
                isDownloading = false
                // A result of 0 means success, and the recheck logs the installed path.
                if (result == 0) checkAvailable(plugin)
                pluginCallBackList.forEach { it.onPluginDownloadResult(plugin, result == 0) }
            }
        })
        // Only a zero return marks the download as running and announces its start.
        if (installPlugin == 0) {
            isDownloading = true
            pluginCallBackList.forEach { it.onPluginDownloadStart(plugin) }
        }
        LogUtil.i(TAG, "installPlugin ${plugin.id} result $installPlugin")
    }

    override fun isDownloading(): Boolean {
        return isDownloading
    }

    override fun release() {
        super.release()
    }


    fun removePluginServiceCallbackList(back: PluginServiceCallBack?) {
        if (pluginCallBackList.contains(back)) {
            pluginCallBackList.remove(back)
        }
    }
}
