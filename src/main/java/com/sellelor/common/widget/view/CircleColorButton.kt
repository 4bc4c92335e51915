package com.sellelor.common.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A round colour swatch at its start (a wider button keeps the rest for its word); a ring marks it
 * while selected.
 */
class CircleColorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    var color: Int = Color.BLACK
        @JvmName("assignColor") private set

    fun setColor(color: Int) {
        this.color = color
        fill.color = color
        ring.color = color
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = minOf(width, height) / 2f
        canvas.drawCircle(r, height / 2f, if (isSelected) r * 0.6f else r * 0.8f, fill)
        if (isSelected) canvas.drawCircle(r, height / 2f, r - ring.strokeWidth, ring)
    }
}
