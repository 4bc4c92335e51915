package com.sellelor.common.popup.util

import android.content.Context
import com.sellelor.common.popup.core.BasePopupView

object GNetPopupUtils {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Puts a popup's content back where it was before the keyboard pushed it up.
     */
    @JvmStatic
    fun moveDown(popupView: BasePopupView) {
        popupView.popupContentView?.animate()?.translationY(0f)?.setDuration(100)?.start()
    }
}
