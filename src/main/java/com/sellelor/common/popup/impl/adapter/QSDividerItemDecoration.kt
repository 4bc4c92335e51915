package com.sellelor.common.popup.impl.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider drawable between the rows (or columns) of a list, none after the last; inset by margin
 * px at both ends.
 */
class QSDividerItemDecoration(context: Context, private val orientation: Int, drawableRes: Int, private val margin: Int) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        if (last) return
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, d.intrinsicHeight.coerceAtLeast(1))
        else outRect.set(0, 0, d.intrinsicWidth.coerceAtLeast(1), 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom
                d.setBounds(parent.paddingLeft + margin, top, parent.width - parent.paddingRight - margin, top + d.intrinsicHeight.coerceAtLeast(1))
            } else {
                val left = child.right
                d.setBounds(left, parent.paddingTop + margin, left + d.intrinsicWidth.coerceAtLeast(1), parent.height - parent.paddingBottom - margin)
            }
            d.draw(c)
        }
    }
}
