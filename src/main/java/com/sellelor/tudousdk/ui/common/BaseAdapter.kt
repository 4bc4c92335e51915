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
 * Items live in an AsyncListDiffer. Diffs run on appExecutors.diskIO() and changes reach this
 * adapter through OffsetListUpdateCallback.
 */
abstract class BaseAdapter<T, V : ViewDataBinding>(
		appExecutors: AppExecutors,
		diffCallback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<DataBoundViewHolder<V>>()
{
	private val mHelper: AsyncListDiffer<T> by lazy {
		val adapterCallback = OffsetListUpdateCallback(this)
		AsyncListDiffer<T>(
				adapterCallback,
				AsyncDifferConfig.Builder<T>(diffCallback)
						.setBackgroundThreadExecutor(appExecutors.diskIO())
						.build())
	}

	protected abstract fun createBinding(parent: ViewGroup): V

	fun getItem(position: Int): T
	{
		// currentList changes only when a submitted diff finishes, so position must index the list
		// as it is now.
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
		// Returns before the diff is done. Submitting the same list instance is ignored, so a
		// changed list needs a new instance.
		mHelper.submitList(newlist)
	}

	protected abstract fun bind(binding: V, item: T)

	override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int)
	{
		bind(holder.binding, mHelper.currentList[position])
		// Applies the binding now, so the row is laid out with the new item rather than on the
		// next frame.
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
		// Identity offset: diff positions map one to one onto adapter positions.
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
