package com.sellelor.common.utils

import android.content.Context

/**
 * dp / sp / px conversions with the context's display density.
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dpVal: Float): Int =
        (dpVal * context!!.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, spVal: Float): Int =
        (spVal * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, pxVal: Float): Float = pxVal / context.resources.displayMetrics.density
}
