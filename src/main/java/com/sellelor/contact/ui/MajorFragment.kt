/*
 * Shows the user's important ("major") contacts in a swipeable list with buttons to toggle major
 * and blacklist state. Any change to viewModel.cachedContacts shows loading and calls queryList.
 * The resulting userListData reaches the adapter after a 300 ms delay, which also reveals the
 * empty view and hides loading. A local broadcast with action ACTION_SYNC_PERSONAL reruns
 * queryList as well and may close an open personal-info dialog. The receiver is registered in
 * initListener and unregistered in onDestroy. The breadcrumb bar holds a fixed two-item path built
 * in initView.
 */
package com.sellelor.contact.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.ui.adapter.EmptyViewFactory
import com.sellelor.contact.ui.adapter.MajorAdapter
import com.sellelor.contact.ui.base.BaseFragment
import com.sellelor.contact.ui.viewmodel.MajorViewModel
import com.sellelor.contact.view.ContactNavigationBar

/**
 * 职场通信录界面
 *
 */
class MajorFragment : BaseFragment() {
    private val linearLayoutManager by lazy { LinearLayoutManager(requireActivity()) }

    private val adapter by lazy {
        MajorAdapter()
    }
    /**
     * Keeps the most recently opened detail dialog so syncReceiver can dismiss it after a sync.
     */
    private var userInfoFragment: UserInfoFragment? = null

    @BindViewModel
    lateinit var viewModel: MajorViewModel

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.queryList()
            // Unless AppLogger.levels() contains 3, an open dialog showing personal info is closed
            // once the list has been requeried.
            if (!AppLogger.levels().contains(3)) {
                userInfoFragment?.run {
                    if (isPersonalInfo) dismiss()
                }
            }
        }

    }

    override fun dataObserver() {
        // The emitted value is ignored. Any change only triggers a fresh queryList, with loading
        // shown until userListData arrives.
        viewModel.cachedContacts.observe(this) { data->
            showLoading()
            viewModel.queryList()
        }

        viewModel.userListData.observe(this) { data ->
            requireView().findViewById<SwipeMenuRecyclerView>(R.id.recycler_view).postDelayed({
                adapter.setNewData(data)
                adapter.emptyView.visibility = View.VISIBLE
                hideLoading()
            }, 300)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_major
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.getItem(position) as IContact
            when (view.id) {
                R.id.item_content -> {
                    // Unlike the enterprise screen, no change callback is passed, so closing the
                    // dialog does not redraw the row.
                    userInfoFragment = UserInfoFragment.newInstance(item, position)
                    if (userInfoFragment != null)
                        userInfoFragment?.show(requireActivity().supportFragmentManager, userInfoFragment!!::class.simpleName)
                }
                R.id.btn_major -> {
                    if ((view as TextView).text == getString(R.string.ct_remove_major)) {
                        // This view model also takes phone numbers and category for each major and
                        // blacklist toggle. The label of the tapped button picks add or remove.
                        viewModel.delMajor(item.id, item.displayName, item.phoneNumbers,item.category){
                            refreshItemState(it, position)
                        }
                    } else {
                        viewModel.addMajor(item.id, item.displayName, item.phoneNumbers,item.category){
                            refreshItemState(it, position)
                        }
                    }
                }
                R.id.btn_blacklist -> {
                    if ((view as TextView).text == getString(R.string.ct_remove_blacklist)) {
                        viewModel.delBlackList(item.id, item.displayName, item.phoneNumbers,item.category){
                            refreshItemState(it, position)
                        }
                    } else {
                        viewModel.addBlackList(item.id, item.displayName,item.phoneNumbers,item.category){
                            refreshItemState(it, position)
                        }
                    }
                }
            }
        }

        // Registered here and released in onDestroy. Registering twice without a matching
        // unregister would deliver each sync more than once.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(syncReceiver, IntentFilter("ACTION_SYNC_PERSONAL"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        super.onDestroy()

    }

    override fun initView() {
        requireView().findViewById<ContactNavigationBar>(R.id.navigation_bar)
            .init(object : ContactNavigationBar.NavigationClickListener {
                // Only the first breadcrumb has a handler; the fixed two-item path has nothing in
                // between.
                override fun onFirstItemClick(
                    position: Int,
                    item: ContactNavigationBar.NavigationItem
                ) {
                    navController.popBackStack()
                }
            })
        // Builds a fixed path: the menu root, then this list's title under id "0".
        val data = arrayListOf(ContactNavigationBar.NavigationItem("-1", StringUtils.getString(R.string.ct_title_menu)),
            ContactNavigationBar.NavigationItem("0", StringUtils.getString(R.string.ct_title_menu_important2))
        )
        requireView().findViewById<ContactNavigationBar>(R.id.navigation_bar).setData(data)

        requireView().findViewById<SwipeMenuRecyclerView>(R.id.recycler_view).layoutManager =
            linearLayoutManager
        adapter.apply {
            bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
            EmptyViewFactory.attachEmptyView(requireActivity(), this, EmptyViewFactory.TYPE.MAJOR)
            // Kept hidden until the first userListData delivery makes it visible.
            emptyView.visibility = View.GONE
        }
    }

    /**
     * On a successful toggle only the changed row is redrawn and open swipe menus close.
     * hideLoading always runs, so the spinner clears even when the toggle fails.
     */
    private fun refreshItemState(flag: Boolean, position: Int) {
        if (flag) {
            adapter.notifyItemChanged(position)
            requireView().findViewById<SwipeMenuRecyclerView>(R.id.recycler_view).closeMenus()
        }
        hideLoading()

    }
}
