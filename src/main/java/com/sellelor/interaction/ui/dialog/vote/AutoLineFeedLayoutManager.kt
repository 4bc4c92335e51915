/*
 * Positions every adapter item of a RecyclerView in one of two modes chosen at construction. In
 * portrait mode it builds a fixed grid of four columns. All cells share the width from
 * getValidWidth and the height of item 0, with a 20dp gap between rows and 15dp between columns.
 * In landscape mode each item is forced to 70dp wide, with a 20dp top margin and a 15dp end
 * margin, and items run left to right, wrapping to a new row when one would pass the right
 * padding. Each layout pass scraps all attached children, clears the recycler and lays out every
 * position from 0 up.
 */
package com.sellelor.interaction.ui.dialog.vote

import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginEnd
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.interaction.util.dp2px
import kotlin.math.max

class AutoLineFeedLayoutManager(val isPortrait: Boolean = true) : RecyclerView.LayoutManager() {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Each pass starts with no attached children, so the loops below can add every position
        // again without duplicates.
        detachAndScrapAttachedViews(recycler)
        recycler.clear()

        if (isPortrait) { // 竖屏每行四列
            var offsetX = paddingStart
            // With no items there is no position 0 to fetch for sizing.
            if (itemCount == 0) return
            var childView = recycler.getViewForPosition(0)
            var validItemWidth = getValidWidth(childView) // 这里是已经除去间隔的宽度
            // Every portrait cell uses item 0's decorated height, so taller items are forced to
            // this height.
            val itemHeightWithMargin = getDecoratedMeasuredHeight(childView)
            // space is the vertical gap between rows (20dp); space2 is the horizontal gap after
            // each of the first three columns (15dp).
            val space = dp2px(childView.context, 20)
            val space2 = dp2px(childView.context, 15)
            val itemCount = itemCount
            if (itemCount > 0) {
                var accumulateHeight = 0
                var rowHeight = 0
                var startIndex = 0
                do {
                    val view = recycler.getViewForPosition(startIndex)
                    addView(view)
                    // The column is startIndex % 4, so items 0, 4, 8… start rows and 3, 7, 11… end
                    // them.
                    when (startIndex % 4) {
                        0 -> {
                            // Column 0 starts a new row. It resets x and adds the previous row's
                            // height to accumulateHeight, which adds nothing for the first row.
                            offsetX = paddingStart
                            val itemParams = view.layoutParams as RecyclerView.LayoutParams
                            itemParams.width = validItemWidth
                            itemParams.height = itemHeightWithMargin
                            itemParams.marginEnd = space2
                            itemParams.topMargin = if (startIndex == 0) 0 else space
                            view.layoutParams = itemParams
                            offsetX += view.marginEnd + validItemWidth
                            //摆放子view
                            measureChildWithMargins(view, 0, 0)
                            accumulateHeight += rowHeight
                            val left = offsetX - validItemWidth - view.marginEnd
                            val top = accumulateHeight
                            val right = offsetX
                            // The box handed to layoutDecoratedWithMargins includes the top
                            // margin, which that call insets. With height 100 and a 40px space,
                            // row 0 spans 0–100, and row 1's box spans 100–240 with the item
                            // itself at 140–240.
                            val bottom = accumulateHeight + itemHeightWithMargin + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                            layoutDecoratedWithMargins(view,left,top,right,bottom)
                            // Saved so the next column-0 item can move down past this row,
                            // including its gap.
                            rowHeight = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + itemHeightWithMargin
                        }
                        // The last column gets no end margin and does not add space2 to x. With
                        // paddingStart 20, width 210 and space2 40, the columns span 20–270,
                        // 270–520, 520–770 and 770–980.
                        3 -> {
                            offsetX += validItemWidth
                            val itemParams = view.layoutParams as RecyclerView.LayoutParams
                            itemParams.width = validItemWidth
                            itemParams.height = itemHeightWithMargin
                            // Only the first row (indexes under 4) has no top gap.
                            itemParams.topMargin = if (startIndex < 4) 0 else space
                            itemParams.marginEnd = 0
                            view.layoutParams = itemParams
                            //摆放子view
                            measureChildWithMargins(view, 0, 0)
                            val left = offsetX - validItemWidth
                            val top = accumulateHeight
                            val right = offsetX
                            val bottom = accumulateHeight + itemHeightWithMargin + if (startIndex < 4) {
                                0
                            } else {
                                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                            }
                            layoutDecoratedWithMargins(view,left,top,right,bottom)
                        }
                        else -> {
                            val itemParams = view.layoutParams as RecyclerView.LayoutParams
                            itemParams.width = validItemWidth
                            itemParams.height = itemHeightWithMargin
                            itemParams.marginEnd = space2
                            itemParams.topMargin = if (startIndex < 4) 0 else space
                            view.layoutParams = itemParams
                            offsetX += view.marginEnd + validItemWidth
                            //摆放子view
                            measureChildWithMargins(view, 0, 0)
                            val left = offsetX - validItemWidth - view.marginEnd
                            val top = accumulateHeight
                            val right = offsetX
                            val bottom = accumulateHeight + itemHeightWithMargin + if (startIndex < 4) {
                                0
                            } else {
                                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                            }
                            layoutDecoratedWithMargins(view,left,top,right,bottom)
                        }
                    }
                    startIndex += 1
                } while (startIndex < itemCount)
            }
        } else { // 横屏自动换行
            // Only the end padding is subtracted, because curLeft already starts at paddingStart.
            val widthTotal = this.width - this.paddingEnd
            var curTop = 0
            var curLeft = this.paddingStart
            val itemLength = itemCount
            var curRightViewHeight = 0
            if (itemLength > 0) {
                var itemIndex = 0
                do {
                    val childView = recycler.getViewForPosition(itemIndex)
                    (childView.layoutParams as RecyclerView.LayoutParams).apply {
                        // Fixed sizes are forced onto every item before it is measured, whatever
                        // the item's own layout requests.
                        width = dp2px(childView.context, 70)
                        topMargin = dp2px(childView.context, 20)
                        marginEnd = dp2px(childView.context, 15)
                    }
                    addView(childView)
                    measureChildWithMargins(childView, 0, 0)
                    // Decorated measured width leaves out margins, so the end margin is added to
                    // get each item's horizontal step.
                    val widthDiff = getDecoratedMeasuredWidth(childView) + childView.marginEnd
                    val curChildWidth = widthDiff
                    val curChildHeight = getDecoratedMeasuredHeight(childView) + ((childView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    curLeft += curChildWidth
                    // The item stays on the current row while its right edge, including the
                    // margin, is within widthTotal. With widthTotal 580, paddingStart 20 and a
                    // 130px step, items end at 150, 280, 410 and 540, and the fifth item wraps.
                    if (curLeft <= widthTotal) {
                        layoutDecoratedWithMargins(childView, curLeft - curChildWidth, curTop, curLeft, curTop + curChildHeight)
                        curRightViewHeight = max(curRightViewHeight, curChildHeight)
                    } else {
                        val rowChildWidth = paddingStart + curChildWidth
                        curLeft = rowChildWidth
                        // The row advances by the tallest item on the row above. If nothing was
                        // placed yet, it uses this item's own height instead.
                        val rowChildHeight = if (curRightViewHeight == 0) curChildHeight else curRightViewHeight
                        curTop += rowChildHeight
                        layoutDecoratedWithMargins(childView, paddingStart, curTop, rowChildWidth, curTop + curChildHeight)
                        // The wrapped item opens the new row, so the tallest height restarts from
                        // its height.
                        curRightViewHeight = curChildHeight
                    }
                    ++itemIndex
                } while (itemIndex < itemLength)
            }
        }
    }

    /**
     * Fits four columns and three end margins into the inner width, using the child's current
     * marginEnd. For an inner width of 960 and a margin of 40, 840 is left. A measured width of
     * 250 (1000 > 840) gives 210 per column, while 200 (800 ≤ 840) keeps 200.
     */
    private fun getValidWidth(childView: View) : Int {
        val widthTotal = this.width - this.paddingStart - this.paddingEnd
        measureChildWithMargins(childView, 0, 0)
        val widthDiff = getDecoratedMeasuredWidth(childView)
        val validWidth = widthTotal - childView.marginEnd * 3
        return if (validWidth < widthDiff * 4)  {
            validWidth / 4
        } else {
            widthDiff
        }
    }

    /**
     * Wrap-content defaults; portrait mode overwrites both dimensions, and landscape mode
     * overwrites the width.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }
}
