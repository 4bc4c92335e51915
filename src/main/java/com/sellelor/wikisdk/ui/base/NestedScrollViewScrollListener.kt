/*
 * Scroll listener that calls onLoadMore when a NestedScrollView reaches the exact bottom of its
 * first child.
 */
package com.sellelor.wikisdk.ui.base

import androidx.core.widget.NestedScrollView

class NestedScrollViewScrollListener(private val onLoadMore: (nsv: NestedScrollView) -> Unit) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        v?.run {

            // Without a child there is no height to measure, so nothing is called.
            if (getChildAt(0) != null) {
                // E.g. child 2000 px, view 800 px: fires at scrollY 1200.
                if (scrollY == getChildAt(
                        0
                    ).measuredHeight - measuredHeight
                ) {
                    onLoadMore(this)
                }
            }
        }
    }
}
