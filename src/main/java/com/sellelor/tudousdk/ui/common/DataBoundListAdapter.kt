package com.sellelor.tudousdk.ui.common

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.sellelor.tudousdk.AppExecutors

/**
 * ListAdapter whose diffs run on appExecutors.diskIO() instead of the default background pool.
 */
abstract class DataBoundListAdapter<T, V : ViewDataBinding>(appExecutors: AppExecutors, diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, DataBoundViewHolder<V>>(AsyncDifferConfig.Builder<T>(diffCallback)
		.setBackgroundThreadExecutor(appExecutors.diskIO()).build())
{

	protected abstract fun createBinding(parent: ViewGroup): V

	protected abstract fun bind(binding: V, item: T)

	override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int)
	{
		bind(holder.binding, getItem(position))
		// Binds immediately so the row shows this item without waiting a frame.
		holder.binding.executePendingBindings()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V>
	{
		val binding = createBinding(parent)
		return DataBoundViewHolder<V>(binding)
	}
}
