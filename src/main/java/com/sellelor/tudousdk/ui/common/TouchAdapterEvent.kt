/*
 * Adapter hooks for drag reordering: checks that allow dragging and swapping, and callbacks at
 * drag start, at drag stop and on each swap.
 */
package com.sellelor.tudousdk.ui.common

import androidx.recyclerview.widget.RecyclerView

interface TouchAdapterEvent {

    fun checkIfDrag(i: Int): Boolean

    fun onItemDragStart(viewHolder: RecyclerView.ViewHolder)

    fun onItemDragStop(viewHolder: RecyclerView.ViewHolder)

    fun checkIfSwap(from: Int, to: Int): Boolean

    fun onItemSwap(from: Int, to: Int)
}
