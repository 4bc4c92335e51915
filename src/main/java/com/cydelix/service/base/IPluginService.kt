/*
 * Abstract contract for plugins identified by PluginService.Plugin: locating plugin directories
 * and resource paths, checking availability, initializing, installing, and reporting whether a
 * download is running.
 */
package com.cydelix.service.base

import com.cydelix.service.PluginService

abstract class IPluginService : BaseService() {

    abstract fun getPluginDirPath(plugin: PluginService.Plugin):String
    abstract fun getPluginDirPath():String


    /**
     * checkCRC defaults to false, so callers must pass true to ask for a CRC check as well.
     */
    abstract fun checkAvailable(plugin: PluginService.Plugin,checkCRC: Boolean = false):Boolean

    abstract fun getPluginResourcePath(plugin: PluginService.Plugin,string: String):String

    abstract fun initPlugin():Boolean

    abstract fun installPlugin(plugin: PluginService.Plugin)

    abstract fun isDownloading():Boolean

}
