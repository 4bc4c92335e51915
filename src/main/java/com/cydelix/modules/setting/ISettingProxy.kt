/*
 * Single entry point for opening the settings screen from an activity.
 */
package com.cydelix.modules.setting

import android.app.Activity

/**
 * 设置模块
 */
interface ISettingProxy {

    fun openSetting(activity: Activity)
}
