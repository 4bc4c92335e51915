/*
 * Shows an enterprise organisation tree as a list you can drill into, with a breadcrumb bar above
 * it. Tapping a group row calls viewModel.queryOrg. The observer on viewModel.navigationItems then
 * redraws both the breadcrumb bar and the member list. The observer looks up members in
 * viewModel.orgMembers using the id of the last breadcrumb. Back presses and taps on middle
 * breadcrumbs shrink the navigation stack through the view model, which fires the same observer
 * again. The swipe buttons on each row toggle major and blacklist state and redraw only that row
 * through refreshItemState.
 */
package com.sellelor.contact.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.contact.R
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.ui.adapter.EmptyViewFactory
import com.sellelor.contact.ui.adapter.EnterpriseAdapter
import com.sellelor.contact.ui.base.BaseFragment
import com.sellelor.contact.ui.base.ContactFragmentCallback
import com.sellelor.contact.ui.viewmodel.EnterpriseViewModel
import com.sellelor.contact.view.ContactNavigationBar

/**
 * 企业通信录界面
 *
 */
internal class EnterpriseFragment : BaseFragment(), ContactFragmentCallback {
    private val linearLayoutManager by lazy { LinearLayoutManager(requireActivity()) }

    private val adapter by lazy {
        EnterpriseAdapter()
    }

    @BindViewModel
    lateinit var viewModel: EnterpriseViewModel

    override fun dataObserver() {
        viewModel.navigationItems.observe(this) { data ->
            requireView().findViewById<ContactNavigationBar>(R.id.navigation_bar).setData(data)
            // Three or more items (for example root, a first level and a sub-org) keep the menu on
            // its home and show the deepest item's title. Two or fewer pop the menu fragment and
            // fall back to the fixed enterprise title.
            if (data.size > 2) {
                backToMenuHome()
                setMenuTitle(data.last().title)
            } else {
                popMenuFragment()
                val title = getString(R.string.ct_title_menu_enterprise2)
                setMenuTitle(title)

            }

            // The last item's string id is parsed to Long to key orgMembers. If the map has no
            // entry for that id, memberList is null.
            val memberList = viewModel.orgMembers[data.last().id.toLong()]
            adapter.setNewData(memberList)
            linearLayoutManager.scrollToPositionWithOffset(0, 0)
            // At root level (one item) the empty view stays hidden as set in initView. It appears
            // only once a deeper level is shown.
            if (data.size > 1) {
                adapter.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_enterprise
    }

    override fun initData() {
        val defTitle = resources.getString(R.string.ct_title)
        // Starts at org id 0 with the default title. The bar is then seeded with whatever
        // navigationItems holds right now, before the observer fires.
        viewModel.queryOrg(0, defTitle)
        requireView().findViewById<ContactNavigationBar>(R.id.navigation_bar)
            .setData(viewModel.navigationItems.value)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.getItem(position) as IContact
            // A row tap on a group drills down a level. On a person it opens UserInfoFragment,
            // whose callback redraws the row at the position passed in.
            when (view.id) {
                R.id.item_content -> {
                    if (item.isGroup) {
                        viewModel.queryOrg(item.id.toLong(), item.displayName)
                    } else {
                        val fragment = UserInfoFragment
                            .newInstance(item as ContactInfo, position) { code, _, _ ->
                                adapter.notifyItemChanged(code)
                            }
                        fragment.show(requireActivity().supportFragmentManager, fragment::class.simpleName)
                    }
                }
                R.id.btn_major -> {
                    // The button's current label tells which way to toggle: if it reads the
                    // "remove" text, the item is already major.
                    if ((view as TextView).text == getString(R.string.ct_remove_major)) {
                        viewModel.delMajor(item.id, item.displayName) {
                            refreshItemState(it, position)
                        }
                    } else {
                        viewModel.addMajor(item.id, item.displayName) {
                            refreshItemState(it, position)
                        }
                    }
                }
                R.id.btn_blacklist -> {
                    // Same label-driven toggle as the major button, applied to blacklist
                    // membership.
                    if ((view as TextView).text == getString(R.string.ct_remove_blacklist)) {
                        viewModel.delBlackList(item.id, item.displayName) {
                            refreshItemState(it, position)
                        }
                    } else {
                        viewModel.addBlackList(item.id, item.displayName) {
                            refreshItemState(it, position)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<ContactNavigationBar>(R.id.navigation_bar)
            .init(object : ContactNavigationBar.NavigationClickListener {
                override fun onFirstItemClick(
                    position: Int,
                    item: ContactNavigationBar.NavigationItem
                ) {
                    // The first breadcrumb leaves this screen entirely. A middle breadcrumb cuts
                    // the stack back to its position, which refires the navigationItems observer.
                    navController.popBackStack()
                }

                override fun onMiddleItemClick(
                    position: Int,
                    item: ContactNavigationBar.NavigationItem
                ) {
                    viewModel.trimNavigationTo(position)
                }
            })
        requireView().findViewById<SwipeMenuRecyclerView>(R.id.recycler_view).layoutManager =
            linearLayoutManager
        adapter.apply {
            bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
            EmptyViewFactory.attachEmptyView(requireActivity(), this, EmptyViewFactory.TYPE.ENTERPRISE)
            // Hidden until the observer sees a level deeper than root, so the root screen never
            // shows the empty placeholder.
            emptyView.visibility = View.GONE
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns the opposite of what popNavigationItem reports. So when the view model pops a
        // level this returns false, and when it cannot pop it returns true.
        return !viewModel.popNavigationItem()
    }

    /**
     * flag is the view model's result for the toggle. On success only the changed row is redrawn
     * and any open swipe menus close. hideLoading runs either way, so the spinner also clears on
     * failure.
     */
    private fun refreshItemState(flag: Boolean, position: Int) {
        if (flag) {
            adapter.notifyItemChanged(position)
            requireView().findViewById<SwipeMenuRecyclerView>(R.id.recycler_view).closeMenus()
        }
        hideLoading()

    }
}
