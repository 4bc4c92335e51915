package com.sellelor.common.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The A-Z (and #) index bar beside a list: touching a letter reports it and shows it in the
 * dialog TextView, if one is set.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnTouchingLetterChangedListener? = null
    private var dialog: TextView? = null
    private var choose = -1

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    fun setTextView(textView: TextView?) {
        dialog = textView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height / letters.size.toFloat()
        letters.forEachIndexed { i, s ->
            paint.color = if (i == choose) Color.BLUE else Color.GRAY
            canvas.drawText(s, width / 2f, cell * i + cell * 0.75f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val index = (event.y / height * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                dialog?.visibility = INVISIBLE
                invalidate()
            }
            else -> if (index != choose && index in letters.indices) {
                listener?.onTouchingLetterChanged(letters[index])
                dialog?.text = letters[index]
                dialog?.visibility = VISIBLE
                choose = index
                invalidate()
            }
        }
        return true
    }
}
