/*
 * Registers one settings proxy and reports whether settings may be shown.
 */
package com.cydelix.modules.setting

import com.cydelix.TangSdkApp
import com.cydelix.modules.Modules

interface SettingModule {

    var settingProxy: ISettingProxy?

    fun initSetting(setting: ISettingProxy) {
        this.settingProxy = setting
    }

    fun isSettingInited(): Boolean = settingProxy != null

    /**
     * Uses Modules' registration state, not this instance's, plus the qsConfig settings switch.
     */
    fun settingEnable(): Boolean = Modules.isSettingInited() && TangSdkApp.qsConfig.settingEnabled()
}
