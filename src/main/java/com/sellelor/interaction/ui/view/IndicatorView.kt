package com.sellelor.interaction.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of page dots: total dots, the target one in the enable colour, the others in the disable colour.
 */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var enableColor = Color.BLUE
    private var disableColor = Color.LTGRAY
    var total = 0
        private set
    var target = 0
        private set

    fun setEnableColor(color: Int) {
        enableColor = color
        invalidate()
    }

    fun setDisableColor(color: Int) {
        disableColor = color
        invalidate()
    }

    fun setTotal(total: Int) {
        this.total = total
        if (target >= total) target = 0
        invalidate()
    }

    fun setTarget(target: Int) {
        this.target = target
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (total <= 0) return
        val r = height / 2f
        val step = width.toFloat() / total
        for (i in 0 until total) {
            paint.color = if (i == target) enableColor else disableColor
            canvas.drawCircle(step * i + step / 2, r, r, paint)
        }
    }
}
