package com.sellelor.tudousdk.ui.common

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag is up or down only. Swipe flags are 0, so onSwiped is never reached.
 */
class ItemTouchHelperCallback(
		private val adapter: TouchAdapterEvent) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN,
		0)
{
	override fun getMovementFlags(recyclerView: RecyclerView,
	                              viewHolder: RecyclerView.ViewHolder): Int
	{
		// View types the adapter refuses to drag get empty flags and cannot be picked up.
		return if (adapter.checkIfDrag(viewHolder.itemViewType))
		{
			super.getMovementFlags(recyclerView, viewHolder)
		}
		else ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE,
				ItemTouchHelper.ACTION_STATE_IDLE)
	}

	override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder,
	                    target: RecyclerView.ViewHolder): Boolean
	{
		// May be NO_POSITION (-1) while a layout is pending; checkIfSwap gets it unchanged.
		val sourceIndex = source.getAdapterPosition()
		val targetIndex = target.getAdapterPosition()
		// True tells ItemTouchHelper the move happened, and dragging continues from the target.
		// False leaves the item in place.
		return if (adapter.checkIfSwap(sourceIndex, targetIndex))
		{
			adapter.onItemSwap(sourceIndex, targetIndex)
			true
		}
		else false
	}

	override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
	{
		super.onSelectedChanged(viewHolder, actionState)

		// IDLE arrives on release with a null holder, so only the start of a drag notifies.
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
		{
			viewHolder?.let {
				adapter.onItemDragStart(viewHolder)
			}
		}
	}

	override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
	{
		super.clearView(recyclerView, viewHolder)
		// Runs whenever the interaction ends, even a cancelled one, so it pairs with
		// onItemDragStart.
		adapter.onItemDragStop(viewHolder)
	}


	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
	{
		//Ignore
	}
}
