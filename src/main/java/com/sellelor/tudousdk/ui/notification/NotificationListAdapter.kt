/*
 * Renders task notifications through BaseAdapter, which diffs items with the callback below, calls
 * createBinding once per row view and calls bind for each item shown. bind turns the action code
 * and the JSON task payload into text, flags items it cannot render as not supported, and stores
 * the item on the binding. The click listener set in createBinding reads that stored item, so the
 * flag decides whether a click opens the host's upgrade screen or goes to onClick. Operator names
 * arrive asynchronously through onUserNameGet and are applied only if the row still holds the same
 * item.
 */
package com.sellelor.tudousdk.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.api.JsonUtil
import com.sellelor.tudousdk.databinding.TdNotificationItemBinding
import com.sellelor.tudousdk.ui.common.BaseAdapter
import com.sellelor.tudousdk.util.loadAvatar
import com.sellelor.tudousdk.vo.ContacerBoundMySelf
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.workspaceservice.HostRouter

internal class NotificationListAdapter(
    appExecutors: AppExecutors,
    private val onClick: ((Notification) -> Unit)?,
    private val onUserNameGet: ((userId: Long, onResult: (ContacerBoundMySelf) -> Unit) -> Unit)?
) : BaseAdapter<Notification, TdNotificationItemBinding>(appExecutors, object : DiffUtil.ItemCallback<Notification>() {
    /**
     * Rows are matched by id, but content equality checks only data id, data type, create time and
     * the raw JSON, so a change to other fields such as action or operator alone is not seen as
     * new content.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.dataId == newItem.dataId
                && oldItem.dataType == newItem.dataType
                && oldItem.createTime == newItem.createTime
                && oldItem.dataContent == newItem.dataContent
    }
}) {

    override fun createBinding(parent: ViewGroup): TdNotificationItemBinding {
        val dataBinding = DataBindingUtil.inflate<TdNotificationItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.td_notification_item,
            parent,
            false
        ).apply {
            // Attached once per inflated view; it reads binding.notification at click time, so it
            // acts on whatever item bind stored last.
            root.setOnClickListener { view ->
                notification?.let {
                    if (it.isNotSupport) {
                        // navigation can return null when no host router is registered, and the
                        // click then does nothing.
                        ARouter.getInstance().navigation(HostRouter::class.java)?.upgradeApp(view.context)
                    } else {
                        onClick?.invoke(it)
                    }
                }
            }
        }
        return dataBinding
    }

    override fun bind(binding: TdNotificationItemBinding, item: Notification) {
        val context = binding.action.context
        // Map the notification's action code to its log text; unknown codes are marked as not supported
        val action = when (item.action) {
            2 -> {
                context.getString(R.string.td_task_log_update)
            }
            3 -> {
                context.getString(R.string.td_task_log_update_name)
            }
            5 -> {
                context.getString(R.string.td_task_log_update_deadline)
            }
            // Codes 1 and 35 share the executor text, and 11 and 14 share the delete text; code 7,
            // for example, falls to else, yields an empty string and marks the item.
            1, 35 -> {
                context.getString(R.string.td_task_log_update_executor)
            }
            11 -> {
                context.getString(R.string.td_task_log_delete)
            }
            14 -> {
                context.getString(R.string.td_task_log_delete)
            }
            else -> {
                // bind only ever sets this flag to true and stores it on the item itself, so it
                // stays set on later rebinds of the same object.
                item.isNotSupport = true
                ""
            }
        }
        binding.action.text = action

        when (item.action) {
            // Set on every bind because row views are reused; deleted-task codes get td_black_54,
            // all others td_black_88.
            11, 14 -> {
                binding.content.setTextColor(ContextCompat.getColor(binding.content.context, R.color.td_black_54))
            }
            else -> {
                binding.content.setTextColor(ContextCompat.getColor(binding.content.context, R.color.td_black_88))
            }
        }


        val taskBean = JsonUtil.json2Task(item.dataContent)
        // An unparsable payload also marks the item; its content text is left for showNotSupport
        // to fill.
        if (taskBean == null) {
            item.isNotSupport = true
        } else {
            binding.content.text = taskBean.task_name
        }

        // Set once isNotSupport is final, so the click listener sees the final value and the user
        // lookup below can tell whether the row still shows this item.
        binding.notification = item

        if (item.isNotSupport) {
            showNotSupport(binding)
        } else {
            onUserNameGet?.invoke(item.operateUserId) onResult@{ contacerBoundMySelf ->
                if (binding.notification !== item) return@onResult
                // The current user is shown as the td_me string, while the avatar still comes from
                // the contact.
                binding.operatorName.text = if (contacerBoundMySelf.isMySelf) {
                    binding.operatorName.context.getString(R.string.td_me)
                } else {
                    contacerBoundMySelf.contacter.name
                }
                binding.operatorAvatar.loadAvatar(
                    contacerBoundMySelf.contacter.avatarUrl,
                    binding.operatorAvatarTxt,
                    contacerBoundMySelf.contacter.name
                )
            }

        }


    }

    // Overwrites action, content and operator name with upgrade text and the host app's name; when
    // getAppIcon returns null the reused avatar view keeps its previous image.
    private fun showNotSupport(binding: TdNotificationItemBinding) {
        binding.action.text = binding.action.context.getString(R.string.td_not_support_notify_upgrade)
        binding.content.text = binding.content.context.getString(R.string.td_not_support_notify_content)
        binding.operatorName.text = AppUtils.getAppName()
        if (AppUtils.getAppIcon() != null) {
            binding.operatorAvatar.setImageDrawable(AppUtils.getAppIcon())
        }
    }
}
