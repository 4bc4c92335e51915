/*
 * Touch listener that lets ClickableSpans in a TextView's text react to taps without setting a
 * movement method. It maps the touch point to a character offset and clicks a span covering that
 * offset when the finger lifts.
 */
package com.sellelor.tudousdk.ui.common

import android.text.Layout
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

object LinkMovementClickMethod : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val widget = v as TextView
        val text: CharSequence = widget.text
        val buffer: Spannable = Spannable.Factory.getInstance().newSpannable(text)
        var ret = false
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, x 50 with 16 padding and no scroll becomes 34.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout: Layout = widget.layout
                val line: Int = layout.getLineForVertical(y)
                val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                val links: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (links.isNotEmpty()) {
                    // A down that lands on a span is consumed so the later up arrives here. Only
                    // the up runs the first span's click.
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(v)
                    }
                    ret = true
                }
            }
        }
        // Moves, cancels and touches away from any span return false and are left to the view.
        return ret
    }
}
