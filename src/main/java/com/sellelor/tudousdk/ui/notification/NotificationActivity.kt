/*
 * Shows a paged list of notifications in a RecyclerView inside a NestedScrollView. The view model
 * supplies the notifications and task lookups, and the adapter calls back to load a task for an
 * item or to fetch a sender's name asynchronously. Reaching the bottom of the scroll view requests
 * the next page, keyed by the last shown item's createTime. Each emitted list is filtered by
 * action code before it is submitted, and notifications are marked read when the activity is
 * destroyed.
 */
package com.sellelor.tudousdk.ui.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.Injector
import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.databinding.TdNotificationActivityBinding
import com.sellelor.tudousdk.ui.common.BaseActivity
import com.sellelor.tudousdk.ui.common.ListItemDecoration
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity
import com.sellelor.tudousdk.vo.Notification

/**
 * This path matches the one built in launch(), so ARouter resolves to this activity.
 */
@Route(path = "/tudou/notification/list")
class NotificationActivity : BaseActivity() {
    lateinit var binding: TdNotificationActivityBinding
    internal lateinit var viewModel: NotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders
            .of(this, Injector.provideNotificationViewModelFactory(this))
            .get(NotificationViewModel::class.java)

        binding = DataBindingUtil.setContentView<TdNotificationActivityBinding>(this, R.layout.td_notification_activity)
        // Needed so LiveData used in the layout's bindings updates the views.
        binding.lifecycleOwner = this
        binding.back.setOnClickListener {
            finish()
        }

        initList()
        // Activation comes after initList() has attached the observers.
        viewModel.setActive(true)
    }

    override fun onDestroy() {
        // This runs on every destroy, including recreation after a configuration change.
        viewModel.markRead()
        super.onDestroy()
    }

    private fun initList() {
        val adapter = NotificationListAdapter(
            AppExecutors.getInstance(),
            {
                // The loaded task comes back through loadTaskResult, observed below.
                viewModel.loadTask(it.dataId)
            },
            { id, onGetUserName ->
                viewModel.getFromUserName(id) {
                    if (it.data != null) {
                        onGetUserName(it.data)
                    }
                }
            }
        )
        binding.notificationList.adapter = adapter

        val layoutManager = LinearLayoutManager(this).apply {
            isSmoothScrollbarEnabled = true
            // Auto-measuring lets the list take its full content height inside the scroll view.
            isAutoMeasureEnabled = true
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.notificationList.layoutManager = layoutManager

        // The scroll view scrolls all content and the list does not scroll by itself, which is why
        // paging is detected on the scroll view.
        binding.notificationList.isNestedScrollingEnabled = false
        // divider
        val decoration = ListItemDecoration(true, SizeUtils.dp2px(0.5f))
        binding.notificationList.addItemDecoration(decoration)

        // Loads the next page once the scroll view reaches its bottom
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v?.getChildAt(0)
            // This is the largest scroll offset: content height minus viewport height. For
            // example, 2400 minus 1800 gives 600, and the next check passes only when scrollY is
            // exactly 600. It is null when the scroll view has no child.
            val diff = (view?.measuredHeight?.minus(v.measuredHeight))

            if (diff != null && scrollY == diff) {
                val position = layoutManager.findLastVisibleItemPosition()
                // With an empty adapter, findLastVisibleItemPosition gives -1, which equals
                // itemCount - 1. The itemCount > 0 guard keeps getItem(-1) from being called.
                if (adapter.itemCount > 0 && position == adapter.itemCount - 1) {
                    val lastItem = adapter.getItem(position)
                    viewModel.loadNextPage(lastItem.createTime)
                }
            }
        })

        viewModel.notifications.observe(this, Observer {
            if (it?.data != null) {
                // Notifications with these action codes are dropped before display. The empty view
                // is decided from the filtered list.
                val tmp = it.data
                val notificationList = mutableListOf<Notification>()
                tmp.forEach { notification ->
                    if(notification.action != 4
                        && notification.action != 6
                        && notification.action != 8
                        && notification.action != 9
                        && notification.action != 12
                        && notification.action != 19
                        && notification.action != 28
                        && notification.action != 34){
                        notificationList.add(notification)
                    }
                }
                if (notificationList.isEmpty()) {
                    binding.empty.visibility = View.VISIBLE
                } else {
                    binding.empty.visibility = View.GONE
                }
                // The adapter holds only the filtered list, so positions and the last item used
                // for paging come from it, not from the raw data.
                adapter.submitList(notificationList)
            } else {
                // Without data the empty view is shown and the list is cleared.
                binding.empty.visibility = View.VISIBLE
                adapter.submitList(listOf())
            }
        })

        viewModel.loadTaskResult.observe(this, Observer {
            // Only a successful result with data is acted on; failures show nothing.
            if (it?.data != null && it.isSuccess) {
                // Details open only for the user's own task that is not deleted; any other case
                // shows the deleted-task toast.
                if(it.data.isMySelf && !it.data.task.isDeleted) {
                    TaskDetailActivity.launch(context, it.data.task.id)
                } else {
                    ToastUtils.showLong(getString(R.string.td_toast_delete_task))
                }
            }
        })
    }

    companion object {
        fun launch(context: Context) {
            // Navigates by the same path as the @Route annotation.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tudou/notification/list").navigation(context)
        }
    }
}
