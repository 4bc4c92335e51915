package com.sellelor.common.baselib.util.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Blurs a bitmap: scales it down by the sampling, runs a box blur of the radius over it
 * (horizontal and vertical passes) and lays the factor's colour over it.
 */
object Blur {
    @JvmStatic
    fun of(context: Context, source: Bitmap, factor: BlurFactor): Bitmap {
        val width = factor.width / factor.sampling
        val height = factor.height / factor.sampling
        if (width <= 0 || height <= 0) return source
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / factor.sampling, 1f / factor.sampling)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = PorterDuffColorFilter(factor.color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(source, 0f, 0f, paint)
        boxBlur(bitmap, factor.radius)
        if (factor.sampling == 1) return bitmap
        val scaled = Bitmap.createScaledBitmap(bitmap, factor.width, factor.height, true)
        bitmap.recycle()
        return scaled
    }

    /**
     * Blurs what the view shows.
     */
    @JvmStatic
    fun of(view: android.view.View, factor: BlurFactor): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return of(view.context, bitmap, factor)
    }

    private fun boxBlur(bitmap: Bitmap, radius: Int) {
        if (radius < 1) return
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        pass(pixels, out, w, h, radius, 1, w)
        pass(out, pixels, h, w, radius, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    /** One blur pass along lines of length len (step between pixels), lineStep between lines. */
    private fun pass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val c = src[base + k * step]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
