package com.sellelor.tudousdk.ui.common

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.tudousdk.AppExecutors

/**
 * Same async-diff adapter as BaseAdapter, and also the TouchAdapterEvent target for
 * ItemTouchHelperCallback.
 */
abstract class BaseTouchAdapter<T, V : ViewDataBinding>(
		appExecutors: AppExecutors,
		diffCallback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<DataBoundViewHolder<V>>(), TouchAdapterEvent
{
	private val mHelper: AsyncListDiffer<T> by lazy {
		val adapterCallback = OffsetListUpdateCallback(this)
		AsyncListDiffer(
				adapterCallback,
				AsyncDifferConfig.Builder<T>(diffCallback)
						.setBackgroundThreadExecutor(appExecutors.diskIO())
						.build()
		)
	}

	protected abstract fun createBinding(parent: ViewGroup): V

	fun getItem(position: Int): T
	{
		// Reads the list from the last finished diff; a submit still pending is not reflected.
		return mHelper.currentList[position]
	}

	override fun getItemCount(): Int
	{
		return mHelper.currentList.size
	}

	val list: List<T>
		get() = mHelper.currentList

	fun submitList(newlist: List<T>)
	{
		// Asynchronous. Re-submitting the same instance is a no-op, so reordered data must come as
		// a new list.
		mHelper.submitList(newlist)
	}

	protected abstract fun bind(binding: V, item: T)

	override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int)
	{
		bind(holder.binding, mHelper.currentList[position])
		// Forces the binding to apply immediately so the bound row shows this item's data at once.
		holder.binding.executePendingBindings()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V>
	{
		val binding = createBinding(parent)
		return DataBoundViewHolder<V>(binding)
	}

	/**
	 * 将列表变化直接转发给Adapter
	 */
	private class OffsetListUpdateCallback(
			private val adapter: RecyclerView.Adapter<*>) : ListUpdateCallback
	{
		// Positions pass through unchanged; there are no header or footer rows.
		fun offsetPosition(position: Int): Int
		{
			return position
		}

		override fun onChanged(position: Int, count: Int, payload: Any?)
		{
			adapter.notifyItemRangeChanged(offsetPosition(position), count, payload)
		}

		override fun onInserted(position: Int, count: Int)
		{
			adapter.notifyItemRangeInserted(offsetPosition(position), count)
		}

		override fun onMoved(fromPosition: Int, toPosition: Int)
		{
			adapter.notifyItemMoved(offsetPosition(fromPosition), offsetPosition(toPosition))
		}

		override fun onRemoved(position: Int, count: Int)
		{
			adapter.notifyItemRangeRemoved(offsetPosition(position), count)
		}
	}
}
