/*
 * Adds a fixed gap after every RecyclerView item except the last: below the item when direction is
 * true, to its right when false.
 */
package com.sellelor.common.baselib.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 可以用于列表间隔设置
 */
open class BaseListItemDecoration(var direction: Boolean,
                                  var dividerValue: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // super clears outRect, so the last item gets no gap. Example: 3 items with dividerValue
        // 10 gives positions 0 and 1 a 10 px gap and position 2 none.
        if (position != itemCount - 1 ) {
            if (direction) {
                outRect.set(0,0,0, dividerValue)
            } else {
                outRect.set(0,0, dividerValue, 0)
            }
        }
    }
}
