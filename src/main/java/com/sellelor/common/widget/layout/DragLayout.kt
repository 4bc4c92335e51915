package com.sellelor.common.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A layout the user can drag around inside its parent; a tap still reaches its children.
 */
class DragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX; downY = ev.rawY; startX = x; startY = y; dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY; startX = x; startY = y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val parentView = parent as? ViewGroup ?: return true
                x = (startX + event.rawX - downX).coerceIn(0f, (parentView.width - width).toFloat().coerceAtLeast(0f))
                y = (startY + event.rawY - downY).coerceIn(0f, (parentView.height - height).toFloat().coerceAtLeast(0f))
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
