/*
 * Adds spacing after every RecyclerView item except the last: below the item when direction is
 * true, to its right when it is false.
 */
package com.sellelor.common.baselib_tmp.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * description: 列表分隔线
 */
open class BaseListItemDecoration(var direction: Boolean, var dividerValue: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view that is being removed can report NO_POSITION (-1). With an empty adapter,
        // itemCount - 1 is also -1, so that view gets no offset. With 5 items, positions 0 to 3
        // get dividerValue and position 4 gets none.
        val position = parent.getChildAdapterPosition(view)
        //获取当前子View的position
        val itemCount = parent.adapter?.itemCount?:0
        //获取总的item数量
        if (position != itemCount - 1) {
            //如果不是最后一个，则需要绘制分割线
            if (direction) {
                outRect.set(0, 0, 0, dividerValue)
            } else {
                outRect.set(0, 0, dividerValue, 0)
            }
        }
    }
}
