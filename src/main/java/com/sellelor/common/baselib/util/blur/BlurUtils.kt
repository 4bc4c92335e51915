/*
 * Blurs a bitmap, optionally trimming the navigation bar strip off its bottom first. The result's
 * size, the radius and a sampling of 2 go into a BlurFactor passed to Blur.of.
 */
package com.sellelor.common.baselib.util.blur

import android.app.Activity
import android.graphics.Bitmap
import com.sellelor.common.baselib.util.DeviceUtils

object BlurUtils {

    /**
     * 从原始图片上裁剪出用于模糊的图片
     */
    private fun cutBitmap(activity: Activity, bitmap: Bitmap): Bitmap {
        var navigationBarHeight = 0
        if (DeviceUtils.isNavigationBarShow(activity)) {
            navigationBarHeight = DeviceUtils.getBottomNavigationHeight(activity)
        }
        // Keeps full width and drops the bar's rows from the bottom: 1080x2340 with a 126-pixel
        // bar becomes 1080x2214.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height - navigationBarHeight, null, false)
    }

    fun blurBitmap(activity: Activity, origBitmap: Bitmap?, radius: Int, isCutBitmap: Boolean): Bitmap? {
        if (origBitmap == null) {
            return null
        }
        var bitmap = origBitmap
        if (isCutBitmap) bitmap = cutBitmap(activity, bitmap)
        val blurFactor = BlurFactor()
        blurFactor.radius = radius
        blurFactor.sampling = 2
        blurFactor.width = bitmap.width
        blurFactor.height = bitmap.height
        return Blur.of(activity, bitmap, blurFactor)
    }

}
