/*
 * Runs the waiting-room screen, shown while the user waits to be let into a meeting. It reads its
 * launch extras and starts the view model's keep-alive. It then fills a blurred background, title,
 * info, description and logo from the view model's custom settings, and watches view-model
 * LiveData to move into the meeting, finish, or warn the user. Margins and padding are recomputed
 * for portrait or landscape at start and after each configuration change. Leaving goes through a
 * popup that calls viewModel.quit(). Joining copies the voice and camera flags from a
 * WaitingRoomService held in ServiceManager into the intent for InMeetingActivity.
 */
package com.cydelix.meeting.waiting

import org.jetbrains.anko.contentView
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.common.LoadingDialog
import com.sellelor.common.popup.core.BasePopupView
import com.sellelor.common.popup.enums.PopupAnimation
import com.sellelor.common.popup.interfaces.OnCancelListener
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.common.utils.setNoDoubleClickListener
import com.cydelix.chat.ui.WaitingRoomChatActivity
import com.cydelix.common.permission.PermissionManager
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.meeting.waiting.dialog.ExitDialog
import com.cydelix.meeting.waiting.vm.WaitingRoomViewModel
import com.cydelix.sdk.TangInterface
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.bean.MeetingStatus
import kotlinx.android.synthetic.main.gnet_activity_waiting_room.*

class WaitingRoomActivity : BaseSkinCompactActivity() {

    // Marked for injection through the BindViewModel annotation. Every lifecycle hook below uses
    // it, so a lateinit access before it is set would throw.
    @BindViewModel
    lateinit var viewModel: WaitingRoomViewModel

    // Set from the launch extra; when true, initData opens a tip dialog right away.
    private var isPutBack: Boolean = false
    // These two start as true but initData overwrites them from extras that default to false.
    // closePage reads the service's flags, not these fields.
    private var isCameraOpen: Boolean = true
    private var isVoiceOpen: Boolean = true

    companion object {
        val TAG = "WaitingRoomActivity"

        /**
         * Only isPutBack is put in the intent, so an activity started this way reads false for
         * isVoiceOpen and cameraOpen in initData.
         */
        fun launch(activity: Activity, isPutBack: Boolean = false) {
            val intent = Intent(activity, WaitingRoomActivity::class.java)
            intent.putExtra("isPutBack", isPutBack)
            activity.startActivity(intent)
        }

        /**
         * Reasons handled by closePage: joinMeeting starts InMeetingActivity and finishes this
         * screen; leaveMeeting only asks the view model to quit.
         */
        enum class CLOSE {
            joinMeeting,
            leaveMeeting
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_waiting_room
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    // Each getBooleanExtra falls back to false when the key is absent. keepLive then gets whether
    // audio permission is granted at this moment.
    override fun initData() {
        isVoiceOpen =
            intent.getBooleanExtra("isVoiceOpen", false)
        isCameraOpen =
            intent.getBooleanExtra("cameraOpen", false)
        isPutBack = intent.getBooleanExtra("isPutBack", false)

        viewModel.keepLive(PermissionManager.hasAudioPermission(this))

        if (isPutBack) {
            showTipDialog(R.string.gnet_dialog_tip_1)
        }

    }

    override fun initView() {
        // Applies the orientation-specific layout; onConfigurationChanged runs the same method
        // again after rotation.
        hideStatusWhenLandscape2()

        //设置模糊背景
        findViewById<ImageView>(R.id.gnet_blur_bg).let {
            viewModel.blurBackground(it)
        }

        val waitingRoomCustom = viewModel.waitingRoomCustom

        // A null or empty custom title falls back to the conference title from ConfigService. That
        // fallback can itself be null, which leaves the TextView empty.
        tvTitle.text =
            waitingRoomCustom.title.let {
                if (it.isNullOrEmpty()) {
                    ConfigService.meetingInfo?.conferenceTitle
                } else {
                    it.toString()
                }
            }

        info.text = waitingRoomCustom.info
        desc.text = waitingRoomCustom.desc

        viewModel.loadLogo(this, avatarLayout, logo, waitingRoomCustom.logo)

    }

    override fun initListener() {
        chatBtn.setNoDoubleClickListener {
            WaitingRoomChatActivity.openChat(this, 0L, true)
        }
        leaveBtn.setNoDoubleClickListener {
            showExitDialog()
        }
    }

    override fun dataObserver() {

        /**
         * 会议室状态监听
         */
        viewModel.waittingRoomStatus.observe(this, Observer {
            LogUtil.d(TAG, "waittingRoomStatus: $it, isConferenceCreated: ${TangInterface.isConferenceCreated}")
            if (!it && TangInterface.isConferenceCreated) {
                closePage(CLOSE.joinMeeting)
            }
        })

        viewModel.totalUnReadCount.observe(this, Observer {
            // Badge rule: zero or less hides it, and counts above 99 are capped in the text. For
            // example, 150 shows "99+" and 7 shows "7".
            if (it > 0) {
                msgCount.visibility = View.VISIBLE
                msgCount.text = if (it > 99) "99+" else "$it"
            } else {
                msgCount.visibility = View.GONE
                msgCount.text = "$it"
            }
        })


        /**
         * 进入会议监听
         */
        viewModel.inWaitingRoom.observe(this, Observer {
            // Same join rule as waittingRoomStatus, with the body posted through runOnUiThread.
            runOnUiThread {
                LogUtil.d(TAG, "inWaitingRoom: $it, isConferenceCreated: ${TangInterface.isConferenceCreated}")
                if (!it && TangInterface.isConferenceCreated) {
                    closePage(CLOSE.joinMeeting)
                }
            }
        })

        /**
         * 会议退出监听
         */
        viewModel.meetingQuitChange.observe(this, Observer {
            LogUtil.i(TAG, "onMeetingQuit()")
            // Any emission finishes the screen, whatever value it carries.
            finish()
        })

        // 网络状态有变化时提示用户
        viewModel.connectedChange.observe(this, Observer {
            // true hides the warning banner; false shows it with the reconnecting text.
            if (it) {
                tip_warning.visibility = View.GONE
            } else {
                tip_warning.visibility = View.VISIBLE
                tip_warning.text = getString(R.string.gnet_meeting_network_connecting)
            }
        })

        // Registered with observeForever, so it is not bound to this activity's lifecycle. Only
        // the two error statuses act, each by opening an error popup with its code; the other
        // statuses are only logged.
        viewModel.meetingStatusChange.observeForever {
            if (it != null) {
                when (it) {
                    MeetingStatus.STATUS_DISCONNECTED -> {
                        LogUtil.w(TAG, "meetting statusChanged:DisConnect")
                    }
                    MeetingStatus.STATUS_CONNECTED -> {
                        LogUtil.w(TAG, "meetting statusChanged:Connected")
                    }
                    MeetingStatus.STATUS_STARTED -> {
                        LogUtil.w(TAG, "meetting statusChanged:Started")
                    }
                    MeetingStatus.STATUS_STOPED -> {
                        LogUtil.w(TAG, "meetting statusChanged:Stoped")
                    }
                    MeetingStatus.STATUS_CONNECTING -> {
                        LogUtil.w(TAG, "meetting statusChanged:Connecting")
                    }
                    MeetingStatus.STATUS_USER_ERROR -> {
                        LogUtil.w(TAG, "meetting statusChanged:UserError")
                        showMeetingErrorTip("100")
                    }
                    MeetingStatus.STATUS_MEETING_ERROR -> {
                        LogUtil.w(TAG, "meetting statusChanged:MeetingError")
                        showMeetingErrorTip("200")
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rotation keeps this activity, so the layout values must be recomputed for the new
        // orientation.
        hideStatusWhenLandscape2()
    }

    // Portrait pushes content lower and uses narrower side margins than landscape. The content's
    // top padding is 70dp with the logo visible or 85dp without, against 30dp or 45dp in
    // landscape. The banner width is screen width minus 20dp in portrait and screen height minus
    // 20dp in landscape.
    private fun hideStatusWhenLandscape2() {
        //横屏时隐藏状态栏，并且更改UI布局
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showStatusBar()
            gnet_status_bar.visibility = View.VISIBLE
            tip_warning.layoutParams.width = DisplayHelper.getScreenWidth(this) - DensityUtils.dp2px(this, 20f)
            (leaveBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = dp2px(12)
                // Assigning the params back is what makes the view take up the changed margins.
                leaveBtn.layoutParams = this

            }
            (chatBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = dp2px(70)
                chatBtn.layoutParams = this
            }

            (sv.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = dp2px(20)
                marginStart = dp2px(52)
                marginEnd = dp2px(52)
                sv.layoutParams = this

            }

            content.apply {
                setPadding(
                    paddingLeft,
                    dp2px(if (avatarLayout.visibility == View.VISIBLE) 70 else 85),
                    paddingRight,
                    paddingBottom
                )
            }

            (info.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = dp2px(30)
                info.layoutParams = this
            }

        } else {
            gnet_status_bar.visibility = View.GONE
            tip_warning.layoutParams.width = DisplayHelper.getScreenHeight(this) - DensityUtils.dp2px(this, 20f)
            (leaveBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = dp2px(40)
                leaveBtn.layoutParams = this
            }

            (chatBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = dp2px(30)
                chatBtn.layoutParams = this
            }

            (sv.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = dp2px(15)
                marginStart = dp2px(110)
                marginEnd = dp2px(110)
                sv.layoutParams = this

            }
            content.apply {

                setPadding(
                    paddingLeft, dp2px(if (avatarLayout.visibility == View.VISIBLE) 30 else 45),
                    paddingRight,
                    paddingBottom
                )
            }

            (info.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = dp2px(15)
                info.layoutParams = this
            }
        }

        // Applies the status-bar state again 50 ms later, checking the orientation afresh at that
        // time rather than using the branch taken above.
        contentView.postDelayed({
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                showStatusBar()
            } else {
                hideStatusBar()
            }
        }, 50)

    }

    override fun onBackPressed() {
        // Back is routed through the leave button, so it opens the exit dialog instead of closing
        // the screen.
        leaveBtn.performClick()
    }

    private fun closePage(close: CLOSE) {
        LogUtil.d(TAG, "close: $close")
        when (close) {
            CLOSE.joinMeeting -> {

                Intent(this, InMeetingActivity::class.java).apply {
                    // 服务未注册时先创建并注册
                    if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
                        ServiceManager.serviceMap[WaitingRoomService::class.java] =
                            WaitingRoomService::class.java.newInstance()
                    }
                    // The meeting screen receives the voice and camera state held by the service,
                    // not this activity's own fields.
                    ServiceManager.serviceMap[WaitingRoomService::class.java].also {
                        it as WaitingRoomService
                        putExtra(
                            "isVoiceOpen",
                            it.isVoiceOpen
                        )
                    }
                    if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
                        ServiceManager.serviceMap[WaitingRoomService::class.java] =
                            WaitingRoomService::class.java.newInstance()
                    }
                    ServiceManager.serviceMap[WaitingRoomService::class.java].also {
                        it as WaitingRoomService
                        putExtra(
                            "cameraOpen",
                            it.isCameraOpen
                        )
                    }
                    startActivity(this)
                }
                // Finishes after starting InMeetingActivity, so the waiting room is not left
                // behind it.
                finish()
            }
            CLOSE.leaveMeeting -> {
                viewModel.quit()
            }
        }
    }

    override fun showLoading() {
        // Modal loading popup that neither an outside touch nor back can close. runOnUiThread lets
        // callers on other threads use it.
        runOnUiThread {
            popBuilder().dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asCustom(loadingDialog)
                .show()
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            // Dismisses only when the dialog is showing, so calling hideLoading without a prior
            // showLoading does nothing.
            if (loadingDialog.isShow) {
                loadingDialog.dismiss()
            }
        }
    }

    // Lazy, so showLoading and hideLoading work on the same dialog instance.
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    // Builds a new dialog on each call; its exit button calls viewModel.quit.
    private fun exitDialog(): ExitDialog {
        val exitDialog =
            ExitDialog(
                this,
                object : ExitDialog.OnClickListener {
                    override fun onExitBtnClicked() {
                        viewModel.quit()
                    }
                })
        return exitDialog
    }

    private fun popBuilder(): GNetPopup.Builder {
        // Shared base for popups: destroyed on dismiss, status-bar space reserved only in
        // portrait, a dimmed background, and no click-through.
        return GNetPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasStatusBar(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            .hasShadowBg(true)
            .isClickThrough(false)
    }

    private fun showExitDialog(): BasePopupView {
        val builder = popBuilder()
        // Unlike the tip and error popups, the exit dialog closes on an outside touch or on back.
        return builder.dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(exitDialog())
            .show()
    }


    private fun showTipDialog(msgRes: Int): BasePopupView {
        val builder = popBuilder()
        // Touch and back cannot dismiss this notice. Both listeners are empty, so closing it
        // triggers nothing else.
        return builder.dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                getString(R.string.gnet_prompt),
                getString(msgRes),
                "",
                this.getString(R.string.gnet_enter_got_it),
                object : OnConfirmListener {
                    override fun onConfirm() {
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {
                    }
                },
                true
            )
            .show()
    }


    private fun showMeetingErrorTip(code: String) {
        // Built without popBuilder, so it has no status-bar space in either orientation and no
        // animation. The code string is inserted into the message with String.format, and
        // confirming calls viewModel.quit.
        GNetPopup.Builder(this)
            .hasStatusBar(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asConfirm(
                getString(R.string.gnet_prompt),
                String.format(getString(R.string.gnet_error_tip_server_common_error), code),
                "",
                getString(R.string.gnet_dialog_sure),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        viewModel.quit()
                    }
                },
                null, true
            )?.show()
    }

    // Integer-dp shortcut for the layout values in hideStatusWhenLandscape2. The banner width
    // there uses DensityUtils with a float instead.
    private fun dp2px(dp: Int) = DisplayHelper.dp2px(this, dp)
}
