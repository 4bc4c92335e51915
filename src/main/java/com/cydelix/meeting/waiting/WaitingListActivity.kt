/*
 * Shows the meeting's waiting list, lets the user admit or remove waiting people one at a time or
 * all at once, and opens private chat with them. The view model's live data drives the screen. The
 * user list fills the adapter, sets the title count and the bulk buttons' visibility, and closes
 * an open user menu whose target has left. Unread counts update the badge and the rows, and a
 * false canShowData closes the activity. Adapter callbacks and button listeners send actions back
 * to the view model, with a confirm popup before any removal. The layout is rearranged in code for
 * portrait or landscape at start and on each configuration change.
 */
package com.cydelix.meeting.waiting

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.common.LoadingDialog
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.common.widget.view.StatusBarView
import com.cydelix.chat.ui.WaitingRoomChatActivity
import com.cydelix.meeting.waiting.adapter.WaitingListAdapter
import com.cydelix.meeting.waiting.vm.WaitingListViewModel
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import com.cydelix.user.view.UserMenu
import com.cydelix.user.view.UserMenuDialog

class WaitingListActivity : BaseSkinCompactActivity() {

    companion object {
        /**
         * Starts the screen with a plain Intent and no extras; nothing here reads intent data.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, WaitingListActivity::class.java))
        }
    }

    /**
     * Created once and shared by showLoading and hideLoading, so the isShow check in hideLoading
     * sees the same instance that was shown.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * lateinit, so it must be assigned before initData, dataObserver or any adapter callback reads
     * it, or reading it throws.
     */
    @BindViewModel
    lateinit var viewModel: WaitingListViewModel

    private var dialog: BottomPopupView? = null

    private val adapter: WaitingListAdapter by lazy {
        WaitingListAdapter().apply {
            onClickCallBack = (object : WaitingListAdapter.OnClickCallBack {
                override fun onItemClick(waitingData: WaitingData) {
                    // Rows whose user is null open no menu.
                    waitingData.user?.let {
                        showUserOperationPop(it)
                    }
                }

                override fun onOutClick(waitingData: WaitingData) {
                    // Removal waits for the confirm button and sends only userId, so it works even
                    // when user is null; cancelling does nothing.
                    showConfirmDialog(getString(R.string.gnet_dialog_confirm_out, waitingData.user?.userName), object : OnConfirmListener {
                        override fun onConfirm() {
                            viewModel.moveUserOut(waitingData.userId)
                        }
                    })
                }

                override fun onJoinClick(waitingData: WaitingData) {
                    // Unlike removal, admission goes straight to the view model without
                    // confirmation.
                    viewModel.accessUserJoin(waitingData.userId)
                }
            })
        }
    }

    private fun dp2px(dp: Int): Int {
        return DisplayHelper.dp2px(this, dp)
    }

    /**
     * Picks one of two constraint setups from the current orientation. In portrait the button
     * group fills the bottom edge at 94dp tall and the list ends above it. In landscape the group
     * shrinks to 235x28dp inside the toolbar's end, and the list runs to the parent's bottom with
     * side margins. Each block assigns layoutParams back so the view re-lays out, because mutating
     * the params object alone does not.
     */
    private fun hideStatusWhenLandscape2() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (findViewById<StatusBarView>(R.id.gnet_status_bar)).visibility = View.VISIBLE

            with(findViewById<TextView>(R.id.tv_close)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = dp2px(12)
                }.run {
                    layoutParams = this
                }
            }

            with(findViewById<ImageView>(R.id.btnMsg)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = dp2px(0)
                }.run {
                    layoutParams = this
                }
            }

            with(findViewById<RelativeLayout>(R.id.btnGroupAllow)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Width 0 is match-constraint, so with start and end tied to the parent the
                    // group spans the full width.
                    width = 0
                    height = dp2px(94)
                    bottomToBottom = R.id.parent
                    startToStart = R.id.parent
                    endToEnd = R.id.parent
                    // Clears anchors that the landscape branch or the XML may have set; otherwise
                    // they would still hold the group to the toolbar.
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    marginEnd = 0
                    horizontalWeight = 1f
                }.run {
                    layoutParams = this
                }
            }

            with(findViewById<RecyclerView>(R.id.recyclerView)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Both bottom anchors change together so the list ends above the button row,
                    // and the parent-bottom anchor from landscape is dropped.
                    bottomToTop = R.id.btnGroup
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginStart = 0
                    marginEnd = 0
                }.run {
                    layoutParams = this
                }
            }

            findViewById<RelativeLayout>(R.id.btnGroupAllow).setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(30))

            with(findViewById<TextView>(R.id.outAll)) {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    // The two text buttons fill their parent in portrait and get fixed sizes in
                    // landscape.
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.run {
                    layoutParams = this
                }
            }
            findViewById<TextView>(R.id.outAll).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            with(findViewById<TextView>(R.id.joinAll)) {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.run {
                    layoutParams = this
                }
            }
            findViewById<TextView>(R.id.joinAll).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        } else {
            (findViewById<StatusBarView>(R.id.gnet_status_bar)).visibility = View.GONE

            with(findViewById<TextView>(R.id.tv_close)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = dp2px(40)
                }.run {
                    layoutParams = this
                }
            }

            with(findViewById<ImageView>(R.id.btnMsg)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = dp2px(25)
                }.run {
                    layoutParams = this
                }
            }

            with((findViewById<RecyclerView>(R.id.recyclerView))) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = R.id.parent
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    marginStart = dp2px(23)
                    marginEnd = dp2px(25)
                }.run {
                    layoutParams = this
                }
            }

            with(findViewById<RelativeLayout>(R.id.btnGroupAllow)) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = dp2px(235)
                    height = dp2px(28)
                    endToEnd = R.id.toolbar
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = R.id.toolbar
                    topToTop = R.id.toolbar
                    marginEnd = dp2px(75)
                    // -1 is ConstraintLayout's unset weight, undoing the 1f set for portrait.
                    horizontalWeight = -1f
                }.run {
                    layoutParams = this
                }
            }

            findViewById<RelativeLayout>(R.id.btnGroupAllow).setPadding(0, 0, 0, 0)

            with(findViewById<TextView>(R.id.outAll)) {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    width = dp2px(100)
                    height = dp2px(100)
                }.run {
                    layoutParams = this
                }
            }
            findViewById<TextView>(R.id.outAll).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

            with(findViewById<TextView>(R.id.joinAll)) {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    width = dp2px(110)
                    height = dp2px(110)
                }.run {
                    layoutParams = this
                }
            }
            findViewById<TextView>(R.id.joinAll).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }

        // Runs 50ms later, after this layout pass. Orientation is read again at that moment, so if
        // it changes within the delay the newer state decides whether the status bar is shown.
        findViewById<LinearLayout>(R.id.contentView).postDelayed({
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                showStatusBar()
            } else {
                hideStatusBar()
            }
        }, 50)
    }

    /**
     * Used for the user menu: shadowed background and no drag-to-dismiss.
     */
    private fun showCustomDialog(view: BasePopupView) {
        GNetPopup.Builder(this)
            .hasShadowBg(true)
            .enableDrag(false)
            .asCustom(view)
            .show()
    }

    /**
     * Shared base for the prompt popups. The status bar is kept only in portrait, matching the
     * branch in hideStatusWhenLandscape2, and each popup is destroyed on dismiss, so every call
     * builds a fresh one.
     */
    private fun popBuilder() = GNetPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .hasStatusBar(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        .hasShadowBg(true)
        .isClickThrough(false)

    /**
     * Touching outside and pressing back are both disabled, and confirming acts like back, leaving
     * the screen.
     */
    private fun showTipDialog(messageId: Int) = popBuilder()
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asConfirm(getString(R.string.gnet_prompt), getString(messageId), "",
            getString(R.string.gnet_alert_dialog_sure), object : OnConfirmListener {
                override fun onConfirm() {
                    onBackPressed()
                }
            }, object : OnCancelListener {
                override fun onCancel() {
                }
            }, true)
        .show()

    /**
     * Passes no cancel listener, so cancelling just closes the popup; the popup is returned to the
     * caller.
     */
    private fun showConfirmDialog(message: String, listener: OnConfirmListener): BasePopupView {
        return popBuilder()
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(getString(R.string.gnet_prompt),
                message,
                getString(R.string.gnet_confirm_cancel),
                getString(R.string.gnet_confirm_sure),
                listener,
                null,
                false)
            .show()
    }


    /**
     * Builds a menu with one private chat entry, passed as a single group. If a menu is already
     * showing nothing else happens; otherwise a new UserMenuDialog replaces the stored one and is
     * shown.
     */
    internal fun showUserOperationPop(user: GNetUser) {
        val menus: MutableList<UserMenu> = mutableListOf()

        val chat = getString(R.string.gnet_meeting_private_chat)
        menus.add(UserMenu(chat))

        if (dialog?.isShow == true) {
            return
        }

        dialog = UserMenuDialog(this, listOf(menus), user.userId).apply {
            menuChoseCallback = (object : UserMenuDialog.MenuChoseCallback {
                override fun onMenuChose(menu: UserMenu, index: Int, type: Int) {
                    // Disabled entries only toast their hint, or an empty text when the hint is
                    // null.
                    if (!menu.enabled) {
                        showToast(menu.disableHint ?: "")
                        return
                    }

                    if (menu.title == chat) {
                        // 私聊
                        WaitingRoomChatActivity.openChat(this@WaitingListActivity, user.userId)
                    }
                }
            })
        }
        if (dialog?.isShow == false) {
            showCustomDialog(dialog!!)
        }
    }

    /**
     * All observers are bound to this activity's lifecycle and receive updates only while it is
     * started.
     */
    override fun dataObserver() {
        viewModel.userListData.observe(this, Observer {
            // The title is formatted with the list size, for example 3 waiting users gives the
            // argument 3; initView sets 0 before the first update.
            findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.gnet_waiting_title, it.size)
            adapter.setData(it)

            // The bulk buttons hide when nobody is waiting.
            findViewById<RelativeLayout>(R.id.btnGroupAllow).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

            // 当前私聊操作窗口打开时 移除用户
            dialog?.let { pop ->
                if (pop.isShow) {
                    // Keeps the menu open only if its targetUserId is still in the new list. For
                    // example, with a menu open for user 7 and a new list of users 3 and 5, no
                    // match is found and the menu is dismissed.
                    var needRemovePop = true
                    it@ for (data in it) {
                        val userId = data.userId
                        if (userId == (dialog as UserMenuDialog).targetUserId) {
                            needRemovePop = false
                            break@it
                        }
                    }
                    if (needRemovePop) {
                        dialog?.dismiss()
                    }
                }
            }
        })


        // The badge hides for 0 or less, but its text is still updated.
        viewModel.totalUnReadCount.observe(this, Observer { total ->
            findViewById<TextView>(R.id.totalUnRead).visibility = if (total > 0) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.totalUnRead).text = total.toString()
        })


        // Row-level unread changes go to the adapter without rebuilding the whole list.
        viewModel.privateUnReadChangedData.observe(this, Observer {
            adapter.changeData(it)
        })

        // Only false acts; true leaves the screen as it is.
        viewModel.canShowData.observe(this, Observer {
            if (!it) {
                finish()
            }
        })
    }

    override fun getLayoutId() = R.layout.gnet_activity_waiting_list

    /**
     * Posted to the UI thread, so it may be called from any thread.
     */
    override fun hideLoading() {
        runOnUiThread {
            if (loadingDialog.isShow) {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Only starts the load; results arrive through userListData in dataObserver.
     */
    override fun initData() {
        viewModel.initWaitingUsers()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.btnMsg).setOnClickListener {
            WaitingRoomChatActivity.openChat(this, 0)
        }

        // The ids are read again inside onConfirm, so the removal uses the adapter's list at the
        // moment of confirming, which may differ if updates arrive while the popup is open.
        findViewById<TextView>(R.id.outAll).setOnClickListener {
            if (adapter.getAllUserIds().isNotEmpty()) {
                showConfirmDialog(getString(R.string.gnet_dialog_confirm_out_all), object : OnConfirmListener {
                    override fun onConfirm() {
                        viewModel.moveAllUsersOut(adapter.getAllUserIds())
                    }
                })
            } else {
                showToast(R.string.gnet_toast_tip_no_user)
            }
        }

        // No confirmation here, and an empty list is silently ignored, unlike outAll, which shows
        // a toast.
        findViewById<TextView>(R.id.joinAll).setOnClickListener {
            if (adapter.getAllUserIds().isNotEmpty()) {
                viewModel.accessAllUsersJoin(adapter.getAllUserIds())
            }
        }
    }

    /**
     * The layout is set for the current orientation before the adapter is attached.
     */
    override fun initView() {
        hideStatusWhenLandscape2()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // 初始化个数
        findViewById<TextView>(R.id.tv_title).text = (resources.getString(R.string.gnet_waiting_title, 0))
    }

    /**
     * This runs only when the activity is kept rather than recreated, so the layout is re-applied
     * to the existing views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideStatusWhenLandscape2()
    }

    /**
     * Each call wraps the same shared loadingDialog in a new builder, with no shadow.
     */
    override fun showLoading() {
        runOnUiThread {
            GNetPopup.Builder(this)
                .hasShadowBg(false)
                .asCustom(loadingDialog).show()
        }
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }
}
