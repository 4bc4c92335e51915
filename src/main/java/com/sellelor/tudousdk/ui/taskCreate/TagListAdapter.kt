/*
 * Lists tags in a RecyclerView through data binding, one TdTagItemBinding per row, and passes a
 * tapped row's tag to the optional callback.
 */
package com.sellelor.tudousdk.ui.taskCreate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdTagItemBinding
import com.sellelor.tudousdk.ui.common.DataBoundListAdapter
import com.sellelor.tudousdk.vo.Tag

class TagListAdapter(
    appExecutors: AppExecutors,
    private val callback: ((tag: Tag)->Unit)?
) : DataBoundListAdapter<Tag, TdTagItemBinding>(
    appExecutors = appExecutors,
    diffCallback = object : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only the name is compared, so a change to any other tag field leaves an existing row as
         * drawn.
         */
        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem.name == newItem.name
        }

    })
{

    override fun createBinding(parent: ViewGroup): TdTagItemBinding {
        val binding: TdTagItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.td_tag_item, parent, false)
        // Set once when the row is inflated; it reads binding.tag at click time, so after
        // rebinding a tap reports the row's current tag.
        binding.root.setOnClickListener {
            binding.tag?.let { data->
                callback?.invoke(data)
            }
        }
        return binding
    }

    override fun bind(binding: TdTagItemBinding, item: Tag) {
        binding.tag = item
    }

}
