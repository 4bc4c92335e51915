package com.sellelor.common.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout with a soft shadow on the sides turned on with setLeftShow/setTopShow/setRightShow/
 * setBottomShow; the shown sides get padding for it.
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val shadowSize = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowSize, 0f, 0f, 0x33000000)
    }
    private var left = false
    private var top = false
    private var right = false
    private var bottom = false

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setLeftShow(show: Boolean) { left = show; update() }
    fun setTopShow(show: Boolean) { top = show; update() }
    fun setRightShow(show: Boolean) { right = show; update() }
    fun setBottomShow(show: Boolean) { bottom = show; update() }

    private fun update() {
        val s = shadowSize.toInt()
        setPadding(if (left) s else 0, if (top) s else 0, if (right) s else 0, if (bottom) s else 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()), paint)
        super.onDraw(canvas)
    }
}
