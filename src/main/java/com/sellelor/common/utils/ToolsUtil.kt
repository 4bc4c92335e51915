package com.sellelor.common.utils

object ToolsUtil {
    private const val MIN_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * True for a click that comes within 500 ms of the one before.
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime in 0 until MIN_CLICK_INTERVAL
        lastClickTime = now
        return fast
    }
}
