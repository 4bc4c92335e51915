/*
 * Builds the contact menu screen, with four entries (major, enterprise, customer, personal) shown
 * or hidden by the indexes 0 to 3 in AppLogger.enabledItems(). Count labels start at 0 and are
 * then rewritten by view-model LiveData observers. Each entry's click opens its contact screen.
 * The personal entry first checks the READ_CONTACTS permission and the personal count, and may
 * show a permission or sync popup instead. A local broadcast and onResume re-apply the personal
 * entry's visibility, so the setting can change while the fragment is alive.
 */
package com.sellelor.contact.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.l_2
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.utils.helper.OnPermissionCallback
import com.sellelor.common.utils.helper.hasPermissions
import com.sellelor.common.utils.helper.runOnPermissions
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.ui.base.BaseFragment
import com.sellelor.contact.ui.viewmodel.MenuViewModel
import com.sellelor.contact.utils.phonebook.PhoneBookService

class MenuFragment : BaseFragment() {

    @BindViewModel
    lateinit var viewModel: MenuViewModel

    /**
     * Only READ_CONTACTS is checked before opening personal contacts, both by hasPermissions in
     * the click handler and by runOnPermissions after the popup is confirmed.
     */
    val permissions = arrayOf(android.Manifest.permission.READ_CONTACTS)

    /**
     * 面板存在时刷新数据
     */
    private inner class SyncReceiver : BroadcastReceiver() {
        // Runs for each local broadcast with action "ACTION_SYNC_PERSONAL" while registered. It
        // uses view?, so nothing is touched when the fragment has no view.
        override fun onReceive(context: Context, intent: Intent) {
            //按配置显示或隐藏个人联系人入口
            view?.findViewById<ConstraintLayout>(R.id.personal)?.apply {
                if (AppLogger.enabledItems().contains(3)) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // A sync can change the personal contacts, so the major count is asked for again; the
            // label updates through the majorCount observer.
            viewModel.checkMajorCount()
        }
    }
    /**
     * The single instance is registered in initListener and unregistered in onDestroy, so both
     * calls act on the same receiver.
     */
    private val syncReceiver = SyncReceiver()

    /**
     * 创建并显示权限弹窗
     */
    private fun createPermissionPopup(): BasePopupView {
        // The popup cannot be closed by tapping outside or pressing back, so the user must pick
        // authorize or reject. Only authorize has a callback; reject passes null.
        return GNetPopup.Builder(requireActivity())
                .isDestroyOnDismiss(true)
                .hasStatusBar(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                .hasShadowBg(true)
                .isClickThrough(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(getString(R.string.contact_read_contact_request_tips),
                        getString(R.string.contact_read_contact_message),
                        getString(R.string.contact_authorize_menu),
                        getString(R.string.contact_rejec),
                        { requestContactPermission() }, null, false).show()
    }

    private fun requestContactPermission() {
        requireActivity().runOnPermissions(permissions, object : OnPermissionCallback {
            // The phone-book service is started before navigating, so the personal screen opens
            // with the service already running.
            override fun onAllGranted() {
                /**
                 * 启动通讯录服务并进入个人联系人
                 */
                PhoneBookService.start(requireActivity())
                navController.navigate(R.id.personal_contact_fragment)
            }

            // Called instead of the grant callback. It starts the activity returned by l_2.b for
            // this package, with request code 100. Nothing in this class handles that result.
            override fun onShowRationale() {
                requireActivity().startActivityForResult(
                    l_2.b(requireActivity().packageName), 100)
            }
        })
    }

    /**
     * 创建并显示同步弹窗
     */
    private fun createSyncPopup(): BasePopupView {
        // Uses the same locked-down popup setup as the permission popup. Confirming only
        // navigates; reject does nothing.
        return GNetPopup.Builder(requireActivity())
                .isDestroyOnDismiss(true)
                .hasStatusBar(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                .hasShadowBg(true)
                .isClickThrough(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(getString(R.string.contact_sync_request_tips),
                        getString(R.string.contact_sync_message),
                        getString(R.string.enterprise_authorize),
                        getString(R.string.contact_sync_reject),
                        { confirmSync() }, null, false).show()
    }

    //确认同步
    private fun confirmSync() {
        // Reached only when the permission is held and the personal count is 0 or null. It opens
        // the same screen as the direct path.
        navController.navigate(R.id.personal_contact_fragment)
    }


    private fun updateMajorCount(count: Int?) {
        val btn: TextView = requireView().findViewById(R.id.major_count)
        btn.text = getString(R.string.contact_major_count, count)
    }

    private fun updateEnterpriseCount(count: Int?) {
        val btn: TextView = requireView().findViewById(R.id.enterprise_count)
        btn.text = getString(R.string.contact_enterprise_count, count)
    }

    /**
     * Each new personal count also asks for the major count again, so one personal update is
     * followed by a majorCount emission.
     */
    private fun updatePersonalCount(count: Int?) {
        val btn: TextView = requireView().findViewById(R.id.personal_count)
        btn.text = getString(R.string.contact_personal_count, count)
        viewModel.checkMajorCount()
    }

    override fun dataObserver() {
        // Any change to the contact list only asks for the major count again; the list itself is
        // not shown here.
        viewModel.contactList.observe(this) {
            viewModel.checkMajorCount()
        }
        viewModel.majorCount.observe(this) {
            updateMajorCount(it)
        }
        viewModel.enterpriseCount.observe(this) {
            updateEnterpriseCount(it)
        }
        viewModel.personalCount.observe(this) {
            updatePersonalCount(it)
        }
    }


    override fun getLayoutId(): Int = R.layout.contact_fragment_menu

    /**
     * The nav controller is taken from the host, which must be a MenuActivity, or the cast throws.
     * It must be set before initListener, whose click handlers navigate with it.
     */
    override fun initView() {
        super.initView()
        (requireActivity() as MenuActivity).navController.also { setNavController(it) }

        //初始化主要联系人数量
        val btn: TextView = requireView().findViewById(R.id.major_count)
        // Placeholder until majorCount emits. The customer label is only ever set here, to 0.
        btn.text = getString(R.string.contact_major_count, 0)

        // 初始化企业联系人数量
        val btn2: TextView = requireView().findViewById(R.id.enterprise_count)
        btn2.text = getString(R.string.contact_enterprise_count, 0)

        // 初始化客户联系人数量
        val btn3: TextView = requireView().findViewById(R.id.customer_count)
        btn3.text = getString(R.string.contact_customer_count, 0)

        //初始化个人联系人数量
        val btn4: TextView = requireView().findViewById(R.id.personal_count)
        btn4.text = getString(R.string.contact_personal_count, 0)

        //按配置显示各菜单入口
        requireView().findViewById<ConstraintLayout>(R.id.major).apply {
            if (AppLogger.enabledItems().contains(0)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.enterprise).apply {
            if (AppLogger.enabledItems().contains(1)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.customer).apply {
            if (AppLogger.enabledItems().contains(2)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.personal).apply {
            if (AppLogger.enabledItems().contains(3)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

    }

    override fun initListener() {
        requireView().findViewById<View>(R.id.major).apply {
            setNoDoubleClickListener {
                navController.navigate(R.id.major_contact_fragment)
            }
        }

        requireView().findViewById<View>(R.id.enterprise).apply {
            setNoDoubleClickListener {
                navController.navigate(R.id.enterprise_contact_fragment)
            }
        }

        requireView().findViewById<View>(R.id.customer).apply {
            setNoDoubleClickListener {
                navController.navigate(R.id.customer_contact_fragment)
            }
        }

        // Uses the no-double-click listener, so a quick second tap does not run the checks or
        // navigation twice.
        requireView().findViewById<View>(R.id.personal).apply {
            setNoDoubleClickListener {
                //无权限先申请权限，已同步过则进入个人联系人，否则提示同步
                if (!requireActivity().hasPermissions(permissions)) {
                    createPermissionPopup()
                } else {
                    // A count not yet loaded (null) counts as 0. For example, a tap before
                    // personalCount emits shows the sync popup, not the list.
                    if ((viewModel.personalCount.value ?: 0) > 0) {
                        navController.navigate(R.id.personal_contact_fragment)
                    } else {
                        createSyncPopup()
                    }
                }
            }
        }

        // Registering here, after the views exist, means onReceive can always find the personal
        // entry once it runs.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(syncReceiver, IntentFilter("ACTION_SYNC_PERSONAL"))
    }

    override fun initData() {}

    override fun onDestroy() {
        // Unregistering happens before super.onDestroy, while requireActivity() still returns the
        // host.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        //按配置显示个人联系人入口
        view?.findViewById<ConstraintLayout>(R.id.personal)?.apply {
            if (AppLogger.enabledItems().contains(3)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The enterprise total is requested on every resume. The label changes only when
        // enterpriseCount emits to the observer set in dataObserver.
        viewModel.queryEnterpriseTotalCount()
    }
}
