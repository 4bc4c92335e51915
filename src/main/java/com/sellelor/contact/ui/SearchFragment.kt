/*
 * Runs a search screen that shows past search records while the query is empty and a tabbed result
 * pager otherwise. The view model drives it through three LiveData streams. Tab titles build the
 * pager, a change in records triggers a re-query, and the contact list fills the record adapter
 * under a footer that either expands the list or clears it. Row buttons open a detail dialog,
 * toggle major or blacklist status behind a loading overlay, or delete, and each reports back
 * through updateRecord. A local broadcast closes the screen when the tab count stops matching
 * AppLogger.tabTypes, and network callbacks toggle the vTvTip view.
 */
package com.sellelor.contact.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.x
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.ui.adapter.EmptyViewFactory
import com.sellelor.contact.ui.adapter.SearchPagerAdapter
import com.sellelor.contact.ui.adapter.SearchRecordAdapter
import com.sellelor.contact.ui.base.BaseFragment
import com.sellelor.contact.ui.viewmodel.SearchViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import contact.module.core.AppLogger
import contact.module.core.R
import kotlinx.android.synthetic.main.fragment_search.*
import kotlinx.android.synthetic.main.layout_search_footer.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SearchFragment : BaseFragment(), NetworkUtils.OnNetworkStatusChangedListener, CoroutineScope {

    /**
     * Inflated with a null parent, so its layout params are set by hand in initView. Being lazy,
     * the same view is reused by every updateSearchRecords call.
     */
    private val footerView: View by lazy {
        layoutInflater.inflate(R.layout.layout_search_footer, null)
    }

    private val searchRecordAdapter by lazy {
        SearchRecordAdapter()
    }

    /**
     * Needs viewModel, so the first access must come after injection; in the shown code that is
     * setupPager, reached from the titleResIds observer.
     */
    private val pagerAdapter by lazy {
        SearchPagerAdapter(requireActivity(), viewModel)
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(requireActivity())
    }

    /**
     * Set to true only by the footer tap in initView and never reset here, so once expanded the
     * full list and the clear label stay.
     */
    private var expanded = false
    private val scope = CoroutineScope(Dispatchers.Main)
    private val tag = "SearchFragment"

    @BindViewModel
    lateinit var viewModel: SearchViewModel

    /**
     * Each row's position is an index into the adapter's current data, so it may refer to the
     * collapsed three-item list.
     */
    private val itemChildClickListener =
        BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

            val item = adapter.getItem(position) as IContact
            when (view.id) {
                // When the dialog closes, its callback redraws the row at closePosition so any
                // status change shows.
                R.id.vInfo -> {//查看信息
                    val dialog =
                        UserInfoFragment.newInstance(item, position) { closePosition, _, _ ->
                            adapter.notifyItemChanged(closePosition)
                        }
                    dialog.show(requireActivity().supportFragmentManager, dialog::class.simpleName)
                    viewModel.updateRecord(item.id, item.type2)
                }
                R.id.vMajor -> {//添加或移除联系人
                    showLoading()
                    val tv = (view as TextView)
                    // The current state is read from the button label. If it equals cancel_major,
                    // the contact is already major and is removed; otherwise it is added.
                    if (tv.text == getString(R.string.cancel_major)) {
                        viewModel.delMajor(
                            item.id,
                            item.displayName,
                            item.phoneNumbers,
                            item.category
                        ) {
                            // Receives the view model's success flag; the loading overlay is
                            // hidden whether the call succeeded or not.
                            onItemOperationFinished(searchRecordAdapter, it, position)
                        }

                    } else {
                        viewModel.addMajor(
                            item.id,
                            item.displayName,
                            item.phoneNumbers,
                            item.category
                        ) {
                            onItemOperationFinished(searchRecordAdapter, it, position)
                        }
                    }
                    // Called straight away rather than in the callback, so the record is touched
                    // before the major change finishes.
                    viewModel.updateRecord(item.id, item.type2)
                }
                R.id.vBlackList -> {//添加或移除黑名单
                    showLoading()
                    val tv = (view as TextView)
                    if (tv.text == getString(R.string.cancel_black_list)) {
                        viewModel.delBlackList(
                            item.id,
                            item.displayName,
                            item.phoneNumbers,
                            item.category
                        ) {
                            onItemOperationFinished(searchRecordAdapter, it, position)
                        }
                    } else {
                        viewModel.addBlackList(
                            item.id,
                            item.displayName,
                            item.phoneNumbers,
                            item.category
                        ) {
                            onItemOperationFinished(searchRecordAdapter, it, position)
                        }
                    }
                    viewModel.updateRecord(item.id, item.type2)
                }
                R.id.vDelete -> {//删除
                    // Unlike the other actions, delete shows no loading overlay and waits for no
                    // callback.
                    viewModel.deleteRecord(item.id, item.type2, true)
                }
            }
        }

    /**
     * On success the row is redrawn and, for the record adapter, any open swipe menus in vRecord
     * are closed. hideLoading runs in both cases, balancing the showLoading calls in the click
     * listener.
     */
    private fun onItemOperationFinished(adapter: BaseQuickAdapter<IContact, BaseViewHolder>, success: Boolean, position: Int) {
        if (success) {
            adapter.notifyItemChanged(position)
            if (adapter is SearchRecordAdapter) {
                vRecord.closeMenus()
            }
        }
        hideLoading()
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val appLogger = AppLogger
            // Example: if tabTypes contains 3 but titleResIds holds 3 titles, or lacks 3 but holds
            // 4, the activity goes back. A missing title list counts as size 0.
            if (3 in appLogger.tabTypes && (viewModel.titleResIds.value?.size ?: 0) < 4) {
                requireActivity().onBackPressed()
            } else if (3 !in appLogger.tabTypes && (viewModel.titleResIds.value?.size ?: 0) > 3) {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Swiping is disabled, so pages change only through tabs. An offscreen limit equal to the
     * title count keeps every page created, for example 4 pages for 4 titles.
     */
    private fun setupPager(titles: List<Int>) {
        pagerAdapter.setCount(titles.size)
        vPager.adapter = pagerAdapter
        vPager.isUserInputEnabled = false
        vPager.offscreenPageLimit = titles.size
        TabLayoutMediator(vTabLayout, vPager) { tab, position -> bindTabTitle(titles, tab, position) }.attach()
        vTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Only the last tab hides vLine; with 4 titles, selecting position 3 hides it and
                // leaving that tab shows it again.
                if (tab?.position == (viewModel.titleResIds.value?.size ?: 0) -1) {
                    vLine.visibility = View.VISIBLE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == (viewModel.titleResIds.value?.size ?: 0) -1) {
                    vLine.visibility = View.GONE
                }
            }
        })
    }

    private fun bindTabTitle(titles: List<Int>, tab: TabLayout.Tab, position: Int) {
        // Titles hold string resource ids, resolved here per tab position.
        tab.text = getString(titles[position])
    }

    /**
     * Any change in the records stream re-runs queryRecordList.
     */
    private fun refreshSearchData(records: List<*>) {
        viewModel.queryRecordList()
    }

    private fun updateSearchRecords(contacts: List<IContact>) {
        // An empty list hides the footer, leaving the empty view attached in initView.
        if (contacts.isEmpty()) {
            footerView.visibility = View.GONE
            searchRecordAdapter.setNewData(contacts)
        } else {
            footerView.visibility = View.VISIBLE
            if (expanded) {
                footerView.title.text = resources.getString(R.string.clear_search_record)
                searchRecordAdapter.setNewData(contacts)
            } else {
                // Example while collapsed: 5 contacts show the first 3 with the show_more_record
                // label, and 3 contacts show all 3 with clear_search_record.
                if (contacts.size > 3) {
                    footerView.title.text = resources.getString(R.string.show_more_record)
                    searchRecordAdapter.setNewData(contacts.subList(0, 3))
                } else {
                    footerView.title.text = resources.getString(R.string.clear_search_record)
                    searchRecordAdapter.setNewData(contacts)
                }
            }
        }
    }

    /**
     * A null or empty query shows the record list and hides results. The page is reset to 1 before
     * every search, so each new query starts from the first page.
     */
    fun performSearch(query: String?) {
        val isEmpty = query.isNullOrEmpty()
        if (isEmpty) {
            vRecord.visibility = View.VISIBLE
            vResult.visibility = View.GONE
        } else {
            vRecord.visibility = View.GONE
            vResult.visibility = View.VISIBLE
        }
        viewModel.setPage(1)
        viewModel.search(query)
    }

    /**
     * Casts page 1 of the pager, so that page must be a SearchResultFragment. Reading this also
     * creates pagerAdapter if it does not exist yet.
     */
    val searchResultFragment: SearchResultFragment
        get() {
            return pagerAdapter.getFragment(1) as SearchResultFragment
        }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        vTvTip.visibility = View.GONE
        // Logs the network type name, or null when the type is null.
        AppLogger.logger.d(tag, "networkType: ${networkType?.name}")
    }

    override fun onDisconnected() {
        vTvTip.visibility = View.VISIBLE
    }

    override fun dataObserver() {
        // setupPager runs on every titleResIds emission, attaching a new mediator and tab listener
        // each time.
        viewModel.titleResIds.observe(this, Observer { setupPager(it) })
        viewModel.recordsLiveData.observe(this, Observer { refreshSearchData(it) })
        viewModel.contactsLiveData.observe(this, Observer { updateSearchRecords(it) })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun initListener() {
        searchRecordAdapter.setOnItemChildClickListener(itemChildClickListener)
        // Both registrations are removed in onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(networkReceiver, IntentFilter("ACTION_SYNC_PERSONAL"))
    }

    override fun initView() {
        viewModel.setFragment(this@SearchFragment)
        // The availability call runs on the IO dispatcher and the tip is updated on Main. This
        // sets the initial state before any network callback arrives.
        tryLaunch({
            val isAvailable = withContext(Dispatchers.IO) {
                NetworkUtils.c()
            }
            withContext(Dispatchers.Main) {
                vTvTip.visibility = if (isAvailable) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        vRecord.layoutManager = linearLayoutManager
        searchRecordAdapter.bindToRecyclerView(vRecord)
        EmptyViewFactory.attachEmptyView(requireActivity(), searchRecordAdapter, EmptyViewFactory.TYPE.SEARCH_RECORD)
        // The footer height comes from x.a(65F) and its width fills the parent.
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, x.a(65F))
        footerView.title.setNoDoubleClickListener {
            if (!expanded) {
                // Expanding depends on the size of recordsLiveData, while collapsing in
                // updateSearchRecords uses the size of the contacts list. With more than 3 records
                // the tap expands the list; otherwise, or once expanded, it clears every record.
                if ((viewModel.recordsLiveData.value?.size ?: 0) > 3) {
                    expanded = true
                    searchRecordAdapter.setNewData(viewModel.contactsLiveData.value)
                    footerView.title.text = footerView.resources.getString(R.string.clear_search_record)
                } else {
                    viewModel.deleteAll()
                }
            } else {
                viewModel.deleteAll()
            }
        }
        // The footer is attached after binding, so it sits below the record rows.
        searchRecordAdapter.setFooterView(footerView)
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(networkReceiver)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * Launches from this fragment run on the Main dispatcher of the private scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
