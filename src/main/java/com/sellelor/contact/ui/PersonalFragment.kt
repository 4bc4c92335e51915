/*
 * Displays the personal contacts in a swipe-menu list with an alphabetical side index, a floating
 * initial tip and per-row avatar, major and blacklist actions. Contacts arrive through
 * personalInfosLiveData and replace the adapter data on each emission. The first emission also
 * calls checkAutoSyncToLocal, and a true autoSyncToLocalLiveData value leads to a permission-gated
 * import. The More dialog leads through a confirm popup to a permission-gated syncByPatch. A local
 * "ACTION_SYNC_PERSONAL" broadcast, registered in initListener and unregistered in onDestroy, can
 * close the user info dialog and navigate back.
 */
package com.sellelor.contact.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.utils.helper.OnPermissionCallback
import com.sellelor.common.utils.helper.runOnPermissions
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.PersonalInfo
import com.sellelor.contact.ui.adapter.EmptyViewFactory
import com.sellelor.contact.ui.adapter.PersonalAdapter
import com.sellelor.contact.ui.base.BaseFragment
import com.sellelor.contact.ui.dialog.MoreDialog
import com.sellelor.contact.ui.viewmodel.PersonalViewModel
import com.sellelor.contact.utils.phonebook.PhoneBook
import com.sellelor.contact.view.ContactNavigationBar
import com.sellelor.contact.view.SideBar

class PersonalFragment : BaseFragment() {

    @BindViewModel
    lateinit var viewModel: PersonalViewModel

    /**
     * Starts empty; observers replace its whole data set rather than appending to it.
     */
    private val adapter by lazy { PersonalAdapter(arrayListOf()) }
    /**
     * Lazy, so it needs an attached activity on first access and is the same instance the scroll
     * and side index listeners query.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireActivity()) }

    private val tag = "PersonalFragment"

    /**
     * Keeps the most recently opened user info dialog so the sync receiver can dismiss it; stays
     * null until the first avatar click.
     */
    private var userInfoFragment: UserInfoFragment? = null

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Acts only when DEBUG is not among the logger's enabled levels; otherwise the
            // broadcast is ignored.
            if (!AppLogger.enabledLevels().contains(Log.DEBUG)) {
                userInfoFragment?.dismiss()
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * The single permission checked before both the patch sync and the import to local.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_CONTACTS
    )

    override fun getLayoutId(): Int {
        return R.layout.contact_fragment_personal
    }

    override fun initView() {
        view?.findViewById<ContactNavigationBar>(R.id.navBar)!!.init(object :
            ContactNavigationBar.NavigationClickListener {
            override fun onFirstItemClick(
                position: Int,
                item: ContactNavigationBar.NavigationItem
            ) {
                navController.navigateUp()
            }
        })

        // Two breadcrumb entries, the menu title then the personal title; the listener above
        // navigates up on any first-item click whatever its position.
        view?.findViewById<ContactNavigationBar>(R.id.navBar)!!.setData(
            listOf(
                ContactNavigationBar.NavigationItem(
                    "-1",
                    StringUtils.getString(R.string.ct_title_menu)
                ),
                ContactNavigationBar.NavigationItem(
                    "0",
                    StringUtils.getString(R.string.ct_title_menu_personal2)
                )
            )
        )

        view?.findViewById<SideBar>(R.id.sideIndex)!!.setTextView(view?.findViewById(R.id.initial))
        // The tip stays hidden until the list observer or a scroll gives it an initial to show.
        view?.findViewById<TextView>(R.id.tipInitial)!!.visibility = View.GONE
        view?.findViewById<SwipeMenuRecyclerView>(R.id.listView)!!.setLayoutManager(layoutManager)
        adapter.bindToRecyclerView(view?.findViewById(R.id.listView))
        EmptyViewFactory.attachEmptyView(
            requireActivity(),
            adapter,
            EmptyViewFactory.TYPE.PERSONAL
        )
        // Stays hidden until the first list emission makes it visible, so no empty state shows
        // before data is loaded.
        adapter.emptyView.visibility = View.GONE
        view?.findViewById<SwipeMenuRecyclerView>(R.id.listView)!!.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns -1 when no row is laid out, which the guard below skips.
                val position = layoutManager.findFirstVisibleItemPosition()
                AppLogger.logger().i(tag, "Scroll position: $position")
                if (position >= 0) {
                    // A null item leaves the tip with null text; any thrown error is printed and
                    // swallowed so scrolling continues.
                    try {
                        view?.findViewById<TextView>(R.id.tipInitial)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tipInitial)?.text =
                            adapter.getItem(position)?.initial
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                AppLogger.logger().i(tag, "onScrollStateChanged:  newState: $newState")
                (recyclerView as SwipeMenuRecyclerView).post {
                    recyclerView.closeMenus()
                }
            }
        })
    }

    override fun initListener() {
        view?.findViewById<SideBar>(R.id.sideIndex)!!
            .setOnTouchingLetterChangedListener { char ->
                if (char.isNotEmpty()) {
                    // For example, touching "B" looks up the first adapter row whose section is
                    // 'B'; -1 means no such row and nothing scrolls.
                    val position = adapter.getPositionForSection(char[0])
                    AppLogger.logger().i(tag, "OnTouch position: $position")
                    if (position != -1) {
                        try {
                            layoutManager.scrollToPositionWithOffset(position, 0)
                            // Stack-from-end is switched on after the first jump and stays on for
                            // later layouts.
                            layoutManager.setStackFromEnd(true)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val contact = adapter.getItem(position) as IContact
            when (view.id) {

                R.id.ivAvatar -> {
                    // The callback ignores its arguments and only refreshes the clicked row.
                    userInfoFragment = UserInfoFragment.newInstance(
                        contact as PersonalInfo,
                        position
                    ) { _, _, _ ->
                        this@PersonalFragment.adapter.notifyItemChanged(position)
                    }
                    userInfoFragment?.show(
                        requireActivity().supportFragmentManager,
                        userInfoFragment!!::class.simpleName
                    )
                }

                R.id.tvMajor -> {
                    // The current button label picks the action: the cancel-major text removes the
                    // mark, any other text adds it. Both results go to updateItemAfterAction.
                    if ((view as TextView).text == getString(R.string.action_cancel_major)) {
                        viewModel.delMajor(
                            contact.id,
                            contact.displayName,
                            contact.phoneNumbers,
                            contact.category
                        ) { success ->
                            updateItemAfterAction(success, position)
                        }
                    } else {
                        viewModel.addMajor(
                            contact.id,
                            contact.displayName,
                            contact.phoneNumbers,
                            contact.category
                        ) { success ->
                            updateItemAfterAction(success, position)
                        }
                    }
                }

                R.id.tvBlackList -> {
                    // Same toggle for the blacklist, chosen by whether the label reads as the
                    // remove action.
                    if ((view as TextView).text == getString(R.string.action_remove_black_list)) {
                        viewModel.delBlackList(
                            contact.id,
                            contact.displayName,
                            contact.phoneNumbers,
                            contact.category
                        ) { success ->
                            updateItemAfterAction(success, position)
                        }
                    } else {
                        viewModel.addBlackList(
                            contact.id,
                            contact.displayName,
                            contact.phoneNumbers,
                            contact.category
                        ) { success ->
                            updateItemAfterAction(success, position)
                        }
                    }
                }

            }
        }

        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(syncReceiver, IntentFilter("ACTION_SYNC_PERSONAL"))
    }

    override fun dataObserver() {
        // Each new sync record recomputes the sync action that the More dialog reads.
        viewModel.syncRecordLiveData.observe(this, Observer {
            viewModel.updateSyncAction()
        })
        viewModel.personalInfosLiveData.observe(this, Observer {
            AppLogger.logger().i(tag, "personal size: ${it.size}")
            // A mutable copy is handed to the adapter, so the adapter holds its own list rather
            // than the emitted one.
            adapter.setNewData(it.toMutableList())
            if (it.isEmpty()) {
                view?.findViewById<TextView>(R.id.tipInitial)!!.visibility = View.GONE
            } else {
                view?.findViewById<TextView>(R.id.tipInitial)!!.visibility = View.VISIBLE
                // Shows the first row's initial until a scroll updates it from the first visible
                // row.
                view?.findViewById<TextView>(R.id.tipInitial)!!.text =
                    adapter.data[0].initial
            }
            adapter.emptyView.visibility = View.VISIBLE
            // Loading hides only once the phone book is loaded and no sync is running; otherwise
            // it stays until a later emission.
            if (PhoneBook.isLoaded() && !viewModel.isSyncing()) {
                viewModel.hideLoading()
            }
            // Guarded by initialLoaded, so the auto sync check runs once per fragment instance,
            // even when the first emission is empty.
            if (!initialLoaded) {
                initialLoaded = true
                viewModel.checkAutoSyncToLocal()
            }
        })
        viewModel.autoSyncToLocalLiveData.observe(this, Observer {
            // False emissions are ignored; true starts the permission request for the import.
            if (it) {
                requestContactImport()
            }
        })
    }

    /**
     * Set true by the first contacts emission and never reset in this class.
     */
    private var initialLoaded = false


    override fun initData() {
        // Starts the data flow by querying the last sync record, which feeds syncRecordLiveData.
        viewModel.queryLastRecord()
    }

    private fun moreDialog(): MoreDialog {
        // The dialog gets the current sync action, defaulting to false before the LiveData has a
        // value. Sync opens the confirm popup, sync cancel stops the running sync, confirm deletes
        // all entries and the cancel button does nothing.
        return MoreDialog(
            requireActivity(),
            viewModel.syncActionLiveData.value ?: false,
            object : MoreDialog.MoreListener {
                override fun onSyncClicked() {
                    showConfirmPopup()
                }

                override fun onSyncCancelClicked() {
                    viewModel.cancelSync()
                }

                override fun onConfirmClicked() {
                    viewModel.deleteAll()
                }

                override fun onCancelBtnClicked() {
                }
            }
        )
    }

    private fun showConfirmPopup(): BasePopupView {
        // Outside touches and back presses cannot dismiss this popup, and only its confirm action
        // starts the sync. The status bar is kept only in portrait orientation.
        return GNetPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .hasStatusBar(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            .hasShadowBg(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                getString(R.string.contact_privacy_protocol),
                getString(R.string.contact_privacy_protocol_content),
                getString(R.string.contact_cancel),
                getString(R.string.contact_confirm),
                {
                    requestContactSync()
                }, null, false
            )
            .show()
    }

    private fun requestContactSync() {
        // syncByPatch runs only from onAllGranted; no other callback is overridden here, so
        // nothing runs in this class when the permission is refused.
        runOnPermissions(requireActivity(), permissions, object :
            OnPermissionCallback {
            override fun onAllGranted() {
                viewModel.syncByPatch(requireActivity())
            }
        })
    }

    /**
     * Same permission gate as requestContactSync, but it imports to local and is reached only
     * through autoSyncToLocalLiveData.
     */
    private fun requestContactImport() {
        runOnPermissions(requireActivity(), permissions, object :
            OnPermissionCallback {
            override fun onAllGranted() {
                viewModel.syncToLocal(requireActivity())
            }
        })
    }

    fun showMoreDialog(): BasePopupView {
        // Unlike the confirm popup, this one closes on an outside touch or a back press.
        return GNetPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .hasStatusBar(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            .hasShadowBg(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(moreDialog())
            .show()
    }

    /**
     * On failure nothing is refreshed and the row's swipe menu stays open.
     */
    private fun updateItemAfterAction(success: Boolean, position: Int) {
        if (success) {
            adapter.notifyItemChanged(position)
            view?.findViewById<SwipeMenuRecyclerView>(R.id.listView)!!.closeMenus()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, while requireActivity can still return the host
        // activity.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        super.onDestroy()
    }
}
