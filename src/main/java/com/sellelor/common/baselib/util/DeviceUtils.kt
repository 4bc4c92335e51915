package com.sellelor.common.baselib.util

import android.app.Activity
import android.graphics.Point

object DeviceUtils {
    /**
     * True when a navigation bar takes part of the display.
     */
    @JvmStatic
    fun isNavigationBarShow(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        val realSize = Point()
        @Suppress("DEPRECATION")
        display.getSize(size)
        @Suppress("DEPRECATION")
        display.getRealSize(realSize)
        return realSize.y != size.y || realSize.x != size.x
    }

    @JvmStatic
    fun getBottomNavigationHeight(activity: Activity): Int {
        val res = activity.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
