/*
 * Turns a view into a bitmap and picks a colour for a name from a four-entry palette;
 * getNameAvatarColor hashes the string with the private hashCode and maps the result onto colors.
 */
package com.cydelix.barrage.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

object LiveBarrageUtil {
    private val colors = arrayOf("#7DDFFF", "#FFCDCD", "#FFD47D", "#6EEFDA")
    /**
     * Computes the 31-multiplier string hash, letting Int overflow wrap; null hashes like an empty
     * string to 0, and "ab" gives 31*97+98 = 3105.
     */
    private fun hashCode(inputStr: String?): Int {
        var inputStr = inputStr
        if (inputStr == null) {
            inputStr = ""
        }
        var h = 0
        val len = inputStr.length
        var off = 0
        var i = 0
        while (i < len) {
            h = 31 * h + inputStr[off].code
            if (h > Int.MAX_VALUE || h < Int.MIN_VALUE) {
                h = h and -1
            }
            off++
            i++
        }
        return h
    }

    fun convertViewToBitmap(view: View): Bitmap {
        // Zero-size params with UNSPECIFIED specs let the view measure at its preferred size;
        // layout then fixes width and height to it, and createBitmap throws if either is zero.
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun getNameAvatarColor(str: String?): Int {
        val code = hashCode(str)
        // The remainder lies in -3..3, so abs gives index 0..3; 3105 % 4 = 1 picks "#FFCDCD".
        return Color.parseColor(colors[Math.abs(code % colors.size)])
    }
}
