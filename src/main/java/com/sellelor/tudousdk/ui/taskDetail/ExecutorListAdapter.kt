/*
 * Shows a list of Executor items in a list view through BaseAdapter, which receives AppExecutors
 * and a DiffUtil callback that matches items by id. Each bound row stores its executor on the
 * binding, then asks the optional onUserInfoGet callback for contact details and fills the name
 * and avatar views when that callback answers.
 */
package com.sellelor.tudousdk.ui.taskDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdExecutorItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.util.loadAvatar
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Executor

internal class ExecutorListAdapter(
    appExecutors: AppExecutors,
    private val onUserInfoGet: ((Long, (ContacerBoundMySelf) -> Unit) -> Unit)?
) : BaseAdapter<Executor, TdExecutorItemBinding>(
        appExecutors, object : DiffUtil.ItemCallback<Executor>() {
            override fun areItemsTheSame(oldItem: Executor, newItem: Executor): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Compares ids only, so DiffUtil treats two items with the same id as having the same
             * contents.
             */
            override fun areContentsTheSame(oldItem: Executor, newItem: Executor): Boolean {
                return oldItem.id == newItem.id
            }
        }
) {
    override fun bind(binding: TdExecutorItemBinding, item: Executor) {
        binding.executor = item
        // Resolve the executor's contact info, then show name and avatar
        onUserInfoGet?.invoke(item.id) {
            // For the current user, the name is followed by the td_me string in parentheses.
            binding.operatorName.text = if (it.isMySelf) {
                "${it.contacter.name} (${binding.operatorName.context.getString(R.string.td_me)})"
            } else {
                it.contacter.name
            }
            binding.operatorAvatar.loadAvatar(it.contacter.avatarUrl, binding.operatorAvatarTxt, it.contacter.name)
        }
    }

    override fun createBinding(parent: ViewGroup): TdExecutorItemBinding {
        // Passes false for attachToParent because the list view attaches each row itself.
        return DataBindingUtil.inflate<TdExecutorItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.td_executor_item,
                parent,
                false
        )
    }
}
