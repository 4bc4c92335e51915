/*
 * Lets the user pick one person from a list, and on confirm stores that pick as the view model's
 * default controller and returns RESULT_OK. The selection starts as the stored default. The
 * adapter's callback replaces it, and each new user list re-matches it by userId. Observers close
 * the screen when quitResult emits or inWaitingRoom becomes false. Margins, constraints and status
 * bar visibility are applied again on each configuration change.
 */
package com.cydelix.chat.ui

import org.jetbrains.anko.contentView
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.chat.adapter.WaitingRoomControllerAdapter
import com.cydelix.chat.vm.WaitingRoomControllerViewModel
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R
import kotlinx.android.synthetic.main.gnet_activity_waiting_room_controller.*

class WaitingRoomControllerActivity : BaseSkinCompactActivity(), OnMessageListener {

    @BindViewModel
    lateinit var viewModel: WaitingRoomControllerViewModel

    // The callback only updates the activity's selUser; the adapter's highlighted row (selIndex)
    // is set separately in dataObserver.
    private val adapter by lazy {
        WaitingRoomControllerAdapter(this) {
            selUser = it
        }
    }

    // When null, confirming finishes without calling setResult, so the caller receives the
    // platform default RESULT_CANCELED.
    private var selUser: GNetUser? = null

    override fun getLayoutId() = R.layout.gnet_activity_waiting_room_controller

    override fun initData() {
        // The selection is seeded before the list is requested, so the first list emission can
        // locate and highlight the stored default.
        selUser = viewModel.defaultController
        viewModel.initControllerList()
    }

    override fun initListener() {
        gnet_chat_bar_back.setOnClickListener { onBackPressed() }
        tv_confirm.setOnClickListener {
            selUser?.run {
                viewModel.defaultController = this
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun initView() {
        hideStatusWhenLandscape2()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    // In portrait, the status bar view is shown, the toolbar buttons get 16dp margins, and the
    // list is anchored below btnGroup with no side margins. In landscape, the status bar view is
    // gone, the margins are 40dp, and the list is pinned to the parent top with 23/25dp side
    // margins.
    private fun hideStatusWhenLandscape2() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            gnet_status_bar.visibility = View.VISIBLE
            (gnet_chat_bar_back.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = dp2px(16)
                gnet_chat_bar_back.layoutParams = this
            }
            (tv_confirm.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = dp2px(16)
                tv_confirm.layoutParams = this
            }
            (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Setting -1 clears the other top anchor so only one vertical constraint is
                // active; reassigning layoutParams applies the change.
                topToTop = -1
                topToBottom = R.id.btnGroup
                marginStart = 0
                marginEnd = 0
                recyclerView.layoutParams = this
            }
        } else {
            gnet_status_bar.visibility = View.GONE
            (gnet_chat_bar_back.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = dp2px(40)
                gnet_chat_bar_back.layoutParams = this
            }
            (tv_confirm.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = dp2px(40)
                tv_confirm.layoutParams = this
            }
            (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = -1
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = dp2px(23)
                marginEnd = dp2px(25)
                recyclerView.layoutParams = this
            }
        }
        // Orientation is read again when the runnable runs 50 ms later, not taken from the earlier
        // branch.
        contentView.postDelayed({
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                showStatusBar()
            } else {
                hideStatusBar()
            }
        }, 50)
    }

    private fun dp2px(dpValue: Int): Int {
        return DisplayHelper.dp2px(this, dpValue)
    }

    // Reapplies the orientation-specific layout for the new configuration.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideStatusWhenLandscape2()
    }

    override fun dataObserver() {
        viewModel.quitResult.observe(this, Observer {
            finish()
        })
        viewModel.inWaitingRoom.observe(this, Observer {
            if (!it) finish()
        })
        // For example, with list [A, B, C] and B selected, selIndex becomes 1 and selUser becomes
        // the new B object. If C was selected and the list is now [A, B], selIndex becomes 0 and A
        // is selected. An empty list leaves selUser null.
        viewModel.userListData.observe(this, Observer {
            // Reset the selection when the selected user is no longer in the list
            var unExit = !it.any { u -> u.userId == selUser?.userId }
            // Row 0 is highlighted and becomes the selection, so confirming now sets that user.
            if (unExit) {
                adapter.selIndex = 0
                selUser = it.firstOrNull()
            } else {
                it.forEachIndexed { index, gnetUser ->
                    if (selUser?.userId == gnetUser.userId) {
                        adapter.selIndex = index
                        selUser = gnetUser
                    }
                }
            }
            // selIndex is set before the data so the refreshed rows show the matching highlight.
            adapter.setData(it.toMutableList())
        })
    }

    override fun enableImmersionBar() = true

    override fun updateInMeeting(meetingId: Int, status: Int, forceJoin: Boolean) {
        super.updateInMeeting(meetingId, status, forceJoin)
    }

    companion object {
        /**
         * Callers should compare against this code in onActivityResult.
         */
        const val REQUEST_CODE = 1001
        fun launchForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, WaitingRoomControllerActivity::class.java), REQUEST_CODE)
        }
    }
}
