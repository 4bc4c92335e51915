/*
 * Rebuilds the owner's panel tabs whenever the observed adapter reports that its whole data set
 * changed.
 */
package com.sellelor.emoji.view

import androidx.recyclerview.widget.RecyclerView

/**
 * 数据变化Observer
 *
 */
class DataChangeObserver(private val owner: DataObserverOwner) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        owner.panel.populateTabs()
    }
}
