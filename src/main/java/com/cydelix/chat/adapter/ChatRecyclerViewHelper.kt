/*
 * Reports the first visible row of a RecyclerView as it scrolls and lets callers jump to a
 * position. onAdapterAttached must run first. It captures the layout manager once and adds the
 * scroll listener. Until then, scrollTo does nothing. Scrolls that happen before
 * setDataScrollCallBack are dropped because the callback is still null.
 */
package com.cydelix.chat.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerViewHelper {
    private var layoutManager:RecyclerView.LayoutManager? = null
    fun onAdapterAttached(recyclerView:RecyclerView) {
        layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a LinearLayoutManager can report a position, so any other layout manager
                // makes scrolling silent.
                if(layoutManager is LinearLayoutManager){
                    val firstVisiblePos = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    dataScrollCallBack?.onDataChanged(firstVisiblePos)
                }
            }
        })
    }

    private var dataScrollCallBack:ChatListAdapter.Companion.DataScrollCallBack? = null

    fun scrollTo(position:Int){
        layoutManager?.scrollToPosition(position)
    }

    fun setDataScrollCallBack(dataScrollCallBack:ChatListAdapter.Companion.DataScrollCallBack){
        this.dataScrollCallBack = dataScrollCallBack
    }
}
