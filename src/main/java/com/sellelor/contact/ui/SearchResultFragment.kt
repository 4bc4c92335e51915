/*
 * Shows one tab of search results from a shared SearchViewModel, with load-more paging, per-row
 * blacklist and major toggles, and a contact detail dialog opened on row click. initData reads the
 * tab index and registers this fragment as a listener on the MajorService and BlackListService
 * kept in ServiceHolder, and onDestroyView removes both listeners and the sync receiver. Every
 * pagesLiveData emission either replaces or appends the rows for this tab, and service callbacks
 * redraw the whole list. Row actions call the view model, and its callbacks pass through
 * updateItem to redraw the touched row.
 */
package com.sellelor.contact.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sellelor.contact.bean.SearchItem
import com.sellelor.contact.service.BlackListService
import com.sellelor.contact.service.MajorService
import com.sellelor.contact.ui.adapter.EmptyViewFactory
import com.sellelor.contact.ui.adapter.SearchAdapter
import com.sellelor.contact.ui.base.BaseFragment
import com.sellelor.contact.ui.viewmodel.SearchViewModel
import com.sellelor.contact.view.search.adapter.SearchResultAdapter

import contact.sdk.core.Id
import contact.sdk.core.Layout
import contact.sdk.core.ServiceHolder
import contact.sdk.core.StringRes

class SearchResultFragment(val viewModel: SearchViewModel) : BaseFragment(),
    MajorService.Listener, BlackListService.Listener {

  /**
   * Tab index taken from the "position" argument; it stays 0 when no arguments are set, and it
   * selects which records and result state the observer reads.
   */
  private var position: Int = 0
  /**
   * Holds the last detail dialog shown so that a sync broadcast can dismiss it.
   */
  private var userInfoFragment: UserInfoFragment? = null

  private val searchAdapter: SearchAdapter by lazy {
    SearchAdapter(arrayListOf())
  }

  private val layoutManager: LinearLayoutManager by lazy {
    LinearLayoutManager(requireActivity())
  }

  override fun getLayoutId(): Int = Layout.fragment_search_result

  override fun initData() {
    arguments?.let {
      position = it.getInt("position")
    }

    // Services are created on first use and shared through the holder
    if (ServiceHolder.services[MajorService::class.java] == null) {
      // newInstance uses the service's no-argument constructor, so the cast below always finds a
      // registered instance.
      ServiceHolder.services[MajorService::class.java] = MajorService::class.java.newInstance()
    }
    (ServiceHolder.services[MajorService::class.java] as MajorService).addListener(this)
    if (ServiceHolder.services[BlackListService::class.java] == null) {
      ServiceHolder.services[BlackListService::class.java] = BlackListService::class.java.newInstance()
    }
    (ServiceHolder.services[BlackListService::class.java] as BlackListService).addListener(this)
  }

  override fun onDestroyView() {
    // Uses the same lookup as initData, so the cast cannot see a missing entry even when the
    // listener is only being removed.
    if (ServiceHolder.services[MajorService::class.java] == null) {
      ServiceHolder.services[MajorService::class.java] = MajorService::class.java.newInstance()
    }
    (ServiceHolder.services[MajorService::class.java] as MajorService).removeListener(this)
    if (ServiceHolder.services[BlackListService::class.java] == null) {
      ServiceHolder.services[BlackListService::class.java] = BlackListService::class.java.newInstance()
    }
    (ServiceHolder.services[BlackListService::class.java] as BlackListService).removeListener(this)
    
    // Pairs with the registration in initListener so the receiver does not outlive the view.
    LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
    super.onDestroyView()
  }

  override fun initView() {
    // The non-null assertion throws if the fragment view is not created yet.
    view?.findViewById<SwipeMenuRecyclerView>(Id.rv_search_result)!!
      .layoutManager = layoutManager

    searchAdapter.bindToRecyclerView(view?.findViewById<RecyclerView>(Id.rv_search_result))
    // Load-more only asks for the next page; the new rows arrive through pagesLiveData in
    // dataObserver.
    searchAdapter.setOnLoadMoreListener(
      { viewModel.loadNextPage() },
      view?.findViewById<RecyclerView>(Id.rv_search_result)
    )

    EmptyViewFactory.attachEmptyView(
      requireActivity(),
      searchAdapter,
      EmptyViewFactory.TYPE.SEARCH_RESULT
    )
  }


  /**
   * Closes any open detail dialog when a local "ACTION_SYNC_PERSONAL" broadcast arrives.
   */
  private val syncReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      userInfoFragment?.dismiss()
    }
  }

  override fun initListener() {

    searchAdapter.onItemChildClickListener = itemChildClickListener

    LocalBroadcastManager.getInstance(requireActivity())
      .registerReceiver(syncReceiver, IntentFilter("ACTION_SYNC_PERSONAL"))
  }


  private val itemChildClickListener =
    BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
      val item = adapter.getItem(position) as SearchItem
      when (view.id) {
        Id.item_content -> {
          KeyboardUtils.e(requireActivity())
          handleItemClick(adapter, position)
        }
        Id.tv_black_list -> {
          // The button text picks the action: text equal to the add_black_list string adds the
          // row's id, and any other text removes it.
          if ((view as TextView).text == getString(StringRes.add_black_list))
            viewModel.addBlackList(
              item.id,
              item.name,
              type = item.type
            ) {
              updateItem(adapter, it, position)
            }
          else
            viewModel.delBlackList(
              item.id,
              item.name,
              type = item.type
            ) {
              updateItem(adapter, it, position)
            }
        }
        Id.tv_major -> {
          if ((view as TextView).text == getString(StringRes.add_major))
            viewModel.addMajor(
              item.id,
              item.name,
              type = item.type
            ) {
              updateItem(adapter, it, position)
            }
          else
            viewModel.delMajor(
              item.id,
              item.name,
              type = item.type
            ) {
              updateItem(adapter, it, position)
            }
        }
      }
      // Runs after every child click, including a plain row click, without waiting for the add or
      // delete callback.
      viewModel.refreshSearchItem(
        id = item.id,
        type = item.type
      )
    }

  /**
   * Redraws the row only on success and closes open swipe menus only for a SearchResultAdapter,
   * but clears the loading state in both cases.
   */
  private fun updateItem(adapter: BaseQuickAdapter<*, *>, success: Boolean, position: Int) {
    if (success) {
      adapter.notifyItemChanged(position)
      if (adapter is SearchResultAdapter) {
        view?.findViewById<SwipeMenuRecyclerView>(Id.rv_search_result)!!
          .closeMenus()
      }
    }
    hideLoading()
  }


  override fun dataObserver() {

    viewModel.pagesLiveData.observe(this) {
      // An empty keyword or the first page replaces the list. With keyword "ann" on page 3, the
      // new records are appended instead.
      if (viewModel.keyword.isNullOrEmpty() || viewModel.page == 1) {
        searchAdapter.replaceResults(viewModel.keyword ?: "", viewModel.getRecordsForTab(position))
      } else {
        searchAdapter.appendResults(viewModel.keyword ?: "", viewModel.getRecordsForTab(position))
      }
      // Load-more stays enabled while this tab has results; otherwise paging is marked as ended.
      if (viewModel.hasResults(position)) {
        searchAdapter.setEnableLoadMore(true)
        searchAdapter.loadMoreComplete()
      } else {
        searchAdapter.setEnableLoadMore(false)
        searchAdapter.loadMoreEnd()
      }
    }
  }


  @SuppressLint("NotifyDataSetChanged")
  override fun onChanged() {
    // A change in the major list can affect any row, so the whole list is redrawn.
    searchAdapter.notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onBlackListDataChanged() {
    searchAdapter.notifyDataSetChanged()
  }

  private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
    val item = adapter.getItem(position) as SearchItem
    // A null contact from the query shows no dialog.
    viewModel.queryContact(item) { contact ->
      if (contact != null) {
        userInfoFragment =
          UserInfoFragment.newInstance(
            contact,
            position
          ) { pos, id, type ->
            viewModel.fragment?.searchResultFragment?.let {
              // Edits the adapter of the view model's current searchResultFragment, which need not
              // be this instance.
              val majorAdapter = it.searchAdapter
              val data = majorAdapter.data
              // 1 removes the entries with this id, 2 puts the item back on top when it is missing
              when (type) {
                1 -> {
                  // Walks the indices backward so a removal never shifts an index not yet visited.
                  // For matches at 1 and 3, removing 3 first leaves index 1 still valid.
                  for (index in data.indices.reversed()) {
                    if (data[index].id == id)
                      majorAdapter.remove(index)
                  }
                }
                2 -> {
                  // Puts the clicked item back at index 0 only when no row with that id remains.
                  if (data.isEmpty() || !data.any { searchItem -> searchItem.id == id })
                    majorAdapter.addData(0, item)
                }
              }
            }
          }
        // Shows the dialog with the dialog class's simple name as its tag.
        userInfoFragment?.show(requireActivity().supportFragmentManager, userInfoFragment!!::class.simpleName)
      }
    }
  }

  companion object {

    /**
     * The tab index travels in the arguments bundle, while the view model goes straight to the
     * constructor.
     */
    fun newInstance(position: Int, viewModel: SearchViewModel): SearchResultFragment {
      val bundle = Bundle().apply {
        putInt("position", position)
      }
      return SearchResultFragment(viewModel).apply {
        arguments = bundle
      }
    }
  }

}
