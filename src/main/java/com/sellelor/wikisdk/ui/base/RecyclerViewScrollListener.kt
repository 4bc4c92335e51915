/*
 * Calls onLoadMore when a RecyclerView with a LinearLayoutManager comes to rest with its last
 * adapter item visible.
 */
package com.sellelor.wikisdk.ui.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollListener(
    private val onLoadMore: (RecyclerView) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        // Any other layout manager, or none, never triggers loading.
        rv.layoutManager?.let { lm ->
            if (lm is LinearLayoutManager) {
                val lastVisibleItemPos = lm.findLastVisibleItemPosition()
                val lastItemPos = lm.itemCount - 1

                val childCount = rv.childCount
                // Checked only on the idle state, so each stop calls at most once. childCount > 0
                // rules out an empty list, where itemCount - 1 = -1 would equal the -1 NO_POSITION
                // result.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPos == lastItemPos && childCount > 0) {
                    onLoadMore(rv)
                }
            }
        }
    }
}
